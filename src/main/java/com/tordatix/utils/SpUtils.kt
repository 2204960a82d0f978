/*
 * Wraps one named, private SharedPreferences file in typed getters and setters. Every call goes
 * through Utils.app, so Utils.init must have run first, or the lateinit read throws. Writes use
 * apply, so a read straight after a write already sees the new value while saving to disk
 * continues in the background.
 */
package com.tordatix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file of the Application; each call reads the file anew.
 */
class SpUtils(private val name: String) {
    private val sp: SharedPreferences
        get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Removes every key in this file only; other names are untouched.
     */
    fun clear() = sp.edit().clear().apply()

    fun getBoolean(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) = sp.getFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = sp.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = sp.getLong(key, defaultValue)

    /**
     * The platform returns null when the stored value is null, and that case falls back to
     * defaultValue too, so the result is never null.
     */
    fun getString(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * Removing a missing key is harmless, and later reads give the caller's default.
     */
    fun remove(key: String) = sp.edit().remove(key).apply()
}
