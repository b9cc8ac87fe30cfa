package com.selmetec.youla.domain.interactors

import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable

/**
 * The UI event stream that the older payment screens (presentation.viewmodels) read from their
 * flow interactor. The packets flow feeds those screens and overrides it; flows that do not feed
 * them emit nothing.
 */
interface UiEventsInteractor {
    val uiEvents: Flowable<UIEvent>
        get() = Flowable.empty()
}
