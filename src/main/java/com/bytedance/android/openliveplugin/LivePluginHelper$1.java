/*
 * Runnable that holds the live-plugin init arguments and, when run, registers the caller's
 * callback, optionally adds a background app-log extra to the builder, then starts plugin
 * initialization through LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

import o0OoOo0.OooO0o_2;

class LivePluginHelper$1 implements Runnable {
  final ILiveInitCallback liveInitCallback;
  final ILiveHostContextParam.Builder builder;
  final Application context;
  final String appId;
  final boolean runInLiveProcess;
  
  public LivePluginHelper$1(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
    this.liveInitCallback = liveInitCallback;
    this.builder = builder;
    this.context = context;
    this.appId = appId;
    this.runInLiveProcess = runInLiveProcess;
  }
  
  public void run() {
    // Registered before the init call below, so the callback is in place before initialization
    // begins.
    LivePluginHelper.addInitListener(this.liveInitCallback);
    if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
      HashMap hashMap = OooO0o_2.OooO00o("stop_applog_on_background", "1");
      // The extra must be on the builder before it is passed to initLiveInPlugin below, or the
      // plugin starts without it.
      this.builder.addHostInitExtra(hashMap);
    } 
    LiveReflectFacade.initLiveInPlugin(this.context, this.appId, this.builder, this.runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
  }
}
