/*
 * Backs a ViewPager2 with a fragment list supplied through setListFragment; createFragment hands
 * back the stored instance for each position, and the page count follows the list size.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val listFragment = mutableListOf<Fragment>()

    override fun getItemCount(): Int =
        listFragment.size

    override fun createFragment(position: Int): Fragment =
        listFragment[position]

    fun setListFragment(list: List<Fragment>) {
        // An empty list is ignored, leaving the current pages in place.
        if (list.isNotEmpty()) {
            listFragment.apply {
                clear()
                addAll(list)
            }
            notifyDataSetChanged()
        }
    }
}
