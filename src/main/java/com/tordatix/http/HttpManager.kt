/*
 * Holds the shared Gson, the shared OkHttpClient and the Retrofit CoreService. A change to baseUrl
 * rebuilds the service on the same client, so later reads of service use the new server.
 */
package com.tordatix.http

import com.google.gson.Gson
import com.tordatix.core.api.CoreService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The app's HTTP stack: one Gson, one OkHttpClient and the Retrofit CoreService on the base URL.
 */
object HttpManager {
    val gson = Gson()

    val client = OkHttpClient()

    /** Set by ConfigPlugin. */
    var baseUrl: String = "https://api.appserver.example/api/app/p/"
        set(value) {
            // The field must be set before create, because create reads baseUrl.
            field = value
            service = create()
        }

    /**
     * This is declared after client and baseUrl so that both are ready when create first runs. The
     * first service comes from the initial URL, because the setter doesn't run for the
     * initializer.
     */
    var service: CoreService = create()
        private set

    /**
     * Retrofit's builder throws IllegalArgumentException when the base URL doesn't end in a slash.
     */
    private fun create(): CoreService = Retrofit.Builder().baseUrl(baseUrl).client(client).build()
        .create(CoreService::class.java)
}
