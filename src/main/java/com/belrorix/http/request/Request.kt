/*
 * Extensions that send a Request through HttpManager's shared CoreService (suspending) or its
 * OkHttpClient (blocking), using HeaderManager's headers and HttpManager's base URL. send chooses
 * doPost or doGet by the post flag and throws IOException on a null or unsuccessful response.
 * asResponse turns that and any parse failure into a failed Result.
 */
package com.belrorix.http.request

import com.tordatix.core.api.CoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.ktx.asClazz
import network.HeaderManager
import network.Request
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Mutates the request's own params and returns the same object, so calls can be chained.
 */
fun Request.addParam(key: String, value: Any): Request = apply { params[key] = value }

/** Sends the request through CoreService and returns the body, or throws on an HTTP error. */
suspend fun Request.send(): ResponseBody {
    val service = HttpManager.service
    val response = if (post) service.doPost(path, HeaderManager.headers, params)
    else service.doGet(HeaderManager.headers, HttpManager.baseUrl + path)
    if (response == null || !response.isSuccessful) throw IOException("HTTP ${response?.code()}")
    return response.body() ?: throw IOException("request body is null")
}

/** Sends the request and parses the body as T, the failure kept in the Result. */
suspend inline fun <reified T> Request.asResponse(): Result<T> = runCatching { send().asClazz<T>() }

/** The client that sends a request synchronously. */
fun createPolicy(): OkHttpClient = HttpManager.client

/** Sends the request synchronously, a POST with its parameters as a form. */
fun Request.execute(client: OkHttpClient): Response {
    val builder = okhttp3.Request.Builder()
    HeaderManager.headers.forEach { (name, value) -> builder.header(name, value) }
    val form = FormBody.Builder()
    // Each value is sent as its toString text, so a non-string param goes as that string.
    params.forEach { (key, value) -> form.add(key, value.toString()) }
    builder.url(HttpManager.baseUrl + path).post(form.build())
    return client.newCall(builder.build()).execute()
}

/** The service that CoreDownloadWorker fetches with. */
fun client(): CoreService = HttpManager.service
