/*
 * Connects the tutorial screen to TutorialRepository for the viewed flag and emits a one-shot
 * completion event that the activity collects.
 */
package com.evvenor.ui.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvenor.domain.tutorial.repositories.TutorialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialViewModel @Inject constructor(private val repository: TutorialRepository) : ViewModel() {

    /**
     * There is no replay, so an emission with no active collector is dropped; the one extra buffer
     * slot lets emit return without waiting for a slow collector.
     */
    private val _onCompleteEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val onCompleteEvent: SharedFlow<Unit> = _onCompleteEvent.asSharedFlow()

    suspend fun getTutorialViewed() : Boolean = repository.getTutorialViewed()

    suspend fun setTutorialViewed(viewed: Boolean) = repository.setTutorialViewed(viewed)

    fun onComplete() {
        viewModelScope.launch {
            _onCompleteEvent.emit(Unit)
        }
    }
}
