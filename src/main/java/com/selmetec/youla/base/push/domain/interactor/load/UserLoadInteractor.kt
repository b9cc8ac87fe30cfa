/*
 * Handles user push actions by optionally refreshing the current user with a blocking call, then
 * loading the push image the same blocking way. Both go into a LoadResult whose flag tells whether
 * the refresh went through.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.annotation.SuppressLint
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.push.ktx.asActionAdditionalInfo
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import timber.log.Timber
import javax.inject.Inject

class UserLoadInteractor @Inject constructor(
    private val userService: UserServiceProvider,
    private val pushImageLoader: PushImageLoader,
    private val myUserIdProvider: MyUserIdProvider
) : ActionLoadInteractor {

    @SuppressLint("CheckResult")
    override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {
        // Invalid input skips the refresh but still fetches the image and reports failure.
        if (!input.isValid) return LoadResult(
            false,
            pushImageLoader.load(input.params.imageUrl).asActionAdditionalInfo()
        )
        // On screens 10 and 11 the user is refreshed only when it is the current user
        val isValidForRequest = if (input.params.screen.oneOf(10, 11)) {
            input.params.userId == myUserIdProvider.value
        } else {
            true
        }

        // A skipped refresh counts as success; only a thrown error, which is logged, yields false.
        val requestSuccessful = if (isValidForRequest) {
            try {
                // The fetched user is dropped and only whether the call throws matters, hence the
                // CheckResult suppression.
                userService.updateCurrentUser().blockingGet()
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        } else {
            true
        }
        // The image is fetched whatever the refresh outcome; load gives null for a missing URL or
        // a failed load.
        return LoadResult(
            requestSuccessful,
            pushImageLoader.load(input.params.imageUrl).asActionAdditionalInfo()
        )
    }
}
