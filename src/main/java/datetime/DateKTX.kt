/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in Locale.CHINA. A new formatter is
 * made on each call.
 */
package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(format: String): String = SimpleDateFormat(format, Locale.CHINA).format(Date(this))
