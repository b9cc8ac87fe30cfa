/*
 * Base view model for error screens. onCloseClicked wraps the subclass's type in an Event and
 * posts it on close, which SNSBaseErrorFragment observes and hands to the activity.
 */
package com.ixrevan.sns.presentation.screen.error

import androidx.lifecycle.LiveData
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

abstract class SNSBaseErrorViewModel(commonRepository: CommonRepository): SNSBaseViewModel(commonRepository) {
    /**
     * The mutable source stays private, and close exposes it read-only to observers.
     */
    private val closeEvent = ActionLiveData<Event<Error>>()
    val close: LiveData<Event<Error>> = closeEvent
    abstract val type: Error

    fun onCloseClicked() {
        closeEvent.value = Event(type)
    }
}
