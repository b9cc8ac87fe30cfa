/*
 * Declares what a call screen's view model reads and triggers. It observes states and
 * serviceEvents as Rx streams and reads direction and analytics data. It reports permission and
 * screen lifecycle changes, forwards button clicks and sends camera permission analytics events.
 * withVideo is the only writable property.
 */
package com.selmetec.youla.p2p.interactor

import com.selmetec.youla.p2p.model.P2PAnalyticsParams

import io.reactivex.Observable

interface P2pInteractorForViewModel {
    val states: Observable<P2pCallState>
    val serviceEvents: Observable<P2pInteractorServiceEvent>

    val isOutgoing: Boolean
    val isOpponentHasVideo: Boolean

    val analyticsParams: P2PAnalyticsParams

    var withVideo: Boolean

    fun permissionGranted()
    fun permissionDenied()
    fun permissionShowed()
    fun screenVisible()
    fun screenInvisible()
    fun screenDestroyed()
    fun restore()

    fun clickHungUp()
    fun clickAudio()
    fun clickSpeaker()
    fun clickVideo()
    fun clickCancel()
    fun clickClose()

    fun clickCall()
    fun clickSpace()
    fun clickAccept()
    fun switchCamera()
    fun clickDummy()

    fun sendVideoButtonClickEvent()
    fun sendCameraPermissionShowedEvent()
    fun sendCameraPermissionGrantedEvent()
    fun sendCameraPermissionDeniedEvent()
    fun sendCameraPermissionCancelEvent()

    fun hasCall(): Boolean
}
