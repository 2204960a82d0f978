package com.tordatix.coin.wxapi

/** The screen WeChat starts with its answer to a payment; it hands it on as WXEntryActivity does. */
class WXPayEntryActivity : WXEntryActivity()
