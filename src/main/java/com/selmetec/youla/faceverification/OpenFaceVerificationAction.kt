/*
 * Parcelable action that carries the start data for opening face verification; its id is always
 * the fixed private constant.
 */
package com.selmetec.youla.faceverification

import com.selmetec.youla.actions.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class OpenFaceVerificationAction constructor(
    val initData: FaceVerificationInitData,
    override @Volatile var analytics: String? = null
) : Action {
    override val id: Int get() = ID

    companion object {
        private const val ID = -1
    }
}
