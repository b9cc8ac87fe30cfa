/*
 * Immutable snapshot of a phone flow: number, mode, confirmation type and optional user; the
 * defaults start in Auth mode with an empty phone and the UNKNOWN type.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.auth.model.PhoneAuthMode.Auth
import com.selmetec.youla.auth.model.PhoneAuthMode.Edit
import com.selmetec.youla.auth.model.PhoneConfirmationType.UNKNOWN
import com.selmetec.youla.data.model.user.UserEntity

data class PhoneAuthState(
    val phone: String = "",
    val mode: PhoneAuthMode = PhoneAuthMode.Auth,
    val phoneConfirmationType: PhoneConfirmationType = UNKNOWN,
    val user: UserEntity? = null
) {
    /**
     * Both flags compare mode directly, so in Delete mode both are false.
     */
    val isAuthMode: Boolean
        get() = mode == Auth
    val isEditMode: Boolean
        get() = mode == Edit

}
