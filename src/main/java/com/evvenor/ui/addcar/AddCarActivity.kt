/*
 * Hosts the add-car Compose screen in the app theme and picks where to go when it reports
 * completion. The first-time flag is read once in onCreate and captured by the onDone lambda.
 */
package com.evvenor.ui.addcar

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.evvenor.ui.main.MainActivity
import com.evvenor.ui.theme.EvveNorTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives a boolean extra [EXTRA_FIRST_TIME_VIEWED]:
 * - `true`: when the screen completes, opens [com.evvenor.ui.main.MainActivity] and finishes.
 * - `false`: when the screen completes, simply finishes.
 */
@AndroidEntryPoint
class AddCarActivity : Hilt_AddCarActivity() {

    companion object {
        const val EXTRA_FIRST_TIME_VIEWED = "first_time_viewed"
    }

    private val viewModel: AddCarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default is false when the extra is absent, so a launch without it simply finishes on
        // completion.
        val firstTimeViewed = intent.getBooleanExtra(EXTRA_FIRST_TIME_VIEWED, false)

        setContent {
            EvveNorTheme {
                AddCarScreen(
                    addCarViewModel = viewModel,
                    onDone = {
                        if (firstTimeViewed) {
                            navigateToHome()
                        } else {
                            finish()
                        }
                    },
                )
            }
        }
    }

    private fun navigateToHome() {
        // MainActivity is started before this activity finishes, so Back from home does not return
        // to this screen.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
