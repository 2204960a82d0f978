// Stand-in for HMS ML Kit (com.huawei.hms:ml-computer-voice-asr), which no registry here serves: the callbacks used.
package com.huawei.hms.mlsdk.asr;

import android.os.Bundle;

/**
 * This has fewer callbacks than the SDK's listener, which also reports partial results, states and
 * the start of speech.
 */
public interface MLAsrListener {
    /** The recognised text is under MLAsrRecognizer.RESULTS_RECOGNIZED. */
    void onResults(Bundle results);

    void onError(int error, String errorMessage);
}
