/*
 * Hosts UserScreen inside EvveNorTheme, backed by a Hilt-provided UserViewModel. When the screen
 * calls its trailing lambda, the activity opens AddCarActivity with the first-time flag set and
 * then closes itself.
 */
package com.evvenor.ui.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.theme.EvveNorTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserActivity : Hilt_UserActivity() {
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EvveNorTheme {
                UserScreen(viewModel) {
                    navigateToAddCar()
                }
            }
        }
    }

    private fun navigateToAddCar() {
        val intent = Intent(this, AddCarActivity::class.java)
            .putExtra(AddCarActivity.EXTRA_FIRST_TIME_VIEWED, true)
        startActivity(intent)
        // Finishing removes this activity from the back stack, so Back from the add-car screen
        // does not return here.
        finish()
    }
}
