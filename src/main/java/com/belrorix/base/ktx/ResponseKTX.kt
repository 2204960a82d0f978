package com.belrorix.base.ktx

import com.belrorix.http.request.send
import com.tordatix.http.ktx.asClazz
import network.Request

/** Sends the request and parses the body as T; throws on failure. */
suspend inline fun <reified T> Request.asResponse(): T = send().asClazz<T>()
