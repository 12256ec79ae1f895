/*
 * Hosts the tutorial pager with next and back buttons; the next button advances one page or, on
 * the last page, asks the view model to complete. The completion event is collected on the
 * lifecycle scope: if the tutorial was already viewed the activity just closes, otherwise it opens
 * UserActivity, closes, and records the tutorial as viewed.
 */
package com.evvenor.ui.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.evvenor.R
import com.evvenor.databinding.ActivityTutorialBinding
import com.evvenor.ui.user.UserActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Must match the adapter's getCount of 4, since the last-page checks use SLIDES_COUNT - 1 = 3.
 */
private const val SLIDES_COUNT = 4

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTutorialBinding.inflate(layoutInflater) }
    private val viewModel: TutorialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.pager.adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        binding.indicator.setViewPager(binding.pager)

        // Swaps the next button icon: the done image on the last page (index 3), the next image on
        // every other page.
        binding.indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                val id = if (position == SLIDES_COUNT - 1) R.drawable.ic_slider_done else R.drawable.ic_slider_next
                binding.nextBtn.setImageDrawable(ResourcesCompat.getDrawable(resources, id, null))
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        binding.nextBtn.setOnClickListener {
            if (binding.pager.currentItem == SLIDES_COUNT - 1) viewModel.onComplete()
            else {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }
        }

        binding.backBtn.setOnClickListener {
            // Does nothing on the first page, so the index never goes below 0.
            if (binding.pager.currentItem > 0) {
                binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
            }
        }

        //Complete event
        viewModel.onCompleteEvent
            .onEach {
                // Reads the stored flag before writing it, so only the first completion leads to
                // UserActivity; later ones just finish.
                if (viewModel.getTutorialViewed()) navigateToMain()
                else {
                    navigateToUserInfo()
                    viewModel.setTutorialViewed(true)
                }
            }
            .launchIn(lifecycleScope)

    }

    private fun navigateToMain() {
        finish()
    }

    private fun navigateToUserInfo() {
        startActivity(Intent(this, UserActivity::class.java))
        finish()
    }
}
