/*
 * Describes a server request by method and path, with a parameter map and an optional handle to
 * the running call.
 */
package network

import kotlinx.coroutines.Deferred

/**
 * A request to a path of the app's server; ApiFactory makes it, the com.belrorix.http.request
 * functions add parameters to it and send it.
 */
class Request(val post: Boolean, val path: String) {
    /**
     * Parameters are added after creation, and adding the same key twice keeps the last value.
     */
    val params = HashMap<String, Any>()
    var deferred: Deferred<*>? = null
}

object ApiFactory {
    fun createPostRequest(path: String) = Request(true, path)

    fun createGetRequest(path: String) = Request(false, path)
}
