/*
 * Opens the user's own profile by executing a ProfileIntent, built from the given action, once the
 * required data has loaded. Anonymous users go through the lazily obtained ProfileRepository,
 * whose anon data is merged into the intent. For authorised users, loading the current user only
 * gates the intent. Both paths show full-screen loading, register the subscription with
 * addDisposable and report failures through displayLoadingError.
 */
package com.selmetec.youla.features.own_profile.domain

import com.selmetec.youla.appactions.MyProfileAction
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.own_profile.data.ProfileRepository
import com.selmetec.youla.features.own_profile.presentation.ProfileIntent
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.functions.Consumer

class ProfileInteractor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val anonProfileRepositoryLazy: Lazy<ProfileRepository>,
    private val schedulersFactory: SchedulersFactory
){
    fun showProfile(activity: BaseActivity, action: MyProfileAction) {
        val profileIntent = ProfileIntent(action)
        if (!currentUserInfoProvider.isAuthorised()) {
            // With dagger Lazy the repository is requested only on this branch, so authorised
            // calls never ask for it.
            val anonProfileRepository = anonProfileRepositoryLazy.get()
            activity.showFullScreenLoading()
            // Loading is shown before subscription. The zip injects the anon data into the intent
            // via withData, and that combined value is what gets executed.
            val anonProfileSingle = anonProfileRepository.loadAnonData()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .zipWith(Single.just(profileIntent)) { data, d -> d.withData(data) }
            activity.addDisposable(
                    anonProfileSingle
                            .subscribe(Consumer {
                                activity.hideFullScreenLoading()
                                it.execute(activity)
                            },
                                    Consumer { activity.displayLoadingError(it) }
                            ))
        } else {
            // doOnSubscribe and doOnTerminate bracket the request, so loading is hidden on both
            // success and error before the consumers run; map discards the user and emits the
            // prebuilt intent.
            val mapped: Single<ProfileIntent> =
                currentUserInfoProvider.getUserSingle()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { activity.showFullScreenLoading() }
                    .doOnTerminate { activity.hideFullScreenLoading() }
                    .map { profileIntent }

            activity.addDisposable(
                mapped.subscribe(Consumer { it.execute(activity) },
                    Consumer { activity.displayLoadingError(it) }
                ))
        }
    }


}
