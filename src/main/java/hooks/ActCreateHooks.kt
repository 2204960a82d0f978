/*
 * A shared list of callbacks run once for each newly created activity.
 */
package hooks

import android.app.Activity

/**
 * Callbacks that BaseAct runs, in order, for every activity it creates.
 */
object ActCreateHooks {
    val callbacks = mutableListOf<(Activity) -> Unit>()
}
