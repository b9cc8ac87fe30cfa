/*
 * Decides whether contacting a product owner should be blocked for the current user. It combines
 * an A/B config flag, the owner's blacklist status for the chosen action, and the current user's
 * authorisation and phone number, reading all of them fresh on each call.
 */
package com.selmetec.youla.features.user.domain

import android.content.Context
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.utils.BlackListUtils
import com.selmetec.youla.utils.ktx.hasPhoneNumber
import javax.inject.Inject

class ForbidContactWithProductOwnerChecker @Inject constructor(
        private val abConfigProvider: AbConfigProvider,
        private val currentUserInfoProvider: CurrentUserInfoProvider) {

    fun isContactWithProductOwnerForbid(
            context: Context,
            owner: LegacyUserEntity,
            suspectAction: SuspectAction

    ): Boolean {
        val isAllowFromABConfig: Boolean = abConfigProvider.provideAbTestConfig().tests.allowWriteCallIfNoPhone
        val userBlacklistStatus = owner.blacklistStatus


        // Blacklist action codes: 2 for chat, 1 for call, 3 for safe deal
        val isChatBlackListed = when (suspectAction) {
            // For chat, call and safe deal the owner's blacklistStatus must be non-null, or the !!
            // throws; any other action counts as not blacklisted.
            SuspectAction.CHAT -> BlackListUtils.isBlackListed(
                    context,
                    userBlacklistStatus!!,
                    2,
                    false
            )
            SuspectAction.CALL -> BlackListUtils.isBlackListed(
                    context,
                    userBlacklistStatus!!,
                    1,
                    false
            )
            SuspectAction.SAFE_DEAL -> BlackListUtils.isBlackListed(
                    context,
                    userBlacklistStatus!!,
                    3,
                    false
            )
            else -> false
        }
        // A missing current user is treated as having no phone.
        val hasPhone = currentUserInfoProvider.getUser()?.hasPhoneNumber() ?: false

        // Contact is forbidden only when all four hold: flag off, owner not blacklisted, user
        // authorised and no phone gives true, and flipping any one gives false.
        return !isAllowFromABConfig && !isChatBlackListed && currentUserInfoProvider.isAuthorised() && !hasPhone
    }
}
