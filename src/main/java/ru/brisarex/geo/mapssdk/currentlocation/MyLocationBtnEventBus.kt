/*
 * Bus for button events that starts at None; each post method sets one fixed event as the latest,
 * and the handler is passed to the base class.
 */
package ru.brisarex.geo.mapssdk.currentlocation

import android.os.Handler
import ru.brisarex.geo.mapssdk.eventbus.AbstractEventBus

class MyLocationBtnEventBus(
    callbackHandler: Handler,
) : AbstractEventBus<MyLocationBtnEvent>(callbackHandler, MyLocationBtnEvent.None) {

    fun postButtonClicked() {
        setLatestEvent(MyLocationBtnEvent.ButtonClicked)
    }

    fun postInitialized() {
        setLatestEvent(MyLocationBtnEvent.Initialized)
    }
}
