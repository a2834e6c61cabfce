/*
 * Supplies the intro pager's pages. It holds a fixed list of four IntroModel entries, each pairing
 * a drawable with title and body strings. For each position it builds one IntroItemFragment from
 * the matching entry.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.IntroItemFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.model.IntroModel

class IntroAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * List order is page order. Adding an entry adds a page, because getItemCount returns this
     * list's size.
     */
    private val listIntro = listOf(
        IntroModel(R.drawable.img_intro1, R.string.title_intro_1, R.string.content_intro_1),
        IntroModel(R.drawable.img_intro2, R.string.title_intro_2, R.string.content_intro_2),
        IntroModel(R.drawable.img_intro3, R.string.title_intro_3, R.string.content_intro_3),
        IntroModel(R.drawable.img_intro4, R.string.title_intro_4, R.string.content_intro_4)
    )

    override fun getItemCount(): Int = listIntro.size

    /**
     * The pager passes a position from 0 to one less than getItemCount; for example, 2 gives the
     * third slide.
     */
    override fun createFragment(position: Int): Fragment {
        return IntroItemFragment.getInstance(listIntro[position])
    }
}
