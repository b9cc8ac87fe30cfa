/*
 * Shows a rounded dialog where the user types a rating comment, and turns button clicks into UI
 * events for P2pRateViewModel. The view model answers with route events, which are forwarded to
 * P2pRateRouter, and with service events that hide the keyboard or show a toast. The view model
 * and router are set up in onCreate, the dialog and its text field in onCreateDialog, and the
 * subscriptions in onActivityCreated.
 */
package com.selmetec.youla.p2prate.presentation.comment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.P2pRateRouter
import com.selmetec.youla.p2prate.presentation.P2pRateViewModel
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

internal fun createP2pRateCommentDialogFragment(): P2pRateCommentDialogFragment =
    P2pRateCommentDialogFragment()

class P2pRateCommentDialogFragment : BaseDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<P2pRateViewModel>

    @Inject
    lateinit var router: P2pRateRouter

    private lateinit var viewModel: P2pRateViewModel

    private lateinit var commentEditText: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity rather than this fragment, the same way
        // the options dialog requests it.
        viewModel = ViewModelRequest(viewModelFactory, P2pRateViewModel::class.java).of(requireActivity())
        // Paired with router.detach() in onDestroy.
        router.attachToDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val headerView = requireContext().getLayoutInflater()
            .inflate(R.layout.dialog_p2p_rate_comment, null)

        val dialogBuilder = RoundedDialog.Builder(requireContext())

        // Both buttons pass hasDismiss = false, so a click does not ask the builder to dismiss the
        // dialog; it only posts an event.
        val dialog = dialogBuilder.setHeaderView(headerView)
            .setButtonsOrientation(LinearLayout.VERTICAL)
            .setPositiveMediumTypeface()
            .setPositiveButton(
                R.string.p2p_rate_send,
                onClickListener = this@P2pRateCommentDialogFragment::onSendClicked,
                hasDismiss = false
            ).setNegativeButton(
                R.string.p2p_rate_close,
                onClickListener = this@P2pRateCommentDialogFragment::onCloseClicked,
                hasDismiss = false
            ).create()

        // The field can only be looked up after create() has built the dialog. onSendClicked and
        // handleServiceEvent read this lateinit field and throw if it was never set.
        commentEditText = dialog.findViewById(R.id.input_comment_et)

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog was built in onCreateDialog, which has already run by this point. The soft
        // keyboard is kept hidden when the window gets focus.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        this += viewModel.getRouteEvents()
            .subscribe(router)

        this += uiEvents
            .subscribe(viewModel)

        this += viewModel.getServiceEvents()
            .subscribe { handleServiceEvent(it) }
    }

    override fun onDestroy() {
        router.detach()
        super.onDestroy()
    }

    private fun onSendClicked(view: View) {
        // The text is read at click time and sent as it is, even when the comment is empty.
        val comment = commentEditText.text.toString()
        postEvent(P2pRateCommentUiEvents.SendComment(comment))
    }

    private fun onCloseClicked(view: View) {
        postEvent(P2pRateCommentUiEvents.Close())
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Other ServiceEvent types are ignored. A toast is dropped if the activity does not
        // implement ToastDelegate.
        when (event) {
            is HideSoftKeyboard ->
                commentEditText.hideKeyboard()

            is Toast ->
                (activity as? ToastDelegate)?.showToast(event.message)
        }
    }
}
