package com.mobile.v1_ad_lib.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.mobile.v1_ad_lib.R

/**
 * The full-screen "loading ad" dialog shown while a full-screen ad loads or opens. The user cannot
 * dismiss it; the producers do.
 */
class LoadingAdsDialog(activity: Activity) : Dialog(activity) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ads_dialog_loading)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
