/*
 * Reads and writes auth-flow values as Intent or Bundle extras under fixed string keys. Each put
 * method pairs with an extract method that must use the same key, or the value is silently lost.
 */
package com.vk.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.odnoklassniki.contract.OkRoute
import com.vk.superapp.api.dto.auth.AuthPayload

object AuthIntentHelper {

    const val KEY_DISABLE_ENTER_PHONE_SCREEN = "disableEnterPhone"

    /**
     * Pairs with extractDeactivatedInfo, which reads these keys back from a Bundle such as this
     * Intent's extras.
     */
    fun createDeactivatedInfo(accessToken: String?, utilityTokens: UtilityTokens): Intent {
        return Intent()
            .putExtra("accessToken", accessToken)
            .putExtra("utilityTokens", utilityTokens)
    }

    fun extractAuthPayload(intent: Intent?): AuthPayload? {
        return intent?.getParcelableExtra("authPayload")
    }

    fun extractAuthResult(intent: Intent?): AuthResult? {
        return intent?.getParcelableExtra("authResult")
    }

    fun extractDeactivatedInfo(data: Bundle?): VkPassportRouterInfo? {
        // Returns null when there is no access token. Otherwise it builds the info with a null
        // second argument and empty meta info.
        return data?.getString("accessToken")?.let { accessToken ->
            VkPassportRouterInfo(
                accessToken,
                null,
                VkAuthMetaInfo.EMPTY,
                when {
                    // API 33 and later use the typed lookup; older versions cast the untyped
                    // result. A missing or wrongly typed value falls back to UtilityTokens.empty.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> data.getParcelable(
                        "utilityTokens",
                        UtilityTokens::class.java
                    )

                    else -> data.getParcelable<Parcelable>("utilityTokens") as? UtilityTokens
                } ?: UtilityTokens.empty
            )
        }
    }

    fun extractOkRoute(intent: Intent?): OkRoute? {
        return intent?.getParcelableExtra("ok_route_result")
    }

    fun extractOpenLoginPass(data: Bundle?): Boolean {
        // Comparing with true maps a null Bundle to false.
        return data?.getBoolean("openLoginPass", false) == true
    }

    fun putAuthPayload(intent: Intent, authPayload: AuthPayload?): Intent {
        return intent.putExtra("authPayload", authPayload)
    }

    fun putAuthResult(intent: Intent, authResult: AuthResult?): Intent {
        return intent.putExtra("authResult", authResult)
    }

    /**
     * The flag defaults to true, so calling without it disables the enter-phone screen.
     */
    fun putEnterPhoneScreen(intent: Intent, isDisabled: Boolean = true): Intent {
        return intent.putExtra(KEY_DISABLE_ENTER_PHONE_SCREEN, isDisabled)
    }

    fun putOkRoute(intent: Intent, okRoute: OkRoute?): Intent {
        return intent.putExtra("ok_route_result", okRoute)
    }

    fun putOpenLoginPass(intent: Intent, openLoginPass: Boolean): Intent {
        return intent.putExtra("openLoginPass", openLoginPass)
    }

    /**
     * Builds a fresh Intent carrying only this flag.
     */
    fun putOpenLoginPass(openLoginPass: Boolean): Intent =
        putOpenLoginPass(Intent(), openLoginPass)

}
