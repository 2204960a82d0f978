// Stand-in for the MSA device-id (OAID) SDK helper (not served here): this host has no OAID
// provider, so every request answers "unsupported", an empty id.
package oaid

object OaidHelper {
    fun requestOaid(cb: (String) -> Unit) = cb("")
}
