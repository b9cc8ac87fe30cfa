/*
 * Builds profile data from several sources: the account manager, the info block helper, the user
 * API, the user service and the text repository. The anonymous path zips the current user, the
 * info block and the bonus-profile header into MyProfileScreenData. The refreshed path zips an
 * updated user, the info block and email texts into a UserProfileResult. Most sources turn any
 * error into an empty Optional, so a single failing source does not fail its zip.
 * getProfileReloadedUser has no such wrapping, so its errors reach the caller of
 * loadCurrentUserWithBlock.
 */
package com.selmetec.youla.repository.impl

import com.selmetec.youla.api.UserApi
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.ResponseWithButton
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.models.texts.EmailTexts
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.InfoBlockHelper
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.vm.MyProfileScreenData
import com.selmetec.youla.vm.MyProfileScreenFactory
import com.selmetec.youla.vm.UserProfileResult
import io.reactivex.Single
import io.reactivex.functions.Function3

class ProfileRepository (
    private val accountManager: YAccountManager,
    private val userService: UserService,
    private val userApi: UserApi,
    val infoblockHelper: InfoBlockHelper,
    private val screenFactory: MyProfileScreenFactory,
    private val textRepository: TextRepository
) {

    /**
     * Only the first emitted user is used. An error, or completion with no item (firstOrError),
     * becomes an empty Optional.
     */
    private fun loadUser(): Single<Optional<LocalUser>> =
        accountManager
            .getUserObservable { }
            .firstOrError()
            .map { Optional(it) }
            .onErrorReturn { Optional(null) }


    /**
     * fromCallable runs infoblockHelper.load() at subscription rather than when the Single is
     * built, and any thrown exception becomes an empty Optional.
     */
    private fun loadInfoblock(): Single<Optional<InfoBlockEntity>> =
        Single
            .fromCallable { infoblockHelper.load() }
            .map { Optional(it) }
            .onErrorReturn { Optional(null) }


    private fun loadHeader(): Single<Optional<ResponseWithButton>> =
        userApi
            .getBonusProfile()
            .map { Optional(it) }
            .onErrorReturn { Optional(null) }



    fun loadAnonData(): Single<MyProfileScreenData> = Single.zip(
        loadUser(),
        loadInfoblock(),
        loadHeader(),
        Function3<Optional<LocalUser>, Optional<InfoBlockEntity>, Optional<ResponseWithButton>, MyProfileScreenData>
        {
            user, ibOpt, keyOpt ->
            val currentUser = user.get()
            val currentInfoBlock = ibOpt.get()
            val localUserKeys=keyOpt.get()

            // The info block is kept only if the helper allows it for this user, who may come from
            // an empty Optional when loadUser failed. Otherwise null goes to buildScreenData.
            val infoBlock = currentInfoBlock.takeIf { infoblockHelper.canBeShownForUser(currentUser) }

            return@Function3  screenFactory.buildScreenData(
                localUserKeys, infoBlock
            )

        })

    private fun getProfileReloadedUser() = userService
        .updateCurrentUser()
        .map {
            // Wraps the refreshed user in a new UserProfileResult. The zip in
            // loadCurrentUserWithBlock later attaches the info block to it.
            user -> val userProfileResult = UserProfileResult()
            userProfileResult.localUser = user
            userProfileResult
        }

    fun loadCurrentUserWithBlock() = Single.zip(getProfileReloadedUser(),
        loadInfoblock(),
        getEmailText(),
        Function3 <UserProfileResult, Optional<InfoBlockEntity>, Optional<EmailTexts>, UserProfileResult> {
            userProfile, ibOpt, textOpt ->

            val localUser = userProfile.localUser
            val ibEntity = ibOpt.get()
            // The info block is attached only when it loaded and the helper allows it for the
            // refreshed user. Otherwise infoBlockEntity keeps the value the new UserProfileResult
            // started with.
            if (ibEntity!= null && infoblockHelper.canBeShownForUser(localUser)) {
                userProfile.infoBlockEntity = ibEntity
            }

            textOpt.get()
            userProfile
        })

    /**
     * Uses the same error-to-empty wrapping as the other loaders, so a failed text load does not
     * fail the zip.
     */
    private fun getEmailText() = textRepository.getTexts(EmailTexts::class.java)
        .map{
            Optional(it)
        }
        .onErrorReturn {
            Optional(null)
        }
}
