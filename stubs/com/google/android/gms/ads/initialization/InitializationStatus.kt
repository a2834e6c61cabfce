// Stand-in for the Google Mobile Ads SDK's initialisation callback (see ../AdMob.kt).
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
