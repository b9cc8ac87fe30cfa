// Stand-in for the VK Connect SDK's com.vk.silentauth.SilentAuthInfoUtils (the maker's own SDK): builds a found-account record
// from a silent token, and fingerprints an app's signing certificate (SHA-1, Base64 for this app, hex for another).
package com.vk.silentauth

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.util.Base64
import com.vk.auth.oauth.VkOAuthService
import com.vk.dto.common.id.UserId
import java.security.MessageDigest

object SilentAuthInfoUtils {

    @JvmStatic
    @JvmOverloads
    fun createSilentAuthInfo(
        silentToken: String,
        silentTokenUuid: String,
        silentTokenTtl: Int,
        externalOauthService: String? = null,
        phone: String? = null,
        firstName: String = "",
        lastName: String = "",
        photo50: String? = null,
        photo100: String? = null,
        photo200: String? = null
    ): SilentAuthInfo = SilentAuthInfo(
        userId = UserId.DEFAULT,
        uuid = silentTokenUuid,
        token = silentToken,
        expireTime = if (silentTokenTtl > 0) System.currentTimeMillis() + silentTokenTtl * 1000L else -1L,
        firstName = firstName,
        photo50 = photo50,
        photo100 = photo100,
        photo200 = photo200,
        lastName = lastName,
        phone = phone,
        extras = VkOAuthService.valueOfByServiceName(externalOauthService)?.write(Bundle())
    )

    /** Base64 of the SHA-1 of this app's first signing certificate, or null when it cannot be read. */
    @JvmStatic
    fun calculateDigest(context: Context): String? =
        signatureDigest(context, context.packageName)?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    /** Base64 of the SHA-1 of the given signing certificate, as [calculateDigest] gives it for this app. */
    @JvmStatic
    fun calculateDigestBase64(signature: Signature): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()), Base64.NO_WRAP)

    /** Upper-case hex of the SHA-1 of the given app's first signing certificate, or null when it is not installed. */
    @JvmStatic
    fun calculateDigestHex(context: Context, packageName: String): String? =
        signatureDigest(context, packageName)?.joinToString("") { "%02X".format(it) }

    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    private fun signatureDigest(context: Context, packageName: String): ByteArray? = try {
        val pm = context.packageManager
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        }
        signature?.let { MessageDigest.getInstance("SHA-1").digest(it.toByteArray()) }
    } catch (e: Exception) {
        null
    }
}
