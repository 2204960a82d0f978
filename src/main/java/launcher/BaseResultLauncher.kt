/*
 * Wraps one activity-result registration so that each launch brings its own callback. The
 * registration happens when the object is built, which is why it must be created early.
 */
package launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers [contract] with [caller] (so it must be created before the caller is started) and hands
 * each result to the callback of the latest [launch].
 */
open class BaseResultLauncher<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {
    private var callback: ((O) -> Unit)? = null
    /**
     * The registered lambda reads callback when the result arrives, so only the callback from the
     * latest launch receives it, and a result that comes before any launch is dropped.
     */
    private val launcher = caller.registerForActivityResult(contract) { callback?.invoke(it) }

    fun launch(input: I, callback: (O) -> Unit) {
        // The callback is stored before launching so that it is already in place when the result
        // comes back.
        this.callback = callback
        launcher.launch(input)
    }
}
