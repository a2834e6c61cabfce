/*
 * Provides the host activity's default view model factory on demand; calling it before the
 * fragment is attached throws from requireActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultProviderFactory3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
   public override fun invoke(): ViewModelProvider.Factory {
      val factory: ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory;
      return factory;
   }
}
