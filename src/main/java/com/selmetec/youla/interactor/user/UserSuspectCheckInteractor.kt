/*
 * Decides which verification a user must pass before a suspect action: creating a product,
 * SAFE_DEAL, a call or a chat. isUserSuspect fetches the current user and skips the restriction
 * lookup when either side is b2bWithManager. Otherwise it asks UserRestrictionsInteractor whether
 * that action is restricted. It then combines that flag with a synchronous phone check into a
 * RequiredVerifyType. The phone check reads currentUserInfoProvider.user directly, not the user
 * emitted by the Single.
 */
package com.selmetec.youla.interactor.user

import android.content.Context

import com.selmetec.youla.dome.domain.interactor.UserRestrictionsInteractor
import com.selmetec.youla.dome.models.SuspectAction
import com.selmetec.youla.interactor.ForbidContactWithProductOwnerChecker
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.suspectAction.RequiredVerifyType
import com.selmetec.youla.utils.ktx.hasPhoneNumber

import io.reactivex.Single

import javax.inject.Inject

class UserSuspectCheckInteractor @Inject constructor(
    private val userRestrictionsInteractor: UserRestrictionsInteractor,
    private val forbidContactWithProductOwnerChecker: ForbidContactWithProductOwnerChecker,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {

    fun isUserSuspect(
        context: Context,
        owner: UserEntity?,
        suspectAction: SuspectAction
    ): Single<RequiredVerifyType> = currentUserInfoProvider
        .getUserSingle()
        .flatMap { currentUser ->
            if (currentUser.b2bWithManager || isOwnerB2bWithManager(owner))
                // A b2bWithManager party counts as not restricted, so this path can only end in
                // NONE or PHONE.
                Single.just(false)
            else
                isActionRestricted(currentUser.id, suspectAction)
        }
        .map { isUserWrong ->
            val isPhoneWrong = isVerificationRequired(owner, context, suspectAction)

            // Example: CREATE_PRODUCT always makes the first flag true, so the result is NONE when
            // the action is not restricted and FACE when it is.
            when {
                isPhoneWrong && !isUserWrong -> RequiredVerifyType.NONE
                !isPhoneWrong && !isUserWrong -> RequiredVerifyType.PHONE
                isPhoneWrong && isUserWrong -> RequiredVerifyType.FACE
                else -> RequiredVerifyType.PHONE_AND_FACE
            }
        }

    /**
     * The when is exhaustive over SuspectAction with no else, so adding a constant requires a new
     * branch here.
     */
    private fun isActionRestricted(userId: String, suspectAction: SuspectAction): Single<Boolean> {
        return when (suspectAction) {
            SuspectAction.CREATE_PRODUCT -> userRestrictionsInteractor.isProductCreateRestricted(
                userId
            )
            SuspectAction.SAFE_DEAL -> userRestrictionsInteractor.isSafeDealCreateRestricted(userId)
            SuspectAction.CALL -> userRestrictionsInteractor.isContactInfoRequestRestricted(userId)
            SuspectAction.CHAT -> userRestrictionsInteractor.isChatOpenRestricted(userId)
        }
    }

    /**
     * True if any clause holds. With a null owner the forbidden check is false, so its negation
     * makes the whole result true for every action.
     */
    private fun isVerificationRequired(
        owner: UserEntity?,
        context: Context,
        suspectAction: SuspectAction
    ): Boolean = suspectAction == SuspectAction.CREATE_PRODUCT ||
                    isOwnerB2bWithManager(owner) ||
                    isCurrentUserB2bWithManager() ||
                    !isContactWithOwnerForbidden(owner, context, suspectAction) ||
                    hasCurrentUserPhoneNumber()

    private fun isContactWithOwnerForbidden(
        owner: UserEntity?,
        context: Context,
        suspectAction: SuspectAction
    ) = owner != null && forbidContactWithProductOwnerChecker.isContactWithProductOwnerForbid(
        context, owner, suspectAction)

    private fun isCurrentUserB2bWithManager() = currentUserInfoProvider.user?.b2bWithManager == true

    private fun hasCurrentUserPhoneNumber(): Boolean {
        val currentUser = currentUserInfoProvider.user
        return currentUser != null && currentUser.hasPhoneNumber()
    }

    private fun isOwnerB2bWithManager(owner: UserEntity?) =
        owner != null && owner.isB2bWithManager
}
