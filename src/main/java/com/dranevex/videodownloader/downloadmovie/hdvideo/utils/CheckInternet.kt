package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.net.ConnectivityManager
import com.mobile.v1_ad_lib.network_manager.hasInternetTransport

object CheckInternet {
    /**
     * True when the active network offers internet over Wi-Fi, mobile data or Ethernet.
     */
    fun haveNetworkConnection(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).hasInternetTransport()
}
