/*
 * Reads the whole body once via string(), returning the raw text when T is String and otherwise
 * parsing it as JSON into T with HttpManager.gson.
 */
package com.tordatix.http.ktx

import com.google.gson.reflect.TypeToken
import com.tordatix.http.HttpManager
import okhttp3.ResponseBody

inline fun <reified T> ResponseBody.asClazz(): T {
    return if (T::class.java.name == String::class.java.name) {
        this.string() as T
    } else {
        HttpManager.gson.fromJson<T>(
            this.string(), object : TypeToken<T>() {}.type
        )
    }
}
