/*
 * Application base that builds a plugin list during construction and drives it through a
 * privacy-consent lifecycle. In the main process, onCreate calls every plugin's beforePrivacy
 * hook, then its afterPrivacy hook either at once, if consent is already stored, or when
 * privacyChange emits true. It also tracks foreground and background switches to relaunch the main
 * activity as a hot start. It can add FLAG_SECURE to new activities, and it ends by passing
 * onAppInit to AppConstants.execute.
 */
package com.belrorix.base.base

import android.app.Application
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.belrorix.base.ktx.isFlagSet
import com.belrorix.base.ktx.reportAdInfo
import com.belrorix.base.vm.PrivacyViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import timing.TimeConfig
import constants.AppConstants
import adconfig.AdConfigHolder
import lifecycle.ForegroundCallbacks
import hooks.ActCreateHooks
import plugin.BasePlugin
import ad.AdPlugin
import oaid.OaidPlugin
import util.ActivityNavigator
import com.tordatix.utils.Utils
import util.ProcessUtils
import android.util.Log
import config.ConfigPlugin
import com.tordatix.ktx.spPutString

abstract class BaseApp:Application() {
    val plugins:MutableList<BasePlugin>
    private var backgroundTime: Long = 0

    /**
     * Runs in the superclass constructor, before any subclass property initializers, so
     * initComponents and initPlugins overrides must not read subclass fields set in their
     * declarations.
     */
    init {
        val list = ArrayList<BasePlugin>()
        initComponents()
        initPlugins(list)
        plugins = list
    }

    /**
     * 初始化组件
     */
    abstract fun initComponents()

    /**
     * 初始化插件
     */
    open fun initPlugins(plugins: MutableList<BasePlugin>){
        // List order is hook order, so ConfigPlugin's beforePrivacy and afterPrivacy run first.
        plugins.add(ConfigPlugin(getApiBaseUrl(),createDefaultConfig()))
        // oaid
        plugins.add(OaidPlugin(AdConfigHolder.getAppName()){
            spPutString("oaid",AdConfigHolder.getOaid())
        })
        plugins.add(AdPlugin(
            AdConfigHolder.getConfig().appId, AdConfigHolder.getConfig().appKey,
            {
                // Each activity class the ad plugin supplies is excluded from AutoSize screen
                // adaptation.
                it.forEach { clz ->
                    AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(clz) }
            },{
                MainScope().launch {
                    AppConstants.reportAdInfo(it)
                }
            }))
    }

    /**
     * 创建默认的配置
     */
    open fun createDefaultConfig()= TimeConfig()

    open fun getApiBaseUrl()="https://api.appserver.example/api/app/p/"

    /**
     * 在隐私授权前进行
     */
    open fun notifyBeforePrivacy(){
        plugins.forEach {
            it.beforePrivacy(this)
        }
    }

    /**
     * 在隐私授权后进行
     */
    open fun notifyAfterPrivacy(){
        plugins.forEach {
            it.afterPrivacy(this)
        }
    }

    /**
     * 注册前后台切换监听
     */
    fun registerForegroundListener(){
        registerActivityLifecycleCallbacks(ForegroundCallbacks({
            // Only an explicit false is ignored; a null privacy state still passes.
            if (PrivacyViewModel.privacyState.value == false) {
                return@ForegroundCallbacks
            }
            PrivacyViewModel.foreground.value = it
            Log.i("BaseApp", "app 当前是否处于后台:${it}")
            // True means the app just went to the background, so only the timestamp is recorded.
            if (it){
                backgroundTime = System.currentTimeMillis()
                return@ForegroundCallbacks
            }

            // 在后台停留超过 adTimeout 时,以热启动方式重新打开页面
            val currentBackgroundDuration = System.currentTimeMillis() - backgroundTime
            // With adTimeout 3000 ms, returning after 2000 ms skips the relaunch, while 5000 ms
            // relaunches unless the flag is set.
            if (currentBackgroundDuration < AdConfigHolder.getConfig().adTimeout || AppConstants.isFlagSet()){
                return@ForegroundCallbacks
            }

            // The extra marks this launch as a hot start for the splash screen.
            ActivityNavigator.startAct(getMainActivityClass()){
                putExtra(BaseAdSplashAct.HOT_START_KEY,true)
            }
        }))
    }

    abstract fun getMainActivityClass():Class<*>

    /**
     * The default true leaves screenshots allowed; override it to return false to block them.
     */
    open fun isSecureFlagDisabled()=true

    open fun onAppInit() {

    }

    override fun onCreate() {
        super.onCreate()
        // Secondary processes skip all setup, including every plugin hook.
        if (!ProcessUtils.isMainProcess(this)) {
            Log.i("BaseApp", "当前不在主进程")
            return
        }

        Log.i("BaseApp", "======进入APP=====")
        Utils.init(this)
        notifyBeforePrivacy()
        if (PrivacyViewModel.isPrivacyAgreed()){
            notifyAfterPrivacy()
        } else {
            // Each later true emission calls notifyAfterPrivacy, and false values are ignored.
            PrivacyViewModel.privacyChange.observeForever(object :Observer<Boolean>{
                override fun onChanged(agreed: Boolean) {
                    if (!agreed){
                        return
                    }
                    notifyAfterPrivacy()
                }
            })
        }

        AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(getMainActivityClass())
        // The main activity is exempt from AutoSize, and other activities scale by height instead
        // of width.
        AutoSizeConfig.getInstance().setBaseOnWidth(false)
        registerForegroundListener()

        // 阻止截屏
        if (!isSecureFlagDisabled()){
            // Applies only to activities created after this callback is registered.
            ActCreateHooks.callbacks.add {
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        AppConstants.execute {
            onAppInit()
        }
    }
}
