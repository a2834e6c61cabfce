// Stand-in for the AdMob mediation adapter class of the Google Mobile Ads SDK (see
// com/google/android/gms/ads/AdMob.kt): only the key under which a request's AdMob extras are kept.
package com.google.ads.mediation.admob

class AdMobAdapter
