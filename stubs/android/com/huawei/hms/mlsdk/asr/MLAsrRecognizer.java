// Stand-in for HMS ML Kit (com.huawei.hms:ml-computer-voice-asr), which no registry here serves. There is no
// microphone or cloud service: the recognizer "hears" text queued with hear(), else reports an error.
// Callbacks arrive on the main thread, as with the real SDK; a destroyed recognizer reports nothing.
package com.huawei.hms.mlsdk.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.Queue;

public class MLAsrRecognizer {
    public static final String RESULTS_RECOGNIZED = "results_recognized";
    public static final int ERR_NO_UNDERSTAND = 11204;
    private static final Queue<String> HEARD = new ArrayDeque<>();

    private MLAsrListener listener;
    private boolean destroyed;

    /** What the next recognition hears (the stand-in's input, in place of the microphone). */
    public static synchronized void hear(String text) {
        HEARD.add(text);
    }

    private static synchronized String nextHeard() {
        return HEARD.poll();
    }

    public static MLAsrRecognizer createAsrRecognizer(Context context) {
        return new MLAsrRecognizer();
    }

    public void setAsrListener(MLAsrListener listener) {
        this.listener = listener;
    }

    /**
     * The intent is ignored, so its language and feature settings change nothing here, whereas the
     * SDK recognises by them.
     */
    public void startRecognizing(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MLAsrListener l = listener;
            if (destroyed || l == null) return;
            String text = nextHeard();
            if (text == null) {
                l.onError(ERR_NO_UNDERSTAND, "no speech heard");
            } else {
                Bundle results = new Bundle();
                results.putString(RESULTS_RECOGNIZED, text);
                l.onResults(results);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
