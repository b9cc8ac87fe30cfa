/*
 * Builds email-screen data for a push action by zipping a refreshed current user with the email
 * texts, then deriving confirmation status, reward flag and screen source from them. The result is
 * merged with the push image into Email, Image or Empty info. Success means only that the init
 * data was built, and the image is loaded even when the user or text request fails.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import com.selmetec.youla.analitycs.api.model.EmailScreenSource
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.data.model.email.EmailInitData
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.EmailTexts
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

class EmailTextsLoadInteractor @Inject constructor(
        private val userServiceProvider: UserServiceProvider,
        private val textRepository: TextRepository,
        private val pushImageLoader: PushImageLoader)
    : ActionLoadInteractor {

    override fun loadAdditionalInfo(input: ActionLoadInteractor.Input): LoadResult {

        // zipWith emits only when both sources succeed; a failure in either, or in buildInitData,
        // is caught, logged and becomes null.
        val emailInitData = try {
           userServiceProvider
                    .updateCurrentUser()
                    .zipWith(textRepository.getTexts(EmailTexts::class.java),
                            BiFunction<UserEntity, EmailTexts, EmailInitData> { userEntity, emailTexts ->
                                buildInitData(input, userEntity, emailTexts)
                            })
                    .blockingGet()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        val bitmap: Bitmap? = pushImageLoader.load(input.params.imageUrl)
        val isSuccess = emailInitData != null
        // Email wins whenever init data exists and carries the image if there is one. Otherwise a
        // lone image or Empty is returned, so a failed text load with a downloaded image gives
        // Image with isSuccess false.
        val additionalInfo = when {
            emailInitData != null -> ActionAdditionalInfo.Email(emailInitData, bitmap?.let { ActionAdditionalInfo.Image(it) })
            bitmap != null -> ActionAdditionalInfo.Image(bitmap)
            else -> ActionAdditionalInfo.Empty
        }

        return LoadResult(isSuccess, additionalInfo)
    }

    private fun buildInitData(input: ActionLoadInteractor.Input,
                              userEntity: UserEntity,
                              emailTexts: EmailTexts): EmailInitData {
        val dateEmailConfirm = userEntity.dateEmailConfirm
        // Any positive confirm timestamp counts as confirmed; zero or negative does not.
        val isConfirmed = dateEmailConfirm > 0
        val email = userEntity.email
        // A null or blank email is checked first, so a user with a confirm date but no email
        // reports empty.
        val profileServerStatus = when {
            email.isNullOrBlank() -> "empty"
            isConfirmed -> "confirmed_email"
            else -> "unconfirmed_email"
        }
        // A missing account is treated as reward not applied.
        val rewardAvailable = userEntity.account?.isEmailRewardApplied ?: false
        val emailSource = mapScreenToEmailSource(input.source)
        return EmailInitData(userEntity.id,
                email,
                isConfirmed,
                rewardAvailable,
                emailSource,
                emailTexts,
                profileServerStatus)

    }

    @EmailScreenSource
    private fun mapScreenToEmailSource(source: Source): Int {
        // Any screen not listed falls back to 315.
        return when (source.screen) {
            Source.Screen.PUSH -> 313
            Source.Screen.MY_PROFILE -> 310
            Source.Screen.INFOBLOCK -> 312
            Source.Screen.WEBVIEW -> 314
            Source.Screen.MAIN -> 311
            else -> 315
        }
    }

}
