/*
 * Listens to the common channel's centrifuge events and emits a FaceVerificationState each time a
 * face status message arrives. Each status is mapped through FaceStatusMapper, and unrelated
 * events are dropped instead of ending the stream.
 */
package com.selmetec.youla.faceverification.domain.interactor

import selmetec.com.centrifuge.v1.data.Event

import com.selmetec.youla.channels.ChannelManager
import com.selmetec.youla.channels.asCentrifugeEvents
import com.selmetec.youla.faceverification.domain.mapper.FaceStatusMapper
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import com.selmetec.youla.base.utils.ktx.getIntOrNull

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

class FaceVerificationStatusChangesProvider @Inject constructor(
    private val channelManager: ChannelManager,
    private val faceStatusMapper: FaceStatusMapper,
) {

    fun statusChanges(): Flowable<FaceVerificationState> {
        return channelManager.getCommonChannel()
            .channelEvents
            .asCentrifugeEvents()
            .flatMapMaybe { event ->
                Maybe.fromCallable {
                    // Null is returned for any event that is not a received message, whose event
                    // field is not user:face_status, or that has no integer status.
                    // Maybe.fromCallable then completes empty, so flatMapMaybe skips that event.
                    return@fromCallable if (event is Event.MessageReceived) {
                        event.data.takeIf {
                            it.getString("event") == "user:face_status"
                        }?.getIntOrNull("status")?.toInt()?.let(faceStatusMapper::map)
                    } else {
                        null
                    }
                }
            }
    }
}
