package com.tordatix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file of the Application; each call reads the file anew.
 */
class OooO0OO(private val name: String) {
    private val sp: SharedPreferences
        get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun OooO00o() = sp.edit().clear().apply()

    fun OooO0o0(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun OooO0oO(key: String, defaultValue: Float) = sp.getFloat(key, defaultValue)

    fun OooO(key: String, defaultValue: Int) = sp.getInt(key, defaultValue)

    fun OooOO0O(key: String, defaultValue: Long) = sp.getLong(key, defaultValue)

    fun OooOOO0(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    fun OooOOO(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun OooOOOO(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun OooOOOo(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun OooOOo0(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun OooOOo(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun OooOOoo(key: String) = sp.edit().remove(key).apply()
}
