/*
 * Holds the language and sentence-break choice that AsrResultContract writes into its launch
 * intent.
 */
package com.tordatix.huawei.audio.request

data class AsrInput(
    /**
     * 语言
     */
    var language: String = "zh-CN",

    /**
     * 是否开启断句能力。true:开启 false：不开启
     */
    var featureWordFlux: Boolean = true
)
