/*
 * Builds the data for the own-profile screen from three sources: the current user, the info block
 * and the bonus header. Each loader wraps its result in Optional and turns an error into an empty
 * value, so one failing source does not fail a zip. The info block is attached only when
 * shouldShowInfoBlock approves it for the user. loadAnonData builds screen data directly.
 * loadCurrentUserWithBlock instead refreshes the user, and a failed refresh fails the whole
 * result.
 */
package com.selmetec.youla.features.own_profile.data

import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.ResponseWithButton
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.features.own_profile.presentation.MyProfileScreenData
import com.selmetec.youla.features.own_profile.presentation.MyProfileScreenFactory
import com.selmetec.youla.features.own_profile.presentation.UserProfileResult
import com.selmetec.youla.features.user.data.UserApi
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class ProfileRepository(
    private val userServiceProvider: UserServiceProvider,
    private val userApi: UserApi,
    private val infoBlockApi: InfoBlockApi,
    private val screenFactory: MyProfileScreenFactory,
    private val gson: Gson,
    private val rbAdvertisementMapper: RbAdvertisementMapper,
) {

    /**
     * A null infoblock in the response, or any error in the request or in the mapping, yields an
     * empty Optional.
     */
    private fun loadInfoBlockOptional(): Single<Optional<InfoBlockEntity>> = infoBlockApi.loadInfoBlock()
        .map { data ->
            Optional<InfoBlockEntity>(data.infoblock?.let { infoBlockData ->
                val adChoices = try {
                    // adChoices arrives as a JSON string and is parsed into the DTO before it is
                    // mapped.
                    gson.fromJson(
                        infoBlockData.adChoices,
                        RbAdvertisementDto.AdChoices::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    // On malformed JSON the error is logged, and the block is still built with
                    // null passed to the mapper.
                    Timber.e(e)
                    null
                }.let {
                    rbAdvertisementMapper.mapToRbAdvertisementAdChoices(it)
                }

                // Empty title or text become null, a null or empty image becomes null, and missing
                // pixel data becomes empty lists.
                InfoBlockEntity(
                    id = infoBlockData.id,
                    title = infoBlockData.title.ifEmpty { null },
                    text = infoBlockData.text.ifEmpty { null },
                    actionJson = infoBlockData.action,
                    imageUrl = infoBlockData.image.takeIf { it.isNullOrEmpty().not() },
                    isCancelable = infoBlockData.isCancelable,
                    pixelsShow = infoBlockData.pixels?.pixels?.show.orEmpty(),
                    pixelsClick = infoBlockData.pixels?.pixels?.click ?: emptyList(),
                    adChoices = adChoices,
                )
            })
        }
        .onErrorReturn { Optional(null) }

    /**
     * Only the first emitted user is taken. A flowable that completes without one raises an error,
     * which becomes an empty Optional.
     */
    private fun loadUserOptional(): Single<Optional<UserEntity>> = userServiceProvider.getUserFlowable()
        .firstOrError()
        .map { Optional(it) }
        .onErrorReturn { Optional(null) }

    private fun loadBonusOptional(): Single<Optional<ResponseWithButton>> = userApi.getBonusProfile()
        .map { Optional(it) }
        .onErrorReturn { Optional(null) }

    // The block is shown only when the user's info block options exist and either
    // allow it on the profile or the user has no active products.
    private fun shouldShowInfoBlock(user: UserEntity?): Boolean = user
        ?.let { currentUser ->
            currentUser.options?.infoBlocks?.let { infoBlocks ->
                infoBlocks.profile || currentUser.prodsActiveCount <= 0
            }
        }
        ?: false

    /**
     * The zip emits once all three sources finish. Because each source recovers to empty, a
     * missing user gives a null header or block. The block is also dropped when there is no user,
     * since the check then returns false.
     */
    fun loadAnonData(): Single<MyProfileScreenData> = Single.zip(
        /* source = */ loadUserOptional(),
        /* other = */ loadInfoBlockOptional(),
        /* other2 = */ loadBonusOptional(),
    ) { userOpt, infoOpt, headerOpt ->
        screenFactory.buildScreenData(
            header = headerOpt.get(),
            infoblock = infoOpt.get().takeIf { shouldShowInfoBlock(userOpt.get()) },
        )
    }

    /**
     * loadCurrentUser has no error fallback, so a failed user update fails this Single even when
     * the info block loaded.
     */
    fun loadCurrentUserWithBlock(): Single<UserProfileResult> = Single.zip(
        /* source = */ loadCurrentUser(),
        /* other = */ loadInfoBlockOptional(),
    ) { user, infoOpt ->
        user.apply {
            // The result object is modified in place. When the block is absent or not allowed,
            // infoBlockEntity keeps its default value.
            infoOpt.get()?.let { info ->
                if (shouldShowInfoBlock(localUser)) {
                    infoBlockEntity = info
                }
            }
        }
    }

    /**
     * Refreshes the current user and wraps it in a new UserProfileResult.
     */
    private fun loadCurrentUser(): Single<UserProfileResult> = userServiceProvider.updateCurrentUser()
        .map { user -> UserProfileResult().also { it.localUser = user } }

    fun closeInfoBlock(id: String): Completable = infoBlockApi.closeInfoBlock(id)
}
