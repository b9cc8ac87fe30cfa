/*
 * Checks a validation response for a flow and shows a success snackbar; image URL and username are
 * nullable.
 */
package com.vk.silentauthbylogin.presentation

import android.app.Activity
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse

interface SilentAuthByLoginRouter {

    fun hasFlowInResponse(response: VkAuthValidateAccountResponse): Boolean

    fun showSuccessSnackbar(
        activity: Activity,
        imageUrl: String?,
        username: String?
    )
}
