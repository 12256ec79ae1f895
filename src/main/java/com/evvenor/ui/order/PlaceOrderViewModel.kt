/*
 * Describes the state and actions of an order form. StateFlow properties hold the current address,
 * car, service type, user inputs, validity and payment result, while SharedFlow properties carry
 * one-off events about promo codes, order creation and payment.
 */
package com.evvenor.ui.order

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.ui.main.PaymentResultType
import java.time.LocalDateTime
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PlaceOrderViewModel {
    val address: StateFlow<Address?>
    val car: StateFlow<Car?>
    val serviceType: StateFlow<ServiceType>
    val promoCode: StateFlow<String>
    val date: StateFlow<LocalDateTime>
    val message: StateFlow<String>
    val isCashPayment: StateFlow<Boolean>

    val isValid: StateFlow<Boolean>
    /**
     * Unlike the other state values, busy state is exposed through a function that returns a
     * StateFlow, so callers invoke it before collecting.
     */
    fun isBusy(): StateFlow<Boolean>

    val onPromoCodeValidEvent: SharedFlow<PromoCode>
    val onPromoCodeInvalidEvent: SharedFlow<String>
    val onOrderCreatedEvent: SharedFlow<Unit>
    val onPaymentEvent: SharedFlow<PaymentDetails>

    val paymentResult: StateFlow<PaymentResultType?>

    /**
     * These four functions receive edits to the form fields.
     */
    fun onPromoCodeChange(value: String)
    fun onDateChange(date: LocalDateTime)
    fun onMessageChange(value: String)
    fun onPaymentChange(value: Boolean)

    fun onSubmitOrder()
    fun confirmPaymentSuccess()
    fun dismissPaymentResult()
    fun clearOrder()
}
