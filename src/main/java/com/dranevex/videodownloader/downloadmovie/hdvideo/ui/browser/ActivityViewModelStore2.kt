/*
 * Hands out the activity's ViewModelStore, scoping view models to the activity; requireActivity
 * throws if the fragment is not attached.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore2(private val fragment: Fragment) : Function0<ViewModelStore> {
   public override fun invoke(): ViewModelStore {
      val viewModelStore: ViewModelStore = this.fragment.requireActivity().viewModelStore;
      return viewModelStore;
   }
}
