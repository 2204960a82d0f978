package com.tordatix.coin.ui.act

/** Throw-away placeholder so SplashAct compiles before the real MainAct does: delete on merge. */
class MainAct : android.app.Activity()
