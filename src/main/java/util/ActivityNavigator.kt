/*
 * Starts activities from the application context, which needs NEW_TASK because there is no calling
 * activity's task to join. The block may add extras or flags first.
 */
package util

import android.content.Intent
import com.tordatix.utils.Utils

object ActivityNavigator {
    /** Starts the activity from the Application, in a new task, after the block fills the intent. */
    fun startAct(cls: Class<*>, block: Intent.() -> Unit = {}) {
        val intent = Intent(Utils.app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.block()
        Utils.app.startActivity(intent)
    }
}
