package com.tordatix.coin.vm

/**
 * State the app's screens share.
 */
object ShareVM {
    /** Set while BuyAct is open; MainAct offers BuyDialog once after it closes unpaid. */
    var isOutWithBuy = false
}
