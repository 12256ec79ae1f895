/*
 * Drives an order-review screen. On creation it loads the order for the pending review; if there
 * is no such order, it emits the completion event at once. The screen edits the comment and rating
 * through the change handlers, then calls onSubmit. Submitting sends a Review built from the
 * current values, clears the pending review and emits completion. isReady turns true only once the
 * order has loaded, and errors other than cancellation go to postError.
 */
package com.evvenor.ui.review

import com.evvenor.domain.logging.Logger
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ReviewViewModel @Inject constructor(
    logger: Logger,
    private val orderRepository: OrderRepository
) : BaseViewModel(logger) {

    private val _comment = MutableStateFlow("")
    val comment: StateFlow<String> = _comment.asStateFlow()

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    private val _order = MutableStateFlow<Order?>(null)
    val order: StateFlow<Order?> = _order.asStateFlow()

    /**
     * Starts at 0, and onRatingChange stores any Int without a range check.
     */
    private val _rating = MutableStateFlow(0)
    val rating: StateFlow<Int> = _rating.asStateFlow()

    /**
     * One buffered slot lets emit return without waiting on a slow collector; the completion is
     * replayed, so one emitted before the screen collects (no pending review) is not lost.
     */
    private val _onCompleteEvent = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val onCompleteEvent: SharedFlow<Unit> = _onCompleteEvent.asSharedFlow()

    fun onCommentChange(value: String) {
        _comment.value = value
    }

    fun onRatingChange(value: Int) {
        _rating.value = value
    }

    fun onSubmit() {
        // Does nothing until init has loaded the order, so a submit before then is dropped.
        val id = order.value?.id ?: return
        val review = Review(
            _comment.value,
            _rating.value
        )

        launchProgressAction {
            try {
                orderRepository.review(
                    id,
                    review
                )

                // Runs only after review returns, so a failed submission leaves the pending review
                // set.
                orderRepository.setPendingReview(null)

                _onCompleteEvent.emit(Unit)
            } catch (e: CancellationException) {
                // Cancellation ends the action without reporting an error
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    init {
        launchProgressAction {
            try {
                // A missing pending review, or one with no order id, ends the screen at once
                // instead of showing the form.
                val orderId = orderRepository.getPendingReview()?.orderId

                if (orderId == null) {
                    _onCompleteEvent.emit(Unit)
                    return@launchProgressAction
                }

                // isReady is set only after getById returns, so a failed load leaves it false.
                _order.value = orderRepository.getById(orderId)
                _isReady.value = true
            } catch (e: CancellationException) {
                // Cancellation ends the action without reporting an error
            } catch (e: Exception) {
                postError(e)
            }
        }
    }
}
