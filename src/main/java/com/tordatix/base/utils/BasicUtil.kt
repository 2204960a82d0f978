package com.tordatix.base.utils

/**
 * The app's entry to user state, remote config, pages and ads.
 */
object BasicUtil
