/*
 * Returns the activity's default ViewModelProvider.Factory on each call, read through
 * requireActivity, which throws if the fragment has no attached activity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultProviderFactory2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
   public override fun invoke(): ViewModelProvider.Factory {
      val factory: ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory;
      return factory;
   }
}
