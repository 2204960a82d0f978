/*
 * Runs a splash screen through a privacy check, a user refresh, a config load and then ads before
 * leaving. checkUserConfig chains into loadSplashAd, and the splash mode then picks no ad, a
 * splash ad, or a feed ad followed by a splash ad. startProgress threads push a shared counter
 * toward staged targets for subclasses to render, and handleLaunch ends the screen.
 */
package com.belrorix.base.base

import android.view.ViewGroup
import adconfig.AdConfig
import adloader.SplashAdLoader
import admodel.SplashAdListener
import admodel.SplashAdRequest
import constants.AppConstants
import com.belrorix.base.ktx.bindAd
import com.belrorix.base.ktx.shouldSkipAd
import com.belrorix.base.ktx.splashMode
import com.belrorix.base.vm.AdVM
import com.belrorix.base.vm.AppStateVM
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.belrorix.common.main.BaseSplashAct
import privacy.PrivacyChecker

abstract class BaseAdSplashAct : BaseSplashAct() {
    /**
     * Counts splash ad failures since loadSplashAd reset it to zero.
     */
    var retryCount: Int = 0
    /**
     * Shared by every startProgress thread; it is volatile, and increments are synchronized on the
     * activity.
     */
    @Volatile @set:JvmName("setSplashProgress") var progress: Int = 0
    var userProgressTarget = 18
    var adProgressTarget = 82
    var finalProgress = 99
    override fun initView() {
        if (AppStateVM.isInit()){
            checkUserConfig()
        }else {
            PrivacyChecker(0).check(this, {
                checkUserConfig()
            }, {
                finish()
            })
        }
    }
    abstract fun navigateToMain()

    abstract fun updateProgress(progress: Int)

    abstract fun getAdContainer(): ViewGroup

    /**
     * 处理开机逻辑
     */
    fun handleLaunch() {
        // A hot start finishes this activity instead of opening main and sets hotStartFinished
        // first; both paths mark the splash as completed.
        if (intent.getBooleanExtra(HOT_START_KEY, false)) {
            AdVM.hotStartFinished.value = true
            AppStateVM.splashCompleted.value = true
            finish()
        } else {
            navigateToMain()
            AppStateVM.splashCompleted.value = true
        }
    }

    /**
     * 加载开机广告
     */
    fun loadSplashAd() {
        val key = AppConstants.SCREEN_SPLASH
        if (shouldSkipAd(key)) {
            handleLaunch()
            return
        }
        bindAd(key,this)
        retryCount = 0
        // Set to false before any ad work, so it reads incomplete until handleLaunch sets it true.
        AppStateVM.splashCompleted.value = false
        val mode = splashMode(key)
        // Mode 0 skips ads, mode 1 shows only the splash ad with progress toward 99, and any other
        // mode shows a feed ad first. Example: a random target of 50 holds the bar at 50 until an
        // ad callback pushes it to 99.
        if (mode == 0) {
            handleLaunch()
        } else if (mode == 1) {
            startProgress(finalProgress)
            showSplashAd()
        } else {
            adProgressTarget = (20 until 80).random()
            startProgress(adProgressTarget)
            runOnUiThread {
                showAdView()
            }
        }
    }

    /**
     * 检查用户配置信息
     */
    fun checkUserConfig() {
        UserVM.refreshUser {
            ConfigVM.loadConfig { _, _ ->
                loadSplashAd()
            }
        }
        // Runs after the refresh call is made and aims at a random value from 10 to 19.
        userProgressTarget = (10 until 20).random()
        startProgress(userProgressTarget)
    }

    /**
     * 显示开机广告信息流
     */
    fun showAdView() {
        val adContainer = getAdContainer()
        SplashAdLoader.load(this, SplashAdRequest(AdConfig.current().splashId, container = adContainer),object : SplashAdListener{
            // Closed, failed and skipped all behave the same: push progress to finalProgress,
            // clear the feed ad, then show the splash ad on the UI thread.
            override fun onAdClosed() {
                startProgress(finalProgress)
                runOnUiThread {
                    adContainer.removeAllViews()
                    showSplashAd()
                }
            }
            override fun onAdFailed() {
                startProgress(finalProgress)
                runOnUiThread {
                    adContainer.removeAllViews()
                    showSplashAd()
                }
            }

            override fun onAdSkipped() {
                startProgress(finalProgress)
                runOnUiThread {
                    adContainer.removeAllViews()
                    showSplashAd()
                }
            }

        })

    }

    /**
     * 显示开机广告
     */
    fun showSplashAd() {
        SplashAdLoader.load(this, SplashAdRequest(AdConfig.current().splashId, container = getAdContainer()), object : SplashAdListener{
            override fun onAdClosed() {
                handleLaunch()
            }

            override fun onAdFailed() {
                // On a hot start a failure only finishes the activity. Otherwise it retries until
                // retryCount exceeds MAX_RETRY_COUNT, so with 2 the third failed load launches.
                if (intent.getBooleanExtra(HOT_START_KEY, false)) {
                    finish()
                } else {
                    retryCount++
                    if (retryCount > MAX_RETRY_COUNT) {
                        handleLaunch()
                    } else {
                        showSplashAd()
                    }

                }
            }

            override fun onAdSkipped() {
                handleLaunch()
            }

        })
    }

    /**
     * 开始progress
     * @param target Int
     */
    fun startProgress(target: Int) {
        object : Thread() {
            override fun run() {
                // Each call starts its own thread that adds one every 130 ms until target is
                // reached. Example: going from 18 to 99 takes 81 ticks, about 10.5 seconds.
                while (progress < target) {
                    synchronized(this@BaseAdSplashAct) { progress++ }
                    runOnUiThread {
                        updateProgress(progress)
                    }
                    if (progress == target && progress == finalProgress) {
                    }
                    try {
                        sleep(130L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }

    companion object {
        const val MAX_RETRY_COUNT = 2
        const val HOT_START_KEY = "hot.start"
    }
}
