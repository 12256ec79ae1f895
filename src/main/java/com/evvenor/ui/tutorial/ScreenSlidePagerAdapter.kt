/*
 * Supplies the four tutorial pages: for each position it builds a new TutorialFragment whose
 * arguments carry a layout resource under the "layout" key.
 */
package com.evvenor.ui.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evvenor.R

internal class ScreenSlidePagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val fragment = TutorialFragment()
        val bundle = Bundle()
        // A position outside 0 to 3 leaves the bundle empty, so the fragment gets no layout id.
        when (position) {
            0 -> bundle.putInt("layout", R.layout.tutorial_one)
            1 -> bundle.putInt("layout", R.layout.tutorial_two)
            2 -> bundle.putInt("layout", R.layout.tutorial_three)
            3 -> bundle.putInt("layout", R.layout.tutorial_four)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int = 4
}
