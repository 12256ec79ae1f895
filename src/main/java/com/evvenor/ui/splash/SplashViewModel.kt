/*
 * Decides where app launch goes next by running a fixed sequence of checks. It either switches the
 * splash screen's own state to terms or emits a one-shot navigation destination. onAcceptTerms
 * saves acceptance and then runs onNext again, so the next pass gets past the terms check.
 */
package com.evvenor.ui.splash

import androidx.lifecycle.viewModelScope
import com.evvenor.REVIEW_DELAY_HOURS
import com.evvenor.domain.cars.usecases.GetHasCarsUseCase
import com.evvenor.domain.logging.Logger
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.domain.terms.repositories.TermsRepository
import com.evvenor.domain.tutorial.repositories.TutorialRepository
import com.evvenor.domain.user.repositories.UserRepository
import com.evvenor.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class SplashViewModel @Inject constructor(
    private val getHasCarsUseCase: GetHasCarsUseCase,
    private val orderRepository: OrderRepository,
    private val termsRepository: TermsRepository,
    private val tutorialRepository: TutorialRepository,
    private val userRepository: UserRepository,
    logger: Logger,
) : BaseViewModel(logger) {
    /**
     * Starts at SPLASH; the only change made here is to TERMS, when terms are not yet accepted.
     */
    private val _screen = MutableStateFlow(LaunchScreens.SPLASH)
    val screen: StateFlow<LaunchScreens> = _screen.asStateFlow()

    /**
     * There is no replay, so a destination emitted while nothing collects is dropped. The one-slot
     * buffer lets emit return without waiting on a busy collector.
     */
    private val _onNextEvent = MutableSharedFlow<NextDestination>(extraBufferCapacity = 1)
    val onNextEvent: SharedFlow<NextDestination> = _onNextEvent.asSharedFlow()

    fun onNext() {
        viewModelScope.launch {
            // Checks run top to bottom and stop at the first true one. For example, with terms
            // accepted, no due review and the tutorial unseen, TUTORIAL is emitted and the user
            // and cars are never queried.
            when {
                // Terms are shown in place through screen state, not as a navigation event.
                showTerms() -> _screen.value = LaunchScreens.TERMS
                showReview() -> _onNextEvent.emit(NextDestination.REVIEW)
                showTutorial() -> _onNextEvent.emit(NextDestination.TUTORIAL)
                requireUserInfo() -> _onNextEvent.emit(NextDestination.USER_INFO)
                requireCarInfo() -> _onNextEvent.emit(NextDestination.ADD_CAR)
                else -> _onNextEvent.emit(NextDestination.MAIN)
            }
        }
    }

    private suspend fun showTerms() = !termsRepository.getTermsAccepted()

    // A pending review is only shown once 24 hours have passed since its timestamp.
    private suspend fun showReview(): Boolean {
        val pendingReview = orderRepository.getPendingReview() ?: return false
        // Because isAfter is strict, a current time exactly equal to reviewLaunchTime still
        // returns false.
        val reviewLaunchTime = pendingReview.timestamp.plus(REVIEW_DELAY_HOURS, ChronoUnit.HOURS)

        return Instant.now().isAfter(reviewLaunchTime)
    }

    private suspend fun showTutorial() = !tutorialRepository.getTutorialViewed()

    private suspend fun requireUserInfo() = userRepository.getUser() == null

    /**
     * A failed result counts as having no cars, which leads to ADD_CAR.
     */
    private suspend fun requireCarInfo() = getHasCarsUseCase().getOrDefault(false).not()

    fun onAcceptTerms() {
        viewModelScope.launch {
            try {
                termsRepository.setTermsAccepted(true)
            } catch (error: Exception) {
                postError(error)
                // Skipping onNext keeps the user on terms when saving acceptance failed.
                return@launch
            }

            try {
                onNext()
            } catch (error: Exception) {
                postError(error)
            }
        }
    }
}
