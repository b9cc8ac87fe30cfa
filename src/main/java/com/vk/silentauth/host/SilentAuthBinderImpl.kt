/*
 * Serves silent-auth requests from other apps over Binder. getSilentAuthInfos checks the caller
 * (non-zero appId, non-null arguments, calling uid owning the named package, supplied digest equal
 * to that package's first signature digest), then asks the API for per-user service credentials
 * and turns them into SilentAuthInfo records. updateTokenByExtendedHash extends the host's current
 * access token when the exchange data names the signed-in user. Both methods block on network
 * calls and read shared auth state from superappAuth.
 */
package com.vk.silentauth.host

import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.RemoteException
import com.vk.api.sdk.VKApiCredentials
import com.vk.silentauth.ISilentAuthInfoProvider
import com.vk.silentauth.SilentAuthExchangeData
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.silentauth.SilentAuthProviderBridgeHolder
import com.vk.stat.sak.model.builders.DebugStatsEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SilentAuthBinderImpl(
    private val context: Context,
    private val packageManager: PackageManager
) : ISilentAuthInfoProvider.Stub() {

    @Suppress("DEPRECATION")
    override fun getSilentAuthInfos(
        appId: Int,
        packageName: String?,
        digestHash: String?,
        uuid: String?,
        sdkApiVersion: String?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): List<SilentAuthInfo> {
        // The start event, carrying the cold-start flag, is sent before any argument check, so
        // rejected calls are logged too.
        DebugStatsEventBuilder(
            item = SchemeStatSak.TypeDebugStatsItem(
                "superappkit_silent_auth_start", value = JSONObject().put(
                    "is_cold_start",
                    SilentAuthService.isColdStart()
                ).toString()
            )
        ).buildAndSend()
        val apkInfo = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)
        // Only the first signature of the package whose name matches the caller's claimed
        // packageName is used; a missing package or signature leaves the digest null.
        val firstSignature = apkInfo.find { it.packageName == packageName }?.signatures?.firstOrNull()
        val apkCalculatedDigest = firstSignature
            ?.let(SilentAuthInfoUtils::calculateDigestBase64)
        if (appId == 0) {
            throw RemoteException("appId should not be 0")
        }
        if (packageName == null || digestHash == null || uuid == null) {
            throw RemoteException("None of the arguments (packageName, digestHash, uuid) should not be null")
        }
        // The calling uid comes from the Binder transaction, so a caller cannot pass in a package
        // name its uid does not own.
        val uid = Binder.getCallingUid()
        val packagesByUids = packageManager.getPackagesForUid(uid)
        if (packagesByUids?.contains(packageName) != true) {
            throw RemoteException("We can't recognize you")
        }
        // With a null computed digest this check fails whenever a digest was given, and a null
        // digest was already rejected above.
        if (digestHash != apkCalculatedDigest) {
            throw RemoteException("Invalid apk hash. Don't try to trick me ;)")
        }
        val currentUserId = superappAuth.getAuth().userId
        val isUnknownDigest = apkCalculatedDigest == null
        val usersIdList = SilentAuthProviderBridgeHolder.silentAuthProviderBridge?.getUsersIdList(context)
        val authServiceInfos: List<SilentAuthInfo> = when {
            // No request is made when the host has neither a signed-in user nor any
            // bridge-provided users.
            isUnknownDigest || (!superappAuth.isLoggedIn() && usersIdList.isNullOrEmpty()) -> {
                emptyList()
            }
            else -> {
                val ts = System.currentTimeMillis()
                val allUsers = usersIdList.orEmpty()
                // blockingGet holds this Binder thread until the API answers; a failed request
                // propagates out of the call.
                val response = superappApi.auth.authGetCredentialsForServiceMulti(
                    appId,
                    packageName,
                    ts.toString(),
                    apkCalculatedDigest!!,
                    SilentAuthProviderBridgeHolder.silentAuthProviderBridge?.getExchangeTokens(context),
                    clientDeviceId,
                    clientExternalDeviceId
                ).blockingGet()
                val errUsers = response.errors
                // Check on prepopulated accounts
                val prepopulatedAccounts = allUsers.toMutableList().apply {
                    // Errors are walked from the end so each removeAt leaves the indices of
                    // earlier errors unchanged. Example: users [A, B, C] with an error at index 1
                    // and no success entry for 1 gives [A, C].
                    errUsers.reversed().forEach { err ->
                        val isValidAccount = response.success.find { it.index == err.index } != null
                        if (!isValidAccount) {
                            removeAt(err.index)
                        }
                    }
                }
                // Success entries are sorted by index and renumbered from 0 so they line up with
                // the pruned account list; in the example, successes 0 and 2 become 0 and 1 and
                // pair with A and C. An empty account list assigns every token to the current
                // user.
                response.success.sortedBy { it.index }.mapIndexed { index, authSilentTokenIndexedModel ->
                        authSilentTokenIndexedModel.copy(index = index) to
                            (if (prepopulatedAccounts.isEmpty()) currentUserId else prepopulatedAccounts[index])
                    }.map { (tokenModel, infoOwner) ->
                        val silentToken = tokenModel.token
                        // Expiry is ts plus ttl converted to milliseconds, or -1 when ttl is
                        // absent or not positive; ttl 3600 gives ts + 3,600,000. Priority is
                        // weight plus the user count minus the renumbered index, so earlier
                        // entries rank higher, and 0 when weight is absent.
                        SilentAuthInfo(
                            infoOwner,
                            silentToken.uuid.orEmpty(),
                            silentToken.token,
                            silentToken.ttl?.takeIf { it > 0 }?.let { TimeUnit.SECONDS.toMillis(it.toLong()) + ts } ?: -1L,
                            silentToken.firstName,
                            silentToken.photo50.orEmpty(),
                            silentToken.photo100.orEmpty(),
                            silentToken.photo200.orEmpty(),
                            silentToken.lastName,
                            silentToken.phone.orEmpty(),
                            priority = silentToken.weight?.plus(allUsers.size - tokenModel.index) ?: 0,
                            userHash = silentToken.userHash.orEmpty(),
                            appId = SuperappApiCore.apiAppId,
                            phoneToActualize = silentToken.phoneToActualize
                        )
                    }
            }
        }
        return authServiceInfos
    }

    override fun updateTokenByExtendedHash(extendedSilentAuthInfo: Bundle?) {
        val extendedInfo = SilentAuthExchangeData.getExchangeDataFromBundle(extendedSilentAuthInfo)
        val userId = superappAuth.getAuth().userId
        val accessToken = superappAuth.getAuth().accessToken
        // Nothing happens unless a current access token exists, the bundle parses and its userId
        // equals the signed-in user's id; an empty result from the extend call also leaves the
        // token unchanged.
        if (accessToken != null && extendedInfo != null && extendedInfo.userId == userId) {
            superappApi.auth.extendProvidedToken(
                accessToken,
                extendedInfo.hash,
                extendedInfo.uuid,
                extendedInfo.clientDeviceId,
                extendedInfo.clientExternalDeviceId
            ).firstElement().blockingGet()?.let { result ->
                superappAuth.updateAccessToken(
                    VKApiCredentials(
                        result.accessToken,
                        result.secret,
                        result.expiresIn,
                        result.createdMs,
                        result.uid,
                        result.utilityTokens
                    )
                )
            }
        }
    }
}
