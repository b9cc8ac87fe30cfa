/*
 * Routes the face verification flow can request: OpenFaceSdk keeps the Source that came before it,
 * State carries the FaceVerificationState to show, Close carries the final FaceVerificationResult,
 * and CloseFaceSdk and Politics carry no data.
 */
package com.selmetec.youla.faceverification.event

import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.faceverification.FaceVerificationResult
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import com.selmetec.youla.presentation.events.RouteEvent

sealed class FaceVerificationRouteEvent : RouteEvent {

    class OpenFaceSdk(val prevSource: Source) : FaceVerificationRouteEvent()

    class CloseFaceSdk : FaceVerificationRouteEvent()

    class State(val state: FaceVerificationState) : FaceVerificationRouteEvent()

    class Politics : FaceVerificationRouteEvent()

    class Close(val result: FaceVerificationResult) : FaceVerificationRouteEvent()

}
