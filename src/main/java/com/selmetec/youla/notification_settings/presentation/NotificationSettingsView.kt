/*
 * Binds the notification settings screen. User actions on the toolbar and list go out as UI
 * events, and incoming service events are rendered. The constructor builds the adapter with an
 * async diff config and sets up the toolbar and list. Afterwards, accept switches the screen
 * between loading, content, error and toast states. Loading shows the spinner and hides the list.
 * Content and error show the list instead, and error puts a dummy placeholder over it whose button
 * emits a Retry click.
 */
package com.selmetec.youla.notification_settings.presentation

import android.view.View

import androidx.appcompat.widget.Toolbar

import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.domain.NotificationSettingsServiceEvent
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.view.setRvPadding

import io.reactivex.functions.Consumer

internal class NotificationSettingsView(
        private val toastDelegate: ToastDelegate,
        executors: YExecutors,
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : Consumer<ServiceEvent> {
    private val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    private val recyclerView: YRecyclerView = view.findViewById(R.id.y_rv)
    private val loadingView: View = view.findViewById(R.id.loading_pb)
    /**
     * Assigned in init, because building it needs the diff config created from the executors.
     */
    private val adapter: NotificationSettingsAdapter

    init {
        val diffCallback = NotificationSettingsDiffCallback()
        // Passes the worker executor to the async diff config, so list diffs are computed off the
        // caller's thread.
        val config = diffCallback.toAsyncDiffConfig(executors.workerExecutor)
        this.adapter = NotificationSettingsAdapter(uiEventConsumer, config)

        toolbar.setNavigationOnClickListener {
            uiEventConsumer.dispatchBackClick()
        }
        // The toolbar takes the top inset and the list takes the bottom inset, so the screen's
        // edges are split between the two views.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(NpaLinearLayoutManager(view.context))
        recyclerView.setRefreshingEnabled(false)
        // 12 dp is converted to pixels once and used on all four sides of the list.
        val verticalPadding = 12.dpToPx
        recyclerView.setRvPadding(
                verticalPadding, verticalPadding, verticalPadding, verticalPadding)
        recyclerView.setDummyButtonListener {
            uiEventConsumer.dispatchRetryClick()
        }
        recyclerView.recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
    }

    private fun Consumer<UIEvent>.dispatchBackClick() {
        accept(NotificationSettingsUiEvent.Click.Back())
    }

    private fun Consumer<UIEvent>.dispatchRetryClick() {
        accept(NotificationSettingsUiEvent.Click.Retry())
    }

    /**
     * Service events of any other type match no branch and are ignored.
     */
    override fun accept(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is NotificationSettingsServiceEvent.Content -> {
                loadingView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // New items are set before the dummy is hidden, so content shown after an error
                // replaces the placeholder.
                adapter.setItems(serviceEvent.adapterItems)
                recyclerView.hideDummy()
            }
            is NotificationSettingsServiceEvent.Error -> {
                loadingView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // The list's items are not cleared here, so any previous content stays in the
                // adapter behind the dummy.
                recyclerView.showDummy(serviceEvent.emptyDummyItem)
            }
            is NotificationSettingsServiceEvent.Loading -> {
                loadingView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
            is NotificationSettingsServiceEvent.Toast -> {
                // Any toast still showing is cancelled first, so the new text replaces it instead
                // of waiting behind it.
                toastDelegate.cancelToast()
                toastDelegate.showToast(serviceEvent.text)
            }
        }
    }
}
