/*
 * Hosts the launch flow by rendering SplashRoutes inside EvveNorTheme and handing it the
 * Hilt-provided SplashViewModel plus two callbacks. When a NextDestination comes back,
 * navigateToNext maps it to exactly one activity, starts that activity and finishes this one. URL
 * requests go out through openUrl instead.
 */
package com.evvenor.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.main.MainActivity
import com.evvenor.ui.review.ReviewActivity
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.tutorial.TutorialActivity
import com.evvenor.ui.user.UserActivity
import com.evvenor.utils.openUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes that
     * recreate the activity.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EvveNorTheme {
                // Method references hand the private navigation and URL handlers to SplashRoutes,
                // which decides when each is called.
                SplashRoutes(viewModel, this::navigateToNext, this::onOpenUrl)
            }
        }
    }

    private fun navigateToNext(destination: NextDestination) {
        // Each NextDestination value has its own branch here.
        when (destination) {
            NextDestination.ADD_CAR -> navigateToAddCar()
            NextDestination.MAIN -> navigateToMain()
            NextDestination.REVIEW -> navigateToReview()
            NextDestination.TUTORIAL -> navigateToTutorial()
            NextDestination.USER_INFO -> navigateToUserInfo()
        }
    }

    private fun navigateToAddCar() {
        // This is the only route that passes data: it sets EXTRA_FIRST_TIME_VIEWED to true.
        startActivity(
            Intent(this, AddCarActivity::class.java)
                .putExtra(AddCarActivity.EXTRA_FIRST_TIME_VIEWED, true),
        )
        // finish() follows startActivity so the splash leaves the back stack. Every navigate
        // method repeats this pair.
        finish()
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun navigateToReview() {
        startActivity(Intent(this, ReviewActivity::class.java))
        finish()
    }

    private fun navigateToTutorial() {
        startActivity(Intent(this, TutorialActivity::class.java))
        finish()
    }

    private fun navigateToUserInfo() {
        startActivity(Intent(this, UserActivity::class.java))
        finish()
    }

    /**
     * Opens the given [url].
     */
    private fun onOpenUrl(url: String) {
        // Unlike the navigate methods, this does not call finish, so this activity stays in place.
        openUrl(this, url)
    }

}
