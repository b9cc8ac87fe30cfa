/*
 * Translates UI events into route events for the auto-answers screens. Init opens the list screen
 * and Back posts a generic back route. Any other event is ignored, and the view model keeps no
 * state of its own.
 */
package com.selmetec.youla.autoanswers

import com.selmetec.youla.autoanswers.ui.AutoAnswersRouteEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class AutoAnswersViewModel @Inject constructor() : BaseVm<ViewState>() {
    private fun openListScreen() {
        postEvent(AutoAnswersRouteEvent.OpenListScreen())
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                openListScreen()
            }
            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }
        }
    }
}
