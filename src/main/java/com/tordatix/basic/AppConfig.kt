/*
 * Keeps defaultSpName as a compile-time constant, inlined wherever it's read.
 */
package com.tordatix.basic

object AppConfig {
    const val defaultSpName = "sp_constant"
}
