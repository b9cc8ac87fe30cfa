/*
 * Holds only whether the face verification screen shows its loading indicator.
 */
package com.selmetec.youla.faceverification

import com.selmetec.youla.models.ViewState

data class FaceVerificationViewState(
    val loading: Boolean
) : ViewState
