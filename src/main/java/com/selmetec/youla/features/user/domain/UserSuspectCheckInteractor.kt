/*
 * Decides whether the current user must confirm a phone number before acting on a product owner's
 * item. The current user is fetched and checked against server-side restrictions for the given
 * action, and that check is skipped when either side is B2B with a manager. The restriction result
 * is then combined with canSkipVerification, which reads the user synchronously again from
 * CurrentUserInfoProvider. NONE is returned only when skipping is allowed and there is no
 * restriction; every other case gives PHONE.
 */
package com.selmetec.youla.features.user.domain

import android.content.Context
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.dome.domain.interactor.UserRestrictionsInteractor
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.utils.ktx.hasPhoneNumber
import io.reactivex.Single
import javax.inject.Inject

class UserSuspectCheckInteractor @Inject constructor(
    private val userRestrictionsInteractor: UserRestrictionsInteractor,
    private val forbidContactWithProductOwnerChecker: ForbidContactWithProductOwnerChecker,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {

    /**
     * Проверяет является ли пользователь подозрительным по какому-либо ограничению
     * @param context: [Context]
     * @param owner: [LegacyUserEntity] владелец товара
     * @param suspectAction: [SuspectAction] действие для которого проверяется ограничение
     * @return [Single] с [RequiredVerifyType]
     */
    fun isUserSuspect(
        context: Context,
        owner: LegacyUserEntity?,
        suspectAction: SuspectAction
    ): Single<RequiredVerifyType> {
        return currentUserInfoProvider.getUserSingle()
            .flatMap { user -> checkUserRestriction(owner, suspectAction, user) }
            .map { isRestricted ->
                val requestVerifyType = if (canSkipVerification(owner, context, suspectAction) && !isRestricted) {
                    RequiredVerifyType.NONE

                } else {
                    RequiredVerifyType.PHONE
                }

                requestVerifyType
            }
    }

    private fun checkUserRestriction(
        entity: LegacyUserEntity?,
        suspectAction: SuspectAction,
        user: UserEntity
    ): Single<Boolean> {
        // A B2B-with-manager user or owner is treated as unrestricted without querying
        // UserRestrictionsInteractor.
        return if (user.b2bWithManager || isOwnerB2b(entity)) {
            Single.just(false)
        } else {
            checkRestriction(user.id, suspectAction)
        }
    }

    private fun checkRestriction(
        userId: String,
        suspectAction: SuspectAction
    ): Single<Boolean> {
        // The when is exhaustive over SuspectAction, so adding a new action fails to compile until
        // it is mapped here.
        return when (suspectAction) {
            SuspectAction.CREATE_PRODUCT -> userRestrictionsInteractor.isProductCreateRestricted(userId)
            SuspectAction.SAFE_DEAL -> userRestrictionsInteractor.isSafeDealCreateRestricted(userId)
            SuspectAction.CALL -> userRestrictionsInteractor.isContactInfoRequestRestricted(userId)
            SuspectAction.CHAT -> userRestrictionsInteractor.isChatOpenRestricted(userId)
        }
    }

    /**
     * Any one condition permits skipping, so CREATE_PRODUCT depends only on restrictions. For CHAT
     * with a non-B2B owner, no manager, a forbidden contact and no phone, the result is false,
     * which gives PHONE.
     */
    private fun canSkipVerification(owner: LegacyUserEntity?, context: Context, suspectAction: SuspectAction) =
        suspectAction == SuspectAction.CREATE_PRODUCT ||
                isOwnerB2b(owner) ||
                hasB2bWithManager() ||
                !isForbiddenContact(owner, context, suspectAction) ||
                hasUserPhoneNumber()

    private fun hasUserPhoneNumber(): Boolean {
        // A missing current user counts as having no phone.
        return currentUserInfoProvider.getUser()?.hasPhoneNumber() == true
    }

    private fun hasB2bWithManager(): Boolean {
        return currentUserInfoProvider.getUser()?.b2bWithManager == true
    }

    private fun isForbiddenContact(owner: LegacyUserEntity?, context: Context, suspectAction: SuspectAction) =
        owner?.let {
            forbidContactWithProductOwnerChecker.isContactWithProductOwnerForbid(
                context,
                owner,
                suspectAction
            )
        } == true

    private fun isOwnerB2b(owner: LegacyUserEntity?) = owner?.isB2bWithManager == true
}
