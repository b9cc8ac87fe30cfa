/*
 * Wraps a FaceVerificationState in a Parcelable, generated by Parcelize, so it can travel through
 * a Bundle.
 */
package com.selmetec.youla.faceverification.fragment

import android.os.Parcelable
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import kotlinx.parcelize.Parcelize

@Parcelize
class FaceVerificationStateInitData(val state: FaceVerificationState) : Parcelable
