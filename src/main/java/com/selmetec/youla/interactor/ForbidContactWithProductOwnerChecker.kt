/*
 * Decides whether contacting a product's owner is forbidden by combining an AB test flag, the
 * owner's blacklist status for the chosen action, and the current user's authorisation and phone.
 */
package com.selmetec.youla.interactor

import android.content.Context
import com.selmetec.youla.dome.models.SuspectAction
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.BlackListUtils
import com.selmetec.youla.utils.ktx.hasPhoneNumber
import javax.inject.Inject

class ForbidContactWithProductOwnerChecker @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {
    fun isContactWithProductOwnerForbid(
        context: Context,
        owner: UserEntity,
        suspectAction: SuspectAction
    ): Boolean {
        val allowCallOrChatWithoutPhone: Boolean =
            abConfigProvider.provideAbTestConfig().tests.allowWriteCallIfNoPhone
        val isForbiddenForInactiveSeller = !allowCallOrChatWithoutPhone
        val blacklistStatus = owner.blacklistStatus

        // Chat, call and safe deal each pass their own code to BlackListUtils.isBlackListed; any
        // other action yields false.
        val canContactWithSellerAccordingToBlackLists =
            when (suspectAction) {
                SuspectAction.CHAT -> BlackListUtils.isBlackListed(context, blacklistStatus, 2, false)
                SuspectAction.CALL -> BlackListUtils.isBlackListed(context, blacklistStatus, 1, false)
                SuspectAction.SAFE_DEAL -> BlackListUtils.isBlackListed(context, blacklistStatus, 3, false)
                else -> false
            }

        // All four must hold: the flag is off, the blacklist check is false, the user is
        // authorised, and the user is null or has no phone number.
        return isForbiddenForInactiveSeller
                && !canContactWithSellerAccordingToBlackLists
                && currentUserInfoProvider.isAuthorised()
                && currentUserInfoProvider.user?.hasPhoneNumber() != true
    }
}
