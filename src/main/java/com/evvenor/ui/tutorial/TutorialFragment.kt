package com.evvenor.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One tutorial slide: inflates the layout whose id [ScreenSlidePagerAdapter] puts in the "layout"
 * argument.
 */
class TutorialFragment : Fragment() {

    /**
     * requireArguments throws without arguments; a missing "layout" key gives 0, which cannot be
     * inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(requireArguments().getInt("layout"), container, false)
}
