/*
 * Opens the own-profile screen, picking a data source by whether the account is authorised.
 * Anonymous users get screen data loaded through ProfileRepository, which is attached to a
 * ProfileIntent before it runs. Authorised users get the intent run as soon as the account
 * manager's user stream emits. In both cases the subscription is handed to the activity through
 * addDisposable.
 */
package com.selmetec.youla.repository.impl

import com.selmetec.youla.actions.MyProfileAction
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.ProfileIntent
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.MyProfileScreenData
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ProfileInteractor(
    private val yAccountManager: YAccountManager,
    private val anonProfileRepositoryLazy: Lazy<ProfileRepository>,
    private val schedulersFactory: SchedulersFactory
) {

    fun showProfile(activity: BaseActivity, action: MyProfileAction) {
        val profileIntent = ProfileIntent(action)

        if (!yAccountManager.isAuthorised()) {
            // Resolved only on this branch, so the Dagger Lazy builds the repository only when an
            // anonymous user opens the profile.
            val anonProfileRepository = anonProfileRepositoryLazy.get()
            activity.showFullScreenLoading()
            anonProfileRepository
                .loadAnonData()
                .transform(schedulersFactory)
                .zipWith(Single.just(profileIntent), BiFunction {
                    currentProfileData: MyProfileScreenData,
                    ib: ProfileIntent
                    ->
                        ib.withData(currentProfileData)

                        return@BiFunction ib
                })
                .subscribe(
                    {
                        activity.hideFullScreenLoading()
                        it.execute(activity)
                    },
                    {
                        activity.displayLoadingError(it)
                    })
                .also { activity.addDisposable(it) }
        }
        else {
            yAccountManager
                .getUserObservable { activity.showFullScreenLoading() }
                .transform(schedulersFactory)
                .take(1)
                .map { profileIntent }
                .subscribe(
                    {
                        activity.hideFullScreenLoading()
                        it.execute(activity)
                    },
                    {
                        activity.displayLoadingError(it)
                    })
                .also { activity.addDisposable(it) }
        }
    }
}
