/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.mobile.v1_ad_lib.ad_interstitial

class InterstitialAdPresentType
