// Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (not served by any registry): there is no
// QQ app on this host, so login fails at once; only a login result handed to onActivityResultData
// (a test's own call) completes it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The request code of QQ's login screen. */
    public static final int REQUEST_LOGIN = 11101;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // Activity and scope go unused; the SDK instead opens a login screen and answers later
        // through onActivityResultData.
        listener.onError(new UiError(-1, "未安装QQ", null));
        return -1;
    }

    /** Reads QQ's login answer (the "key_response" JSON) from the screen's result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        String json = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || json == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(json));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), json));
        }
        return true;
    }
}
