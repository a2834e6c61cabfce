/*
 * Lazily returns the host activity's default ViewModelProvider.Factory, so view models resolved
 * through it are built by the activity's factory.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultProviderFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
   public override fun invoke(): ViewModelProvider.Factory {
      return this.fragment.requireActivity().defaultViewModelProviderFactory;
   }
}
