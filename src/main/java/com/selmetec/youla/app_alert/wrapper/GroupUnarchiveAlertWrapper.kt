/*
 * Shows the group-unarchive popup fragment and mirrors its view model's state on the activity. On
 * show, it gets the view model for the activity and subscribes to its events on the main
 * scheduler. The activity's disposables hold that subscription. It then tells the view model the
 * popup is shown and adds the dialog fragment. Each state toggles the full-screen loader and, when
 * it carries an error, reports it through ErrorDelegate if the activity implements it.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupDialogFragment
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewState
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.delegates.ErrorDelegate
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.functions.Consumer

class GroupUnarchiveAlertWrapper(private val groupUnarchivePopupVmFactory: ViewModelFactory<GroupUnarchivePopupViewModel>,
                                 private val schedulersFactory: SchedulersFactory,
                                 private val data: YAdapterItem.GroupUnarchivePopupItem): AlertWrapper {

    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive()) {
            ViewModelRequest(groupUnarchivePopupVmFactory, GroupUnarchivePopupViewModel::class.java).of(activityCtx).run {
                // The subscription is made before acceptShowPopup, so state changes that follow
                // that call reach handleState.
                activityCtx.addDisposable(getEvent()
                        .observeOn(schedulersFactory.main)
                        .subscribe(Consumer { handleState(activityCtx, it) }))
                acceptShowPopup()
            }
            showPopup(activityCtx)
        }
    }

    private fun handleState(activityCtx: YActivity, state: GroupUnarchiveViewState) {
        activityCtx.showFullScreenLoading(state.isLoading)
        state.doIfThrowable {
            (activityCtx as? ErrorDelegate)?.displayLoadingError(state.throwable!!)
        }
    }

    private fun showPopup(activityCtx: YActivity) {
        GroupUnarchivePopupDialogFragment.getInstance(data).show(activityCtx.supportFragmentManager, "group_unarchive_fragment")
    }
}
