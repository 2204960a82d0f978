package com.tordatix.base.ktx
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
fun BasicUtil.adBanner(ctx: FragmentActivity, fl: FrameLayout) {}
fun BasicUtil.adNative(ctx: FragmentActivity, fl: FrameLayout, adKey: String) {}
fun BasicUtil.adReward(ctx: FragmentActivity, action: () -> Unit) {}
fun BasicUtil.adInterstitial(ctx: FragmentActivity, adKey: String = "ad_insert") {}
