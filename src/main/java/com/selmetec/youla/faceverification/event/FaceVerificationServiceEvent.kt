/*
 * Flow-level outcomes sent as service events: success, cancellation and a request to show call
 * support.
 */
package com.selmetec.youla.faceverification.event

import com.selmetec.youla.models.ServiceEvent

sealed class FaceVerificationServiceEvent : ServiceEvent {

    class FlowSuccess : FaceVerificationServiceEvent()

    class FlowCancel : FaceVerificationServiceEvent()

    class ShowCallSupport : FaceVerificationServiceEvent()
}
