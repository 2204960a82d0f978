/*
 * Each of the 16 digest bytes becomes two hex digits (%02x keeps leading zeros), giving 32
 * characters.
 */
package util

import java.security.MessageDigest

object Crypto {
    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    fun hash(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
