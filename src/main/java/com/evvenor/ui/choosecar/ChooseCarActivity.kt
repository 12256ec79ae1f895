package com.evvenor.ui.choosecar

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.evvenor.activity.PricelistActivity
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.theme.EvveNorTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the stored cars to pick the active one; back and done both close it.
 */
@AndroidEntryPoint
class ChooseCarActivity : Hilt_ChooseCarActivity() {
    /**
     * viewModels uses the default factory that the Hilt base overrides, so Hilt builds this view
     * model.
     */
    private val viewModel: ChooseCarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EvveNorTheme {
                ChooseCarScreen(
                    chooseCarViewModel = viewModel,
                    onAddCarClick = { navigateToAddCar() },
                    onBackClick = { finish() },
                    onDone = { finish() },
                    onPriceListClick = { navigateToPrices() },
                )
            }
        }
    }

    private fun navigateToAddCar() {
        // Without the first-time extra the add-car screen just closes and returns here.
        startActivity(Intent(this, AddCarActivity::class.java))
    }

    /**
     * Starts a separate activity. This one stays below it and is shown again on back.
     */
    private fun navigateToPrices() {
        startActivity(Intent(this, PricelistActivity::class.java))
    }
}
