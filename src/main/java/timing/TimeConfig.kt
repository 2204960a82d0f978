package timing

/**
 * Default timing: how long (ms) the app may stay in the background before its return shows the
 * splash ad again, unless the server's config gives "adTimeout".
 */
class TimeConfig(val adTimeout: Long = 30_000L)
