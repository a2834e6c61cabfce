/*
 * Checks canShowInter against both delays by moving the manager's start and last-interstitial
 * times relative to now.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdInterManagerTest {

    @Test
    fun interstitialsWaitForTheStartDelayAndTheIntervalSinceTheLastOne() {
        // The defaults' app_config_model: 5 s after ads are ready, then 20 s between interstitials.
        val now = System.currentTimeMillis()
        // With 0 as the last interstitial time, the interval check passes, so only the start delay
        // decides: 3 s is under 5 s and fails, 6 s passes.
        AdInterManager.timeBetweenInterval = 0
        AdInterManager.timeFromStart = now - 3_000
        assertFalse(AdInterManager.canShowInter())

        AdInterManager.timeFromStart = now - 6_000
        assertTrue(AdInterManager.canShowInter())

        // This sets the last interstitial to now, so 0 of 20 s have passed. A time 21 s back
        // passes again.
        AdInterManager.setTimeBetweenInterval()
        assertFalse(AdInterManager.canShowInter())

        AdInterManager.timeBetweenInterval = now - 21_000
        assertTrue(AdInterManager.canShowInter())
    }
}
