/*
 * Hosts the review screen. It gets ReviewViewModel through the activity's viewModels delegate and
 * sets themed Compose content. When the screen reports completion, it opens MainActivity and
 * closes itself.
 */
package com.evvenor.ui.review

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.evvenor.ui.main.MainActivity
import com.evvenor.ui.theme.EvveNorTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity() {

    /**
     * Created lazily on first access and kept across configuration changes such as rotation.
     */
    internal val viewModel: ReviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EvveNorTheme {
                ReviewScreen(
                    reviewViewModel = viewModel,
                    onComplete = { navigateToHome() }
                )
            }
        }
    }

    internal fun navigateToHome() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing after starting MainActivity keeps Back on the home screen from returning to
        // the review.
        finish()
    }
}
