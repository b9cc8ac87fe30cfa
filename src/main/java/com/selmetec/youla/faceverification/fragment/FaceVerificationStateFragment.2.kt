package com.selmetec.youla.faceverification.fragment

import android.os.Bundle
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState

/**
 * The key is the simple class name, so the reading side must look the state up with that same key.
 */
fun createFaceVerificationStateFragment(state: FaceVerificationState) =
    FaceVerificationStateFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                FaceVerificationStateInitData::class.simpleName,
                FaceVerificationStateInitData(state)
            )
        }
    }
