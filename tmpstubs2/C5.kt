package com.belrorix.login.act
class LoginAct : android.app.Activity() { companion object { const val EXTRA_NIGHT = "NIGHT"; const val EXTRA_COLOR_FIRST = "INTENT_COLOR_FIRST" } }
