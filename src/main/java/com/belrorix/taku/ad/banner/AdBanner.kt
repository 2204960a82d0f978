/*
 * Loads a banner ad into a caller-supplied FrameLayout and tears it down when the ad is closed or
 * the observed lifecycle is destroyed. loadBanner must run before either teardown path, since both
 * read the lateinit view and container fields that it sets. Of the listener's callbacks, only the
 * close callback does any work.
 */
package com.belrorix.taku.ad.banner

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import java.util.HashMap

class AdBanner : DefaultLifecycleObserver {

    companion object

    private lateinit var mBannerView : ATBannerView

    private lateinit var frameLayout : FrameLayout

    fun loadBanner(
        context: ComponentActivity,
        placementId: String,
        frameLayout: FrameLayout,
        width : Int = 320,
        height : Int = 50
    ) {
        this.frameLayout = frameLayout

        // Every call creates a new banner view tied to the given activity.
        mBannerView = ATBannerView(context)
        mBannerView.setPlacementId(placementId)
        mBannerView.setBannerAdListener(listener)
        val localExtra = HashMap<String, Any>()
        // Converts the dp size to pixels, rounded to the nearest whole pixel. For example, at
        // density 2.625, 320 dp gives 840.5, which truncates to 840, and 50 dp gives 131.75, which
        // truncates to 131.
        localExtra["key_width"] = (width * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        localExtra["key_height"] = (height * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        mBannerView.setLocalExtra(localExtra)
        mBannerView.loadAd()
        frameLayout.addView(mBannerView)

    }

    /**
     * The listener is created at construction time, so it already exists when loadBanner attaches
     * it.
     */
    private val listener = object : ATBannerExListener {

        override fun onBannerAutoRefreshed(entity: ATAdInfo) { // 广告自动刷新
        }

        override fun onBannerAutoRefreshFail(adError: AdError) { // 广告自动刷新失败
        }

        override fun onDeeplinkCallback(success: Boolean, adInfo: ATAdInfo, is_deeplink: Boolean) { // 广告点击跳转回调
        }

        override fun onDownloadConfirm(
            context: Context?,
            entity: ATAdInfo?,
            listener: ATNetworkConfirmInfo?
        ) { // 广告点击下载前会调用此回调
        }

        override fun onBannerLoaded() { // 广告加载成功
        }

        override fun onBannerFailed(adError: AdError) { // 广告加载失败
        }

        override fun onBannerClicked(entity: ATAdInfo) { // 广告点击回调
        }

        override fun onBannerShow(entity: ATAdInfo) { // 广告展示成功回调
        }

        // Detaches the banner from whatever parent holds it, then clears the container, which also
        // removes any other views it held.
        override fun onBannerClose(entity: ATAdInfo) { // 广告点击关闭回调
            if (mBannerView.parent != null) {
                (mBannerView.parent as ViewGroup).removeView(mBannerView) // 移除广告
            }
            frameLayout.removeAllViews()
        }
    }

    /**
     * Runs when the observed owner is destroyed and releases the banner and empties the container.
     * It requires loadBanner to have run, because the lateinit fields are otherwise unset.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mBannerView.destroy()
        frameLayout.removeAllViews()
    }
}
