package com.tordatix.core.api

import retrofit2.http.Body as Oooo0_2
import retrofit2.http.PUT as o000000_2
import retrofit2.http.Path as o00000O0_2
import retrofit2.http.QueryMap as o00000OO_2
import retrofit2.http.PartMap as o00000_2
import retrofit2.http.Streaming as o0000_2
import retrofit2.http.Url as o0000oo_2
import retrofit2.http.POST as o000OOo_2
import retrofit2.http.DELETE as o000oOoO_2
import retrofit2.http.FieldMap as o00O0O_2
import retrofit2.http.FormUrlEncoded as o00Oo0_2
import retrofit2.http.GET as o00Ooo_2
import retrofit2.http.Multipart as o0OO00O_2
import retrofit2.http.HeaderMap as o0OOO0o_2
import retrofit2.http.Header as o0ooOOo_2

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

interface CoreService {

    /**
     * Every call except download suspends and returns a nullable Response, so callers must handle
     * null.
     */
    @o0000_2
    @o00Ooo_2
    suspend fun doGet(
        @o0OOO0o_2 headers: HashMap<String, String>,
        @o0000oo_2 url: String
    ): Response<ResponseBody>?

    @o000OOo_2("{path}")
    @o00Oo0_2
    suspend fun doPost(
        @o00000O0_2(
            value = "path",
            encoded = true
        ) path: String,
        @o0OOO0o_2 headers: HashMap<String, String>,
        @o00O0O_2 params: HashMap<String, Any>
    ): Response<ResponseBody>?

    /**
     * 以json上传
     */
    @o0000_2
    @o000OOo_2("{path}")
    suspend fun doBody(
        @o00000O0_2(
            value = "path",
            encoded = true
        ) path: String,
        @o0OOO0o_2 headers: HashMap<String, String>,
        @Oooo0_2 body: RequestBody
    ): Response<ResponseBody>?

    @o000OOo_2
    @JvmSuppressWildcards
    @o0OO00O_2
    suspend fun upload(
        @o0000oo_2 url: String,
        @o0OOO0o_2 headers: HashMap<String, String>,
        @o00000OO_2 maps: Map<String, Any>,
        @o00000_2 files: Map<String, RequestBody>
    ): Response<ResponseBody>?

    @o000oOoO_2
    suspend fun doDelete(
        @o0000oo_2 path: String,
        @o0OOO0o_2 headers: HashMap<String, String>,
        @o00000OO_2 maps: Map<String, Any>
    ): Response<ResponseBody>?

    @o000000_2
    suspend fun doPut(
        @o0000oo_2 path: String,
        @o0OOO0o_2 headers: HashMap<String, String>,
        @o00O0O_2 maps: HashMap<String, Any>
    ): Response<ResponseBody>?

    @o0000_2
    @o00Ooo_2
    fun download(
        @o0ooOOo_2("RANGE") start: String,
        @o0000oo_2 url: String
    ): Call<ResponseBody>
}
