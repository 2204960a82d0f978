/*
 * Mutable data holder pairing a name and a result string with a VIP flag.
 */
package com.tordatix.coin.dto

data class TempDTO(
    var name: String,
    var isVip: Boolean,
    var res: String
) {
}
