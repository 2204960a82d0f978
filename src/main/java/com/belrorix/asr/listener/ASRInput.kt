package com.belrorix.asr.listener

/**
 * 语音转文本——需要的输入参数
 */
data class ASRInput(var language: String = "zh-CN", //语音识别语言，默认简体中文
                var featureWordFlux: Boolean = true //是否开启拾音文字流
)
