/*
 * Hosts the app's main Compose screen and turns its navigation callbacks into activity launches,
 * an email intent or a Stripe payment sheet. The MainViewModel instance is handed to MainRoutes.
 * When a route asks for payment with PaymentDetails, the sheet is set up from those details and
 * presented. Its outcome is then reported back to the same view model as cancel, error or success.
 */
package com.evvenor.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.evvenor.R
import com.evvenor.SUPPORT_EMAIL_ADDRESS
import com.evvenor.activity.PricelistActivity
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.choosecar.ChooseCarActivity
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.tutorial.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Scoped to this activity, so the Compose routes and the payment result callback both act on
     * the same view model instance.
     */
    private val viewModel: MainViewModel by viewModels()
    private lateinit var paymentSheet: PaymentSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built during onCreate because PaymentSheet registers for an activity result, which must
        // happen before the activity starts; presentPaymentSheet relies on this lateinit field
        // already being set.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)

        setContent {
            EvveNorTheme {
                MainRoutes(
                    mainViewModel = viewModel,
                    navigateToPriceList = { navigateToPrices() },
                    navigateToPayment = { presentPaymentSheet(it) },
                    navigateToAddCar = { navigateToAddCar() },
                    navigateToTutorial = { navigateToTutorial() },
                    navigateToEmail = { navigateToEmail() },
                    navigateToSelectCar = { navigateToSelectCar() })
            }
        }

    }


    private fun navigateToEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL_ADDRESS))
        }

        // With no app able to handle the mailto intent, resolveActivity returns null and the tap
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }

    }

    private fun navigateToTutorial() {
        val intent = Intent(this, TutorialActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToAddCar() {
        val intent = Intent(this, AddCarActivity::class.java)
        startActivity(intent)
    }



    /**
     * The publishable key is set globally right before presenting, so each payment uses the key
     * from its own PaymentDetails. The customer id and ephemeral key go to the sheet as its
     * customer configuration, and the app name is passed as the merchant display name.
     */
    private fun presentPaymentSheet(paymentDetails: PaymentDetails) {

        val customerConfig = PaymentSheet.CustomerConfiguration(
            paymentDetails.customer,
            paymentDetails.ephemeralKey
        )

        PaymentConfiguration.init(this, paymentDetails.publishableKey)

        paymentSheet.presentWithPaymentIntent(
            paymentDetails.paymentIntent,
            PaymentSheet.Configuration(getString(R.string.app_name), customerConfig)
        )
    }

    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Maps each of the three sheet outcomes to one view model call; the activity itself keeps
        // no payment state.
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> viewModel.onPaymentCancel()
            is PaymentSheetResult.Failed -> viewModel.onPaymentError()
            is PaymentSheetResult.Completed -> viewModel.onPaymentSuccess()
        }
    }

    private fun navigateToPrices() {
        val intent = Intent(this, PricelistActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToSelectCar() {
        val intent = Intent(this, ChooseCarActivity::class.java)
        startActivity(intent)
    }

}
