/*
 * Supplies CreationExtras for a fragment's view model lookup. A non-null result from the caller's
 * producer wins; otherwise the hosting activity's default extras are used.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras1(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
   public override fun invoke(): CreationExtras {
      var result: CreationExtras;
      if (this.extrasProducer != null) {
         val invoke: CreationExtras? = this.extrasProducer.invoke();
         if (invoke != null) {
            result = invoke;
            return result;
         }
      }

      // requireActivity throws IllegalStateException when the fragment is not attached, so this
      // runs only while attached.
      result = this.fragment.requireActivity().defaultViewModelCreationExtras;
      return result;
   }
}
