/*
 * Loads and shows rewarded ads built from the shared rewardAllAdModel through AdManager.instance.
 * There are two ways to use it. In the first, a caller gets a loading producer from loadReward,
 * keeps it, and shows it later with showReward. In the second, loadAndShowReward builds its own
 * producer from a load_and_show copy of the model and only calls load. In that path, a missing
 * model, a missing producer, and each listener callback shown all lead to onNextAction, so the
 * caller moves on in these cases.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle

import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.mobile.v1_ad_lib.ad_reward.RewardAdListener
import com.mobile.v1_ad_lib.ad_reward.RewardBaseAdProducer
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers

object AdRewardManager {

    /**
     * Logs and returns null if the model or the producer is missing; otherwise returns a producer
     * that has already started loading.
     */
    fun loadReward(context: Context, lifecycle: Lifecycle): RewardBaseAdProducer? {
        val rewardAllAdModel = ConfigurableUtils.rewardAllAdModel ?: run {
            AppTrackers.tracker.log(context, "reward_model_null")
            return null
        }

        val rewardProducer = AdManager.instance.produceRewardAd(
            lifecycle = lifecycle,
            rewardAdModel = rewardAllAdModel,
            tracker = AppTrackers.tracker
        ) ?: run {
            AppTrackers.tracker.log(context, "reward_producer_null")
            return null
        }

        rewardProducer.load(context)
        return rewardProducer
    }

    fun showReward(activity: Activity, rewardBaseAdProducer: RewardBaseAdProducer) {
        // No listener is set here, so this path reports nothing back to the caller.
        rewardBaseAdProducer.show(activity)
    }

    /**
     * Returns nothing; the caller learns the outcome only through onNextAction.
     */
    fun loadAndShowReward(
        activity: Activity, lifecycle: Lifecycle, onNextAction: () -> Unit
    ) {
        // A copy of the shared model in "load_and_show" mode, so the ad shows once it has loaded.
        val rewardAllAdModel =
            ConfigurableUtils.rewardAllAdModel?.copy(adMode = "load_and_show") ?: run {
                AppTrackers.tracker.log(activity, "reward_model_null")
                // Even with no model, onNextAction runs, so the caller's flow continues without an
                // ad.
                onNextAction.invoke()
                return
            }

        val rewardProducer = AdManager.instance.produceRewardAd(
            lifecycle = lifecycle,
            rewardAdModel = rewardAllAdModel,
            tracker = AppTrackers.tracker
        ) ?: run {
            AppTrackers.tracker.log(activity, "reward_producer_null")
            onNextAction.invoke()
            return
        }

        val rewardAdListener = object : RewardAdListener {
            // Hands over the activity when the library asks for one during load.
            override fun onActivityRequiredForLoad(): Activity = activity
            override fun onAdDismissed() {
                super.onAdDismissed()
                onNextAction.invoke()
            }

            override fun onAdNotReady() {
                super.onAdNotReady()
                onNextAction.invoke()
            }

            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                onNextAction.invoke()
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
                onNextAction.invoke()
            }
        }

        // The listener is set before load, so callbacks raised by the load and the show that
        // follows reach it.
        rewardProducer.setListener(rewardAdListener)
        // There is no show call; display relies on the load_and_show mode of the copied model.
        rewardProducer.load(activity)
    }
}
