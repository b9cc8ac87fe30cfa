/*
 * Shows the screen for entering an SMS confirmation code, sharing the activity-scoped
 * PhoneAuthViewModel. The view model subscribes to the fragment's uiEvents, and the fragment posts
 * clicks and the entered code as AuthUIEvent values. In the other direction, the view model's
 * serviceEvents can fill in the code or replace the screen texts. onCreateView binds the views
 * before onActivityCreated configures the toolbar and texts from the arguments that getInstance
 * builds.
 */
package com.selmetec.youla.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.utils.ktx.applyTrue

import javax.inject.Inject

class ConfirmSmsFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>

    private lateinit var vm: PhoneAuthViewModel

    private var editText: EditText? = null
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var toolbar: Toolbar
    private var sendCodeAgainTextView: TextView? = null
    private var validityTextView: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using the activity's viewModelStore means every fragment of this activity gets the same
        // view model instance.
        vm = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(PhoneAuthViewModel::class.java)
        this += uiEvents.subscribe(vm)
        this += vm.serviceEvents.subscribe(::handleServiceEvent)
        // "fn" holds the user's phone passed to getInstance. If it is absent, the title is empty.
        toolbar.title = arguments?.getString("fn", "").orEmpty()
        toolbar.setNavigationContentDescription(R.string.go_back)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // A null or missing "texts" argument leaves the layout's own texts in place.
        updateTexts(arguments?.getParcelable("texts"))
        // Posted after the subscriptions above, so the view model is already listening when this
        // event is sent.
        postEvent(AuthUIEvent.OpenedInputCode())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_submit_phone, container, false)
        editText = view.findViewById(R.id.input)
        toolbar = view.findViewById(R.id.toolbar)
        sendCodeAgainTextView = view.findViewById(R.id.send_code_again_textview)
        validityTextView = view.findViewById(R.id.code_validity_text_textview)

        view.findViewById<View>(com.selmetec.youla.R.id.button_confirm_code_textview).setOnClickListener(View.OnClickListener {
            confirm()
        })

        sendCodeAgainTextView?.setOnClickListener { postEvent(AuthUIEvent.ResendCodeClick()) }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only IME_ACTION_DONE is meant to submit. The check's Boolean, passed through applyTrue
        // with confirm as its block, is returned as the handled flag.
        editText?.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE)
                .applyTrue {
                    confirm()
                }
        }
    }

    private fun setCode(code: String) {
        editText?.apply {
            setText(code)
            // Moves the cursor to the end, so a code of "1234" leaves the selection at 4.
            setSelection(text.length)
        }
    }

    private fun updateTexts(enterCodeTexts: EnterCodeTexts?) {
        enterCodeTexts?.let {
            validityTextView?.text = it.description
            sendCodeAgainTextView?.text = it.retry
            editText?.hint = enterCodeTexts.hint
        }
    }


    internal fun confirm() {
        // An empty or unbound field yields "", and ReadyClick is still posted with it.
        val code = editText?.text?.toString().orEmpty()
        postEvent(AuthUIEvent.ReadyClick(code))
    }

    private fun handleServiceEvent(e: ServiceEvent) {
        // Any other event type is ignored.
        when (e) {
            is AuthServiceEvents.UpdateSmsCode -> setCode(e.code)
            is AuthServiceEvents.UpdateTextInSmsConfirm -> updateTexts(e.newText)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

public companion object {
        fun getInstance(isEditMode: Boolean, userPhone: String, enterCodeTexts: EnterCodeTexts): ConfirmSmsFragment {
            return ConfirmSmsFragment().apply {
                // The code-page visit is recorded only outside edit mode.
                if (isEditMode.not()) {
                    AnalyticsManager.AuthLocal.VisitPageCode()
                }
                arguments = bundleOf("edt" to isEditMode, "fn" to userPhone, "texts" to enterCodeTexts)
            }
        }
    }
}
