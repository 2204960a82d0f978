// Stand-in for HMS ML Kit's speech-capture screen (com.huawei.hms:ml-computer-voice-asr-plugin), which no
// registry here serves. Its layout (layout/ml_asr_capture in the app's res, with views copyright and
// contentPanel) has a text field standing for the microphone. "完成" with text finishes with result 0 and
// extra "result"; an empty field, "取消" or back finishes with -1 and errorCode/errorMessage.
package com.huawei.hms.mlplugin.asr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import com.tordatix.coin.R;

public class MLAsrCaptureActivity extends Activity {
    private static final int ERR_NO_UNDERSTAND = 11204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ml_asr_capture);
        EditText speech = findViewById(R.id.asr_speech);
        findViewById(R.id.asr_done).setOnClickListener(v -> {
            String text = speech.getText().toString();
            if (text.isEmpty()) {
                fail("no speech heard");
            } else {
                setResult(0, new Intent().putExtra("result", text));
                finish();
            }
        });
        findViewById(R.id.asr_cancel).setOnClickListener(v -> fail("cancelled"));
    }

    @Override
    public void onBackPressed() {
        fail("cancelled");
    }

    private void fail(String message) {
        setResult(-1, new Intent().putExtra("errorCode", ERR_NO_UNDERSTAND).putExtra("errorMessage", message));
        finish();
    }
}
