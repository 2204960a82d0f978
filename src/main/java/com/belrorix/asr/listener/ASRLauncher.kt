/*
 * Launches speech capture for a caller; onlyUI picks which capture activity the contract opens.
 */
package com.belrorix.asr.listener

import androidx.activity.result.ActivityResultCaller
import launcher.BaseResultLauncher

class ASRLauncher(onlyUI: Boolean = false, caller: ActivityResultCaller) :
    BaseResultLauncher<ASRInput, String>(caller, ASRResultContract(onlyUI))
