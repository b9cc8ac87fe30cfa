/*
 * Shows the support bottom sheet: a list of communication methods loaded by the view model, with
 * loading and offline-error states, and opens the link of the chosen method. Views are built in
 * onCreateDialog; onActivityCreated then gets the view model, feeds adapter events and UI events
 * into it and posts Init with the fragment arguments. The view model answers with route events,
 * service events and view states, each passed to an inner handler. Subscriptions are collected in
 * the delegated disposables, and onDestroyView calls clearAll before the base teardown.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.bottom_sheets.support.adapter.SupportBottomSheetAdapter
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVErrorDummy
import javax.inject.Inject

class SupportBottomSheetDialogFragment :
    DefaultBottomSheetDialogFragment(), EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl(), Injectable {

    /**
     * These views are assigned in onCreateDialog; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: View
    private lateinit var errorDummy: LRVErrorDummy
    private lateinit var titleTextView: TextView

    private lateinit var adapter: SupportBottomSheetAdapter

    private lateinit var viewModel: SupportBottomSheetViewModel
    @Inject lateinit var imageLoaderProvider: ImageLoaderProvider
    @Inject lateinit var viewModelFactory: ViewModelFactory<SupportBottomSheetViewModel>

    /**
     * A DialogFragment builds its dialog before onActivityCreated runs, so adapter and the views
     * already exist when subscribe reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The store is this fragment's own, so the view model lives as long as the fragment and is
        // not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(SupportBottomSheetViewModel::class.java)
        subscribe()
        // Posted after subscribe, which merges uiEvents into the view model; with no arguments an
        // empty bundle is sent, so Init never carries null.
        postEvent(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Inflated with no parent because setContentView below makes the dialog its container.
        val view = View.inflate(context, R.layout.bottom_sheet_support, null)
        this.titleTextView = view.findViewById(R.id.title_tv)
        titleTextView.updateText(getString(R.string.support_choose_communication_service))
        view.findViewById<View>(R.id.close_iv)
                .setOnClickListener { dismiss() }

        adapter = SupportBottomSheetAdapter(imageLoaderProvider)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        loadingView = view.findViewById(R.id.loading)
        errorDummy = view.findViewById(R.id.error_dummy)

        // The error view is filled with offline content up front; from then on only
        // updateViewState decides whether it is visible.
        showOfflineDummy()

        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(view)
        }
    }

    override fun onDestroyView() {
        clearAll()
        super.onDestroyView()
    }

    /**
     * Adapter events and uiEvents share one merged stream into the view model, so clicks, Init and
     * Retry all reach it in a single subscription.
     */
    fun subscribe() {
        disposables += adapter.events
            .mergeWith(uiEvents)
            .subscribe(viewModel!!)
        disposables += viewModel!!.getRouteEvents().subscribe(RouteEventHandler())
        disposables += viewModel!!.getServiceEvents().subscribe(ServiceEventHandler())
        disposables += viewModel!!.viewStates.subscribe(ViewStateHandler())
    }

    /**
     * The handlers are inner classes so they can call dismiss and requireContext on this fragment.
     */
    private inner class RouteEventHandler : (@JvmSuppressWildcards RouteEvent) -> Unit {
        override fun invoke(it: RouteEvent) {
            handle(it)
        }

        fun handle(it: RouteEvent) {
            // Route events of any other type are ignored.
            if (it is SupportBottomSheetRouteEvent.OpenSupport) {
                openServiceUrl(it.serviceUrl)
            } else if (it is BaseRouteEvent.Close) {
                dismiss()
            }
        }
    }

    private inner class ServiceEventHandler : (@JvmSuppressWildcards ServiceEvent) -> Unit {
        override fun invoke(it: ServiceEvent) {
            handle(it)
        }

        fun handle(it: ServiceEvent) {
            // Service events other than Toast are ignored.
            if (it is Toast) {
                android.widget.Toast.makeText(requireContext(), it.message, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class ViewStateHandler : (@JvmSuppressWildcards SupportBottomSheetViewState) -> Unit {
        override fun invoke(it: SupportBottomSheetViewState) {
            handle(it)
        }

        fun handle(it: SupportBottomSheetViewState) {
            updateViewState(it)
        }
    }

    /**
     * Example: loading true and error false hides the title, shows the loader and hides the list
     * and the error view; error true alone shows only the error view.
     */
    private fun updateViewState(newState: SupportBottomSheetViewState) {
        if (newState.isLoading || newState.isError) {
            titleTextView.visibility = View.GONE
            loadingView.visibility = if (newState.isLoading) View.VISIBLE else View.INVISIBLE
            // Inside this branch at least one flag is set, so this always resolves to INVISIBLE.
            recyclerView.visibility = if (!newState.isLoading && !newState.isError) View.VISIBLE else View.INVISIBLE
            errorDummy.visibility = if (newState.isError) View.VISIBLE else View.INVISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            titleTextView.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            errorDummy.visibility = View.GONE

            // Items change only on a state that is neither loading nor error, so the old list
            // stays in the adapter while loading or failing.
            adapter.setItems(newState.items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * ACTION_VIEW lets whichever installed app handles the link's scheme open it; when none does,
     * the exception is swallowed and the sheet stays open with no message.
     */
    private fun openServiceUrl(serviceUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(serviceUrl)

        try {
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link, so there is nothing to open.
        }
    }

    private fun showOfflineDummy() {
        errorDummy.dummyImageView.setImageResource(com.selmetec.youla.base.design.R.drawable.pic_offline)
        errorDummy.dummyTitleTextView.setText(R.string.no_connection)
        errorDummy.dummyDescriptionTextView.setText(R.string.no_connection_description)
        errorDummy.dummyButton.setText(R.string.try_again)
        // Retry goes through the same uiEvents stream as Init, so the view model decides whether
        // to load again.
        errorDummy.setButtonListener { postEvent(BaseUiEvent.Retry()) }
        errorDummy.show()
    }

    /**
     * Unlike updateViewState, this does not call notifyDataSetChanged after replacing the items.
     */
    fun setItems(items: List<AdapterItem>) {
        adapter.setItems(items)
    }
}
