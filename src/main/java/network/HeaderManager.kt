/*
 * A process-wide map of headers for requests.
 */
package network

/**
 * The headers sent with every request.
 */
object HeaderManager {
    val headers = HashMap<String, String>()

    fun addHeader(name: String, value: String) {
        // Adding a name that is already present replaces its value.
        headers[name] = value
    }

    fun removeHeader(name: String) {
        headers.remove(name)
    }
}
