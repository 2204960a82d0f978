/*
 * Declares the Retrofit calls that send requests, one for each HTTP shape: GET, form POST,
 * JSON-body POST, multipart upload, DELETE, PUT and a ranged download. Each suspend call takes a
 * header map and returns the raw Response of ResponseBody, so status checks and parsing are left
 * to the caller. A target is given either as a full @Url or as a path spliced into the base URL
 * with encoded set, so slashes in that path stay unescaped.
 */
package com.tordatix.core.api

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.HeaderMap
import retrofit2.http.Header

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

interface CoreService {

    @Streaming
    @GET
    suspend fun doGet(
        @HeaderMap headers: HashMap<String, String>,
        @Url url: String
    ): Response<ResponseBody>?

    @POST("{path}")
    @FormUrlEncoded
    suspend fun doPost(
        @Path(
            value = "path",
            encoded = true
        ) path: String,
        @HeaderMap headers: HashMap<String, String>,
        @FieldMap params: HashMap<String, Any>
    ): Response<ResponseBody>?

    /**
     * 以json上传
     */
    @Streaming
    @POST("{path}")
    suspend fun doBody(
        @Path(
            value = "path",
            encoded = true
        ) path: String,
        @HeaderMap headers: HashMap<String, String>,
        @Body body: RequestBody
    ): Response<ResponseBody>?

    @POST
    @JvmSuppressWildcards
    @Multipart
    suspend fun upload(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any>,
        @PartMap files: Map<String, RequestBody>
    ): Response<ResponseBody>?

    @DELETE
    suspend fun doDelete(
        @Url path: String,
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any>
    ): Response<ResponseBody>?

    @PUT
    suspend fun doPut(
        @Url path: String,
        @HeaderMap headers: HashMap<String, String>,
        @FieldMap maps: HashMap<String, Any>
    ): Response<ResponseBody>?

    @Streaming
    @GET
    fun download(
        @Header("RANGE") start: String,
        @Url url: String
    ): Call<ResponseBody>
}
