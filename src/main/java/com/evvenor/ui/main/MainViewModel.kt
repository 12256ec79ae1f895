/*
 * Holds the map-screen and order-placement state and creates orders through the repositories. Map
 * moves feed onUpdateLocation, which debounces a reverse-geocoding lookup into address. Submitting
 * first verifies any unverified promo code, then creates the order with the last map coordinates.
 * Cash orders get a pending review at once, while card orders emit payment details and wait for
 * onPaymentSuccess, onPaymentCancel or onPaymentError. One-off events go out on shared flows with
 * no replay, so only active collectors see them.
 */
package com.evvenor.ui.main

import androidx.lifecycle.viewModelScope
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.address.repositories.LocationRepository
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.logging.Logger
import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.OrderDetails
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.domain.user.models.User
import com.evvenor.domain.user.repositories.UserRepository
import com.evvenor.ui.BaseViewModel
import com.evvenor.ui.InProgressState
import com.evvenor.ui.main.models.ServiceOption
import com.evvenor.ui.order.PlaceOrderViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Milliseconds a map position must stay unchanged before its address is looked up; each newer
 * position cancels the waiting lookup.
 */
private const val GEOCODE_DELAY = 1000L

@HiltViewModel
class MainViewModel @Inject constructor(
    logger: Logger,
    private val carRepository: CarRepository,
    private val locationRepository: LocationRepository,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
) : BaseViewModel(logger), DashboardViewModel, PlaceOrderViewModel {

    private var geoCodeJob: Job? = null
    /**
     * Latest position passed to onUpdateLocation, set before its lookup finishes; createOrder
     * returns without an order while it is null.
     */
    private var coordinates: Coordinates? = null
    /**
     * Order awaiting card payment: set by proceedCardPayment, read by onPaymentSuccess, cleared by
     * onPaymentCancel and clearOrder.
     */
    private var newOrderId: Long? = null

    private val _screen = MutableStateFlow(MainScreens.MAP)
    val screen = _screen.asStateFlow()

    private val addressLookupState = InProgressState()
    override val addressLookupBusy = addressLookupState.inProgress

    private val _address = MutableStateFlow<Address?>(null)
    override val address = _address.asStateFlow()

    private val _car = MutableStateFlow<Car?>(null)
    override val car = _car.asStateFlow()

    private val _date = MutableStateFlow(LocalDateTime.now().plusHours(1))
    override val date = _date.asStateFlow()

    private val _isCashPayment = MutableStateFlow(false)
    override val isCashPayment = _isCashPayment.asStateFlow()

    /**
     * True only while a car is present; it starts on first collection and reads false until then.
     */
    override val isValid = _car.map { it != null }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _mapInitialized = MutableStateFlow(false)
    override val mapInitialized = _mapInitialized.asStateFlow()

    private val _phoneNumber = MutableStateFlow("")
    override val phoneNumber = _phoneNumber.asStateFlow()

    private val _message = MutableStateFlow("")
    override val message = _message.asStateFlow()

    private val _promoCode = MutableStateFlow("")
    override val promoCode = _promoCode.asStateFlow()

    /**
     * Code from the last successful validation; any edit of the promo text clears it, so the code
     * must be verified again.
     */
    private var verifiedPromoCode: PromoCode? = null

    private val _serviceType = MutableStateFlow(SERVICE_OPTIONS.first().type)
    override val serviceType = _serviceType.asStateFlow()

    /**
     * Maps the selected type back to its option; first throws if the type matches no entry in
     * SERVICE_OPTIONS.
     */
    override val selectedServiceOption = _serviceType.map { serviceType ->
        SERVICE_OPTIONS.first { it.type == serviceType }
    }.stateIn(viewModelScope, SharingStarted.Lazily, SERVICE_OPTIONS.first())

    private val _serviceOptions = MutableStateFlow(SERVICE_OPTIONS)
    override val serviceOptions = _serviceOptions.asStateFlow()

    private val _username = MutableStateFlow("")
    override val username = _username.asStateFlow()

    /**
     * Event flows have no replay and one spare slot, so an event sent while nothing is collecting
     * is lost.
     */
    private val _userLocationEvent = MutableSharedFlow<Coordinates>(extraBufferCapacity = 1)
    override val userLocationEvent = _userLocationEvent.asSharedFlow()

    private val _onOrderCreatedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val onOrderCreatedEvent = _onOrderCreatedEvent.asSharedFlow()

    private val _onPromoCodeInvalidEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    override val onPromoCodeInvalidEvent = _onPromoCodeInvalidEvent.asSharedFlow()

    private val _onPromoCodeValidEvent = MutableSharedFlow<PromoCode>(extraBufferCapacity = 1)
    override val onPromoCodeValidEvent = _onPromoCodeValidEvent.asSharedFlow()

    private val _onPaymentEvent = MutableSharedFlow<PaymentDetails>(extraBufferCapacity = 1)
    override val onPaymentEvent = _onPaymentEvent.asSharedFlow()

    private val _paymentResult = MutableStateFlow<PaymentResultType?>(null)
    override val paymentResult = _paymentResult.asStateFlow()

    init {
        // Loads the stored user into the name and phone fields; a null user leaves both empty.
        launchProgressAction {
            try {
                val user = userRepository.getUser()
                _username.value = user?.name.orEmpty()
                _phoneNumber.value = user?.phone.orEmpty()
            } catch (e: Exception) {
                postError(e)
            }
        }

        // Mirrors the active car for the life of the view model scope, which also drives isValid.
        viewModelScope.launch {
            carRepository.getActiveCarFlow().collect {
                _car.value = it
            }
        }
    }

    /**
     * Restarts the lookup for each new position: the previous job is cancelled, the coordinates
     * are saved, and a new job waits GEOCODE_DELAY before geocoding. Three calls 300 ms apart give
     * one lookup, for the last position.
     */
    override fun onUpdateLocation(coordinates: Coordinates) {
        // launch geocode job
        cancelGeocodeJob()
        this.coordinates = coordinates

        // Progress is tracked in addressLookupState, whose inProgress is exposed as
        // addressLookupBusy.
        geoCodeJob = launchProgressAction(addressLookupState) {
            try {
                // Cancellation during this wait ends in the empty CancellationException branch, so
                // a superseded position is dropped without posting an error.
                delay(GEOCODE_DELAY)
                _address.value = locationRepository.getAddressFromCoordinates(coordinates)
            } catch (e: CancellationException) {
                // do nothing
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /**
     * Cancels the lookup if it is still active and resets addressLookupState in every case;
     * runCatching drops any exception from either step.
     */
    private fun cancelGeocodeJob() = runCatching {
        geoCodeJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        addressLookupState.reset()
    }

    override fun onOrderClick() {
        _screen.value = MainScreens.PLACE_ORDER
    }

    override fun onSaveUserDetails(name: String, phone: String) {
        viewModelScope.launch {
            _username.value = name
            _phoneNumber.value = phone

            // user is read after the two assignments above, so it carries the new name and phone.
            userRepository.setUser(user)
        }
    }

    override fun onSelectServiceOption(serviceOption: ServiceOption) {
        _serviceType.value = serviceOption.type
    }

    /**
     * Emits the device location as a one-off event; a null location emits nothing, and failures go
     * to postError.
     */
    override fun onGetUserLocation() {
        viewModelScope.launch {
            try {
                val coordinates = locationRepository.getUserLocation()
                if (coordinates != null) {
                    _userLocationEvent.emit(coordinates)
                }
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    override fun onMapInitialized() {
        _mapInitialized.value = true
    }

    /**
     * Resets only the order form and returns to the map; the address, car, coordinates, service
     * type and user fields are kept.
     */
    override fun clearOrder() {
        newOrderId = null
        _date.value = LocalDateTime.now().plusHours(1)
        _isCashPayment.value = false
        _message.value = ""
        verifiedPromoCode = null
        _promoCode.value = ""
        _screen.value = MainScreens.MAP
    }

    /**
     * Clamps to at least one hour from now: at 10:00, a choice of 10:30 is stored as 11:00, while
     * 14:00 is kept.
     */
    override fun onDateChange(value: LocalDateTime) {
        val minDate = LocalDateTime.now().plusHours(1)
        _date.value = maxOf(value, minDate)
    }

    override fun onPaymentChange(value: Boolean) {
        _isCashPayment.value = value
    }

    override fun onMessageChange(value: String) {
        _message.value = value
    }

    override fun onPromoCodeChange(value: String) {
        verifiedPromoCode = null
        _promoCode.value = value
    }

    /**
     * Two-step submit: promo text without a verified code is only validated here, and a later call
     * creates the order. An invalid code keeps every submit on the validation path until the text
     * changes.
     */
    override fun onSubmitOrder() {
        launchProgressAction {
            val enteredPromoCode = promoCode.value
            if (enteredPromoCode.isNotEmpty() && verifiedPromoCode == null) {
                verifyPromoCode(enteredPromoCode)
            } else {
                createOrder()
            }
        }
    }

    /**
     * A null result means the code was rejected; the entered text is then sent on the invalid
     * event, and the verified code is cleared.
     */
    private suspend fun verifyPromoCode(promoCode: String) {
        try {
            val code = orderRepository.validatePromoCode(promoCode)
            if (code == null) {
                verifiedPromoCode = null
                _onPromoCodeInvalidEvent.emit(promoCode)
            } else {
                verifiedPromoCode = code
                _onPromoCodeValidEvent.emit(code)
            }
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * Builds the order from current state and creates it; a missing address, car or coordinates
     * makes it return with no event. Card orders then go to proceedCardPayment, while cash orders
     * record a pending review and emit onOrderCreatedEvent.
     */
    private suspend fun createOrder() {
        try {
            val address = address.value ?: return
            val car = car.value ?: return
            val coordinates = coordinates ?: return

            val isCashPayment = isCashPayment.value
            val message = message.value
            val serviceType = serviceType.value
            val date = date.value
            val promoCode = promoCode.value
            // Converts the option price to whole cents, rounding to nearest: 12.5 becomes 1250 and
            // 9.999 becomes 1000.
            val price = (serviceType.price * 100).roundToInt()

            val paymentType = if (isCashPayment) {
                PaymentType.CASH
            } else {
                PaymentType.CARD
            }

            val discountPercent = verifiedPromoCode?.discountPercent ?: 0

            val orderDetails = OrderDetails(
                comment = message,
                discountPercentage = discountPercent,
                paymentType = paymentType,
                priceCents = price,
                promoCode = promoCode,
                serviceType = serviceType,
                time = date,
            )

            val newOrder = NewOrder(
                address = address,
                car = car,
                coordinates = coordinates,
                details = orderDetails,
                user = user,
            )

            val orderId = orderRepository.create(newOrder)

            // Card payments stop here; their pending review waits for onPaymentSuccess.
            if (!isCashPayment) {
                proceedCardPayment(orderId)
                return
            }

            // createPendingReview handles its own errors, so the event below is emitted even if
            // storing the review fails.
            createPendingReview(orderId)

            // continue with cash payment
            _onOrderCreatedEvent.emit(Unit)

        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            postError(e)
        }
    }

    private val user get() = User(username.value, phoneNumber.value)

    /**
     * Remembers the order for onPaymentSuccess before fetching its payment details, which are then
     * emitted on onPaymentEvent.
     */
    private suspend fun proceedCardPayment(orderId: Long) {
        try {
            newOrderId = orderId
            val paymentDetails = orderRepository.getPaymentDetails(orderId)
            _onPaymentEvent.emit(paymentDetails)
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * Clearing newOrderId means a later onPaymentSuccess records no pending review.
     */
    fun onPaymentCancel() {
        _paymentResult.value = PaymentResultType.CANCELLED
        newOrderId = null
    }

    fun onPaymentError() {
        _paymentResult.value = PaymentResultType.ERROR
    }

    /**
     * Records the pending review for the stored card order, if any, then reports SUCCESS even when
     * no order id is stored.
     */
    fun onPaymentSuccess() {
        launchProgressAction {
            newOrderId?.let {
                createPendingReview(it)
            }

            _paymentResult.value = PaymentResultType.SUCCESS
        }
    }

    private suspend fun createPendingReview(orderId: Long) {
        try {
            orderRepository.setPendingReview(PendingReview(orderId, Instant.now()))
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            postError(e)
        }
    }

    override fun dismissPaymentResult() {
        _paymentResult.value = null
    }

    /**
     * Clears the result and resets the order form, which also returns to the map screen.
     */
    override fun confirmPaymentSuccess() {
        _paymentResult.value = null
        clearOrder()
    }

    override fun onStreetChange(value: String) {
        _address.value = (_address.value ?: Address()).copy(street = value)
    }
}
