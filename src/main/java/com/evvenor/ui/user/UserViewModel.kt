/*
 * Keeps the entered name and phone number as state flows and derives form validity from them. On
 * save it stores them through UserRepository. onSave writes a User inside a progress action, then
 * signals onCompleteEvent, or posts the error if the write throws.
 */
package com.evvenor.ui.user

import androidx.lifecycle.viewModelScope
import com.evvenor.domain.logging.Logger
import com.evvenor.domain.user.models.User
import com.evvenor.domain.user.repositories.UserRepository
import com.evvenor.ui.BaseViewModel
import com.evvenor.utils.PhoneNumberValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class UserViewModel @Inject constructor(logger: Logger, private val repository: UserRepository): BaseViewModel(logger) {
    private val validator = PhoneNumberValidator()
    private val _username = MutableStateFlow("")
    val username = _username.asStateFlow()

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber = _phoneNumber.asStateFlow()
    /**
     * True only when the name is non-empty and the validator accepts the number as Canadian.
     * Lazily starts only on the first collector and reads false until then.
     */
    val isValid: StateFlow<Boolean> = combine(username, phoneNumber) { name, phone ->
        name.isNotEmpty() && validator.isCanadianPhoneNumber(phone)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * A one-slot buffer lets emit return without waiting for a slow collector. With no collector,
     * the event is dropped.
     */
    private val _onCompleteEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val onCompleteEvent: SharedFlow<Unit> = _onCompleteEvent.asSharedFlow()

    fun onNameChange(value: String) {
        _username.value = value
    }

    fun onNumberChange(value: String) {
        _phoneNumber.value = value
    }

    suspend fun setUser(user: User) {
        repository.setUser(user)
    }

    suspend fun getUser() = repository.getUser()

    fun onSave() {
        launchProgressAction {
            try {
                repository.setUser(User(_username.value, _phoneNumber.value))
                // Runs only after setUser returns, so a failed save goes to postError instead of
                // this event.
                _onCompleteEvent.emit(Unit)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }
}
