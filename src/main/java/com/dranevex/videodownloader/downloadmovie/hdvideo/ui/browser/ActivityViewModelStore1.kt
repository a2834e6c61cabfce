/*
 * Returns the host activity's ViewModelStore, so view models kept there live with the activity
 * rather than with this fragment.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(private val fragment: Fragment) : Function0<ViewModelStore> {
   public override fun invoke(): ViewModelStore {
      val viewModelStore: ViewModelStore = this.fragment.requireActivity().viewModelStore;
      return viewModelStore;
   }
}
