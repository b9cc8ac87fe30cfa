/*
 * Converts signed-in sessions between the session-management domain model (Session.Authorized and
 * its Related subtype) and the SDK, auth-result, account-manager and refresh-token shapes. Each
 * mapper copies the token value, lifetime, creation time and user id. Every mapper out of a
 * Session sets the secret to null, and most mappers into a plain Session.Authorized force the
 * NORMAL profile type. Related sessions carry a master account id, which the account-manager
 * mappers pass through asRelated on the way out and asRelatedSession on the way back.
 */
package com.vk.auth.multiaccount

import android.os.Bundle

import com.vk.accountmanager.data.AccountManagerData
import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.api.generated.auth.dto.AuthRefreshTokenDto
import com.vk.api.generated.auth.dto.AuthRefreshUserSessionDto
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.auth.UtilityToken
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.AccessToken
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.UserData

import kotlin.jvm.JvmName

/**
 * The list index becomes the ordinal, so the first session gets clientLocalId 0, the second 1, and
 * so on; reordering the list changes the local ids.
 */
fun List<Session.Authorized>.asInternalData() =
    mapIndexed { index, session ->
        session.asInternalData(index)
    }

/**
 * clientName is the user id's string form, and masterAccountId is filled only when this session is
 * a Related instance, otherwise null.
 */
fun Session.Authorized.asInternalData(ordinal: Int) = VkAuthSyncManager.AuthDataInternal(
    credentials = asCredentials(),
    clientName = userData.userId.toString(),
    clientLocalId = ordinal,
    accountProfileType = userData.profileType,
    masterAccountId = asRelated()?.masterAccountId
)

/**
 * The login is the numeric user id as text, and no secret is stored; utility tokens are not
 * carried into AccountManagerData.
 */
fun Session.Authorized.asAccountManagerData(ordinal: Int, exchangeToken: String) = AccountManagerData(
    uid = userData.userId,
    login = userData.userId.value.toString(),
    accessToken = token.value,
    secret = null,
    expiresInSec = token.expiresInSec,
    createdMs = token.createdMs,
    accountLocalId = ordinal,
    exchangeToken = exchangeToken,
    accountProfileType = userData.profileType,
    masterAccountId = asRelated()?.masterAccountId
)

/**
 * JvmName gives this List extension its own JVM method name, since extensions on List with
 * different element types erase to the same signature.
 */
@JvmName("asAuthorizedSessionAccountManager")
fun List<AccountManagerData>.asAuthorizedSessions(shouldUseRealProfileType: Boolean = false) = map { it.asAuthorizedSession(shouldUseRealProfileType) }

/**
 * AccountManagerData holds no utility tokens, so the result always has an empty UtilityTokens set.
 */
fun AccountManagerData.asAuthorizedSession(shouldUseRealProfileType: Boolean = false) = Session.Authorized(
    token = AccessToken(
        value = accessToken,
        expiresInSec = expiresInSec,
        createdMs = createdMs
    ),
    userData = UserData(
        userId = uid,
        profileType = if (shouldUseRealProfileType) {
            // Only when the caller passes true does the stored profile type survive.
            accountProfileType
        } else {
            // By default every stored account comes back as NORMAL, whatever type was saved.
            AccountProfileType.NORMAL
        }
    ),
    utilityTokens = UtilityTokens(emptyList())
)

/**
 * A stored account becomes Related only if it has a master account id and a non-NORMAL profile
 * type; for example, a NORMAL account with a master id still maps to null.
 */
fun AccountManagerData.asRelatedSession(): Session.Authorized.Related? = masterAccountId?.let {
    if (accountProfileType != AccountProfileType.NORMAL)
        Session.Authorized.Related(
            token = AccessToken(
                value = accessToken,
                expiresInSec = expiresInSec,
                createdMs = createdMs
            ),
            userData = UserData(
                userId = uid,
                profileType = accountProfileType
            ),
            masterAccountId = it
        )
    else null
}

/**
 * Any Authorized session, Related ones included, is rebuilt as a plain Authorized with profile
 * NORMAL, so the master account id is dropped; null or non-authorized sessions give null.
 */
fun Session?.asAuthorized() = if (this is Session.Authorized)
    Session.Authorized(
        token = AccessToken(
            value = token.value,
            expiresInSec = token.expiresInSec,
            createdMs = token.createdMs
        ),
        userData = UserData(
        userId = userData.userId,
        profileType = AccountProfileType.NORMAL
        ),
        utilityTokens = utilityTokens
    )
else null

/**
 * Safe cast: gives null for a null session, a plain Authorized session, or any other session kind.
 */
fun Session?.asRelated() = this as? Session.Authorized.Related

/**
 * The metadata bundle is passed through unchanged, for example one built by metadataOf.
 */
fun Session.Authorized.asAuthResult(metadata: Bundle? = null) = AuthResult(
    accessToken = token.value,
    uid = userData.userId,
    expiresIn = token.expiresInSec,
    createdMs = token.createdMs,
    metadata = metadata,
    utilityTokens = utilityTokens
)

fun AuthResult.asAuthorizedSession() = Session.Authorized(
    token = AccessToken(
        value = accessToken,
        expiresInSec = expiresIn,
        createdMs = createdMs
    ),
    userData = UserData(
        userId = uid,
        profileType = AccountProfileType.NORMAL
    ),
    utilityTokens = utilityTokens
)

fun AuthResult.asRelatedSession(accountProfileType: AccountProfileType, masterAccountId: UserId) = Session.Authorized.Related(
    token = AccessToken(
        value = accessToken,
        expiresInSec = expiresIn,
        createdMs = createdMs
    ),
    userData = UserData(
        userId = uid,
        profileType = accountProfileType
    ),
    masterAccountId = masterAccountId
)

/**
 * A missing access token becomes an empty value with expiry 0, and createdMs is the time of
 * mapping, so the lifetime is counted from now; userSession entries become utility tokens.
 */
fun AuthRefreshTokenDto.asAuthorizedSession() = Session.Authorized(
    token = AccessToken(
        value = accessToken?.token.orEmpty(),
        expiresInSec = accessToken?.expiresIn ?: 0,
        createdMs = System.currentTimeMillis()
    ),
    userData = UserData(
        userId = userId,
        profileType = AccountProfileType.NORMAL
    ),
    utilityTokens = this.userSession?.asUtilityTokens() ?: UtilityTokens.empty
)

/**
 * Uses the same defaults as asAuthorizedSession above, but a Related session receives no utility
 * tokens.
 */
fun AuthRefreshTokenDto.asRelatedSession(masterAccountId: UserId, accountProfileType: AccountProfileType) = Session.Authorized.Related(
    token = AccessToken(
        value = accessToken?.token.orEmpty(),
        expiresInSec = accessToken?.expiresIn ?: 0,
        createdMs = System.currentTimeMillis()
    ),
    userData = UserData(
        userId = userId,
        profileType = accountProfileType
    ),
    masterAccountId = masterAccountId
)

/**
 * Unlike the Session-based mappers, this keeps the secret from the AuthResult.
 */
fun AuthResult.asVKApiCredentials() = VKApiCredentials(
    accessToken = accessToken,
    secret = secret,
    expiresInSec = expiresIn,
    createdMs = createdMs,
    userId = uid,
    utilityTokens = utilityTokens
)

fun Session.Authorized.asCredentials() = VKApiCredentials(
    accessToken = token.value,
    secret = null,
    expiresInSec = token.expiresInSec,
    createdMs = token.createdMs,
    userId = userData.userId,
    utilityTokens = utilityTokens
)

@JvmName("asCredentialsSessionAuthorized")
fun List<Session.Authorized>.asCredentials() = map { it.asCredentials() }

fun VKAccessToken.asAuthorizedSession() = Session.Authorized(
    token = AccessToken(
        value = accessToken,
        expiresInSec = expiresInSec,
        createdMs = createdMs
    ),
    userData = UserData(
        userId = userId,
        profileType = AccountProfileType.NORMAL
    ),
    utilityTokens = utilityTokens
)

/**
 * A Session has no secret, so the token is built with a null one.
 */
fun Session.Authorized.asVkAccessToken() = VKAccessToken(
    userId = userData.userId,
    accessToken = token.value,
    secret = null,
    expiresInSec = token.expiresInSec,
    createdMs = token.createdMs,
    utilityTokens = utilityTokens
)
/**
 * The AuthResult's secret is dropped here, unlike in asVKApiCredentials.
 */
fun AuthResult.asVkAccessToken() = VKAccessToken(
    userId = uid,
    accessToken = accessToken,
    secret = null,
    expiresInSec = expiresIn,
    createdMs = createdMs,
    utilityTokens = utilityTokens
)
fun VKAccessToken.asVKApiCredentials() = VKApiCredentials(
    accessToken = accessToken,
    secret = secret,
    expiresInSec = expiresInSec,
    createdMs = createdMs,
    userId = userId,
    utilityTokens = utilityTokens
)

/**
 * Each element is stamped with the current time as it is mapped, and missing tokens fall back to
 * an empty value and 0 expiry.
 */
fun List<AuthRefreshTokenDto>.asVkAccessToken() = map {
    VKAccessToken(
        userId = it.userId,
        accessToken = it.accessToken?.token.orEmpty(),
        secret = null,
        expiresInSec = it.accessToken?.expiresIn ?: 0,
        createdMs = System.currentTimeMillis(),
        utilityTokens = (it.userSession?.asUtilityTokens() ?: UtilityTokens.empty)
    )
}

fun List<AuthRefreshUserSessionDto>.asUtilityTokens() = UtilityTokens(map {
    // Each session entry's targetKey becomes the token's apiName.
    UtilityToken(apiName = it.targetKey, value = it.token)
})
