/*
 * Turns a numeric face verification status into a FaceVerificationState. Each listed code maps to
 * exactly one state, and any other number, for example 5000, throws IllegalStateException instead
 * of falling back to a default state.
 */
package com.selmetec.youla.faceverification.domain.mapper

import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import javax.inject.Inject

class FaceStatusMapper @Inject constructor() {

    /**
     * The codes are all distinct, so case order does not matter: 4301 and 4302 give the two
     * already-used variants, while plain 4300 gives the general one.
     */
    fun map(status: Int): FaceVerificationState {
        return when (status) {
            1000 -> FaceVerificationState.NOT_STARTED
            2000 -> FaceVerificationState.PENDING
            2001 -> FaceVerificationState.PENDING_REBIND
            4100 -> FaceVerificationState.VERIFIED
            3000 -> FaceVerificationState.ERROR
            3001 -> FaceVerificationState.ERROR_RETRY
            3002 -> FaceVerificationState.ERROR_NO_RETRY
            4301 -> FaceVerificationState.FACE_IS_ALREADY_USED_BY_ACTIVE_ACCOUNT
            4302 -> FaceVerificationState.FACE_IS_ALREADY_USED_BY_BANNED_ACCOUNT
            4300 -> FaceVerificationState.FACE_IS_ALREADY_USED
            4200 -> FaceVerificationState.FACE_BANNED
            else -> throw IllegalStateException("Unknown status: $status")
        }
    }
}
