/*
 * User and lifecycle inputs for the face verification view model; the state fragment sends Close,
 * CallSupport and the button events GotIt, Apply, Retry and Rebind.
 */
package com.selmetec.youla.faceverification.event

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.faceverification.FaceVerificationInitData

sealed class FaceVerificationUiEvent : UIEvent {

    class Init(val initData: FaceVerificationInitData?) : FaceVerificationUiEvent()

    /**
     * Unlike Init, this also carries whether a state screen was already open when the flow is
     * restored.
     */
    class Restore(
        val initData: FaceVerificationInitData?,
        val isStateOpened: Boolean
    ) : FaceVerificationUiEvent()

    class FaceFlowClosed(val isCanceled: Boolean) : FaceVerificationUiEvent()

    class Cancel : FaceVerificationUiEvent()

    class Close : FaceVerificationUiEvent()

    class Apply : FaceVerificationUiEvent()

    class Start : FaceVerificationUiEvent()

    class Retry : FaceVerificationUiEvent()

    class GotIt : FaceVerificationUiEvent()

    class Rebind : FaceVerificationUiEvent()

    class CallSupport : FaceVerificationUiEvent()

}
