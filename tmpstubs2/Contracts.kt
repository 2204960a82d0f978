// TEMPORARY (not to be committed past the merge): signatures other branches provide.
package com.belrorix.base.ktx
import androidx.fragment.app.FragmentActivity
import constants.AppConstants
fun AppConstants.openUserAgreement() {}
fun AppConstants.openPrivacyPolicy() {}
fun AppConstants.openWebPage(activity: FragmentActivity, b: Boolean) {}
