/*
 * Shows the phone-number entry screen of the auth flow and ties it to a PhoneAuthViewModel shared
 * at activity scope. Views are bound in onCreateView. onActivityCreated then reads the edit-mode
 * flag, wires the toolbar, subscribes the fragment's UI events to the view model and listens for
 * its service events. Posting OpenedInputNumber opens the exchange, and an InitInputPhone service
 * event fills in the title, description and number through init. The send button posts
 * SubmitPhoneClick only when the field holds a complete, callable number.
 */
package com.selmetec.youla.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField
import javax.inject.Inject

class InputNumberFragment : BaseFragment(), Injectable {
    private lateinit var toolbar: Toolbar

    private lateinit var inputField: PhoneInputField

    private lateinit var inputNumberDescription: TextView

    /**
     * Set from arguments in onActivityCreated, and false when the fragment was created without
     * arguments or without the flag; in edit mode the submit analytics event is skipped.
     */
    private var isEditMode: Boolean = false

    private lateinit var descriptionTextView: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>

    private lateinit var vm: PhoneAuthViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsManager.AuthLocal.VisitPageNumber()

        isEditMode = arguments?.getBoolean(EDIT_MODE, false) ?: false

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setNavigationContentDescription(R.string.go_back)

        // Scoped to the activity's ViewModelStore, so other fragments of the same activity asking
        // for PhoneAuthViewModel get this same instance.
        vm = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(PhoneAuthViewModel::class.java)

        this += uiEvents.subscribe(vm)

        // Both subscriptions are attached before OpenedInputNumber is posted below, so a service
        // event sent in reply can reach init; any other service event type falls through the when
        // and is ignored.
        this += vm.serviceEvents
            .subscribe {
                when (it) {
                    is AuthServiceEvents.InitInputPhone -> init(it)
                }
            }

        postEvent(AuthUIEvent.OpenedInputNumber())
    }

    fun init(event: AuthServiceEvents.InitInputPhone) {
        toolbar.title = event.title
        descriptionTextView.setText(event.description)
        inputNumberDescription.visibility = if (event.showDescription) View.VISIBLE else View.GONE
        inputField.setNumber(event.phone)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.activity_enter_phone_number, container, false)
        toolbar = root.findViewById(R.id.toolbar)
        inputField = root.findViewById(R.id.phoneInputField)
        inputNumberDescription = root.findViewById(R.id.inputNumberDescription)
        descriptionTextView = root.findViewById(R.id.description_textView)
        val sendCode = root.findViewById<View>(R.id.send_code_number_phone)
        sendCode.setOnClickListener { submitPhoneNumber() }
        return root
    }

    private fun submitPhoneNumber() {
        if (!isEditMode) {
            AnalyticsManager.AuthLocal.PressNumberButton()
        }
        val phoneNumber = inputField.getCompletePhoneNumber()
        // A null or non-callable number posts nothing, so the press then has no effect beyond the
        // analytics call above.
        if (inputField.isCallable && phoneNumber != null) {
            postEvent(AuthUIEvent.SubmitPhoneClick(phoneNumber))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EDIT_MODE = "edit_mode"

        fun getInstance(isEditMode: Boolean): InputNumberFragment {
            val fragment = InputNumberFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EDIT_MODE, isEditMode)
            }
            return fragment
        }
    }
}
