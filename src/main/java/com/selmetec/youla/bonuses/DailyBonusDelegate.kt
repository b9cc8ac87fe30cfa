/*
 * Shows a daily bonus popup on a CasaActivity when the signed-in user's options allow it.
 * showDialog loads the bonus texts off the calling thread behind a full-screen loader, then opens
 * a BonusDialogFragment if the activity is still focused. attachActivity must run before
 * showDialog, and clear detaches the activity and cancels pending work.
 */
package com.selmetec.youla.bonuses

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.analitycs.DailyBonusAnalytics
import com.selmetec.youla.bonuses.dialog.BonusDialogFragment
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.ktx.hasFocus
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DailyBonusDelegate @Inject constructor(
        private val accountManager: YAccountManager,
        private val dailyBonusInteractor: LoadDailyBonusDataInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val analytic: DailyBonusAnalytics,
        private val userService: UserService) {

    private var anchorActivity: BaseActivity? = null
    /**
     * Set when a load starts and reset on success, failure or clear, so only one load runs at a
     * time.
     */
    private var isLoading: Boolean = false
    private val compositeDisposables = CompositeDisposable()

    fun attachActivity(activity: BaseActivity) {
        this.anchorActivity = activity
    }

    fun showDialog() {
        // A null anchor or any other activity type returns here without loading.
        if (anchorActivity !is CasaActivity) return
        if (!isLoading && allowShowDialog()) {
            setLoading(true)
            compositeDisposables.add(dailyBonusInteractor.loadDailyBonusData()
                    .transform(schedulersFactory)
                    .subscribe(this::showBonusDialog, this::showThrowable))
        }
    }

    fun clear() {
        anchorActivity = null
        // clear() drops pending subscriptions but keeps the container usable, so a later attach
        // and showDialog still work.
        compositeDisposables.clear()
        isLoading = false
    }

    private fun allowShowDialog(): Boolean {
        val authorised = accountManager.isAuthorised()
        val user = accountManager.user
        if (authorised && user != null) {
            // A null options object and a false flag both fall through to false.
            if (user.options?.isDailyBonusPopup() == true) {
                return true
            }
        }
        return false
    }

    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        anchorActivity?.showFullScreenLoading(isLoading)
    }

    private fun showBonusDialog(data: YAdapterItem.BonusDataItem) {
        setLoading(false)
        // The load is asynchronous, so the dialog is shown only if hasFocus reports the anchor
        // still focused; otherwise the data is dropped.
        if (anchorActivity.hasFocus()) {
            // Logs the popup event, then refreshes the current user; onErrorComplete swallows
            // refresh errors so they never reach subscribe().
            compositeDisposables.add(Completable.fromCallable { analytic.showDailyPopup() }
                    .andThen(userService.updateCurrentUser().ignoreElement().onErrorComplete())
                    .transform(schedulersFactory)
                    .subscribe())
            val dialog = BonusDialogFragment.getInstance(data)
            dialog.show(anchorActivity!!.supportFragmentManager, "bonus_fragment")
        }
    }

    private fun showThrowable(throwable: Throwable) {
        setLoading(false)
        // The loader is hidden first; the error is shown only if an activity is still attached.
        anchorActivity?.displayLoadingError(throwable)
    }
}
