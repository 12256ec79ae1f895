/*
 * Lays out the place-order screen as a column that fills the screen, padded by the given insets,
 * and hands all of its content to PlaceOrderContent. The function keeps no state of its own.
 * Address, car, date, service type, payment choice, validity, message and promo code arrive as
 * plain values. Every edit or click goes back out through a callback, so the caller holds the
 * state and must pass new values in for the screen to change.
 */
package com.evvenor.ui.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.orders.enumerations.ServiceType
import java.time.LocalDateTime

/**
 * Arguments up to onPromoCodeDone are passed by position, so their order must match
 * PlaceOrderContent's parameters. The last three must be named because the defaulted parameter
 * between them is left out.
 */
@Composable
fun PlaceOrderScreenBody(
    paddingValues: PaddingValues,
    address: Address,
    car: Car,
    date: LocalDateTime,
    serviceType: ServiceType,
    isCashPayment: Boolean,
    isValid: Boolean,
    onPaymentChange: (Boolean) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    promoCode: String,
    onPromoCodeChange: (String) -> Unit,
    onPromoCodeDone: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
    onChangeCarClick: () -> Unit,
    onSubmitClick: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxSize().padding(paddingValues),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The parameter after onPromoCodeDone keeps its default value
    PlaceOrderContent(
        address, car, date, serviceType, isCashPayment, isValid,
        onPaymentChange, message, onMessageChange, promoCode, onPromoCodeChange, onPromoCodeDone,
        onDateChange = onDateChange, onChangeCarClick = onChangeCarClick, onSubmitClick = onSubmitClick,
    )
}
