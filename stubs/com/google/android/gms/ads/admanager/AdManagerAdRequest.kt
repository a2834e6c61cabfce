// Stand-in for the Google Mobile Ads SDK's Ad Manager request (see ../AdMob.kt): a plain AdRequest.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor() : AdRequest() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}
