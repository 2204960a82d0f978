package com.tordatix.ktx

import com.tordatix.basic.AppConfig
import com.tordatix.utils.SpUtils

/**
 * This single instance, opened on AppConfig.defaultSpName when the file is first loaded, backs
 * every function below.
 */
private val mainSp = SpUtils(AppConfig.defaultSpName)

/**
 * 清空SharedPreferences
 */
fun spClear() {
    mainSp.clear()
}

/**
 * 获取存储的boolean值
 * @param key 键
 * @param defaultValue 默认值
 */
fun spGetBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return mainSp.getBoolean(key, defaultValue)
}

/**
 * 获取存储的float值
 * @param key 键
 * @param defaultValue 默认值
 */
fun spGetFloat(key: String, defaultValue: Float = -1f): Float {
    // The default is -1f, so a stored -1f looks the same as a missing key.
    return mainSp.getFloat(key, defaultValue)
}

/**
 * 获取存储的int值
 * @param key 键
 * @param defaultValue 默认值
 */
fun spGetInt(key: String, defaultValue: Int = 0): Int {
    // The default is 0, so a stored 0 looks the same as a missing key.
    return mainSp.getInt(key, defaultValue)
}

/**
 * 获取存储的long值
 * @param key 键
 * @param defaultValue 默认值
 */
fun spGetLong(key: String, defaultValue: Long = -1): Long {
    // The default is -1, so a stored -1 looks the same as a missing key.
    return mainSp.getLong(key, defaultValue)
}

/**
 * 获取存储的string值
 * @param key 键
 * @param defaultValue 默认值
 */
fun spGetString(key: String, defaultValue: String = ""): String {
    return mainSp.getString(key, defaultValue)
}

/**
 * 存入boolean值
 * @param key    键
 * @param value  值
 */
fun spPutBoolean(key: String, value: Boolean) {
    mainSp.putBoolean(key, value)
}

/**
 * 存入float值
 * @param key    键
 * @param value  值
 */
fun spPutFloat(key: String, value: Float) {
    mainSp.putFloat(key, value)
}

/**
 * 存入int值
 * @param key    键
 * @param value  值
 */
fun spPutInt(key: String, value: Int) {
    mainSp.putInt(key, value)
}

/**
 * 存入long值
 * @param key    键
 * @param value  值
 */
fun spPutLong(key: String, value: Long) {
    mainSp.putLong(key, value)
}

/**
 * 存入string值
 * @param key    键
 * @param value  值
 */
fun spPutString(key: String, value: String) {
    mainSp.putString(key, value)
}

/**
 * 删除key对应的值
 * @param key    键
 */
fun spRemove(key: String) {
    mainSp.remove(key)
}
