/*
 * Shows a rounded dialog that lists rating options for what went wrong, using the same
 * P2pRateViewModel and P2pRateRouter setup as the comment dialog. Item events from
 * RatingOptionsAdapter and button events go to the view model as one merged stream. The view
 * model's states refill the list, its service events show toasts, and its route events go to the
 * router. Views are bound in onCreateDialog, and the subscriptions are made later in
 * onActivityCreated.
 */
package com.selmetec.youla.p2prate.presentation.options

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.P2pRateRouter
import com.selmetec.youla.p2prate.presentation.P2pRateViewModel
import com.selmetec.youla.p2prate.presentation.options.adapters.RatingOptionsAdapter
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

internal fun createP2pRateOptionsDialogFragment(): P2pRateOptionsDialogFragment =
    P2pRateOptionsDialogFragment()

class P2pRateOptionsDialogFragment : BaseDialogFragment(), Injectable {

    @Inject
    lateinit var p2PRateViewModelFactory: ViewModelFactory<P2pRateViewModel>

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var router: P2pRateRouter

    // Lazy, so diffConfig is read only after injection has filled it. The same instance is
    // attached to the RecyclerView and feeds the event subscription.
    private val adapter by lazy { createAdapter() }

    private lateinit var p2PRateViewModel: P2pRateViewModel

    private lateinit var optionsRecyclerView: RecyclerView
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested with the activity, as in the comment dialog. The router attach here is paired
        // with detach in onDestroy.
        p2PRateViewModel = ViewModelRequest(
            p2PRateViewModelFactory,
            P2pRateViewModel::class.java
        ).of(requireActivity())
        router.attachToDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val headerView = requireContext().getLayoutInflater()
            .inflate(R.layout.dialog_p2p_rate_options, null)

        val dialogBuilder = RoundedDialog.Builder(requireContext())

        val dialog = dialogBuilder.setHeaderView(headerView)
            .setButtonsOrientation(LinearLayout.VERTICAL)
            .setPositiveMediumTypeface()
            .setPositiveButton(
                R.string.p2p_rate_send,
                onClickListener = this::onSendClicked,
                hasDismiss = false
            ).setNegativeButton(
                R.string.p2p_rate_close,
                onClickListener = this::onCloseClicked,
                hasDismiss = false
            ).create()

        // These views exist only once create() has built the dialog, which is why they are looked
        // up here rather than in onCreate.
        optionsRecyclerView = dialog.findViewById(R.id.p2p_rate_options_rv)
        titleTextView = dialog.findViewById(R.id.p2p_rate_options_title_tv)
        subTitleTextView = dialog.findViewById(R.id.p2p_rate_options_sub_title_tv)

        optionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        optionsRecyclerView.adapter = adapter

        // The title and subtitle come from string resources, not from the state.
        titleTextView.text = this@P2pRateOptionsDialogFragment.getString(R.string.p2p_rate_options_wats_wrong)
        subTitleTextView.text = this@P2pRateOptionsDialogFragment.getString(R.string.p2p_rate_options_help_us)

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Adapter events and the fragment's uiEvents are merged, so the view model receives item
        // and button events through a single subscription.
        this += adapter.events
            .mergeWith(uiEvents)
            .subscribe(p2PRateViewModel)

        this += p2PRateViewModel.states
            .subscribe { bindState(it) }

        this += p2PRateViewModel.getServiceEvents()
            .subscribe { handleServiceEvent(it) }

        this += p2PRateViewModel.getRouteEvents()
            .subscribe(router)
    }

    override fun onDestroy() {
        router.detach()
        super.onDestroy()
    }

    private fun bindState(state: P2pRateOptionsState) {
        // Only options is read: each new state replaces the adapter's whole list, and isError and
        // isLoading are not shown here.
        adapter.setItems(state.options)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Toast is the only service event handled; any other is ignored. The toast is dropped if
        // the activity is not a ToastDelegate.
        when (event) {
            is Toast -> (activity as? ToastDelegate)?.showToast(event.message)
        }
    }

    private fun onSendClicked(view: View) {
        // The event carries no selection; from this fragment, chosen options reach the view model
        // only through adapter.events.
        postEvent(P2pRateOptionsUiEvents.SendRatingAndClose())
    }

    private fun onCloseClicked(view: View) {
        postEvent(P2pRateOptionsUiEvents.Close())
    }

    private fun createAdapter(): RatingOptionsAdapter =
        RatingOptionsAdapter(diffConfig.get())
}
