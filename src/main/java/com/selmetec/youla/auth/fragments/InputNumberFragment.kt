/*
 * Shows a phone number entry screen and turns a valid submit into a SubmitPhoneClick event.
 * onCreateView inflates the layout, keeps the views and sets insets. onActivityCreated then takes
 * PhoneAuthViewModel from the activity's store, feeds the fragment's UI events into it and listens
 * for its service events. Its last step posts OpenedInputNumber, and an InitInputPhone service
 * event fills the title, texts and number through init. The view fields are lateinit, so init and
 * submitPhoneNumber must not run before onCreateView.
 */
package com.selmetec.youla.auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import javax.inject.Inject

class InputNumberFragment : BaseFragment(), Injectable {

    /**
     * Set by injection; it must be in place before onActivityCreated hands it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>

    private lateinit var viewModel: PhoneAuthViewModel

    private lateinit var toolbar: Toolbar
    private lateinit var inputField: PhoneInputField
    private lateinit var inputNumberDescription: TextView
    private lateinit var descriptionTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to container,
        // not this call.
        val layout = inflater.inflate(
            R.layout.fragment_enter_phone_number,
            container,
            false
        )
        toolbar = layout.findViewById(R.id.toolbar)
        inputField = layout.findViewById(R.id.phoneInputField)
        inputNumberDescription = layout.findViewById(R.id.inputNumberDescription)
        descriptionTextView = layout.findViewById(R.id.description_textView)

        val button = layout.findViewById<View>(R.id.submit_textView)
        button.setOnClickListener {
            submitPhoneNumber()
        }

        // The mask joins system bars, display cutout and ime(), so the keyboard's height is among
        // the bottom insets applied to the button as margin.
        button.applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            applyTo = InsetsApplyType.MARGIN,
            sides = InsetsSides.BOTTOM_ONLY
        )

        // The app bar and the content wrapper get only their top and bottom side, with the
        // helper's default type and target.
        layout.findViewById<View>(R.id.appbar).applyInsets(sides = InsetsSides.TOP_ONLY)
        layout.findViewById<View>(R.id.contentWrapper).applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        return layout
    }

    /**
     * Does nothing on a tap unless the field reports isCallable and yields a non-null
     * completePhoneNumber.
     */
    private fun submitPhoneNumber() {
        val phoneNumber = inputField.completePhoneNumber

        if (inputField.isCallable && phoneNumber != null) {
            postEvent(AuthUIEvent.SubmitPhoneClick(phoneNumber))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        toolbar.setNavigationContentDescription(CoreR.string.go_back)
        // Taken from the activity's ViewModelStore, so fragments of the same activity that ask for
        // PhoneAuthViewModel this way share one instance, and it outlives this fragment.
        viewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                PhoneAuthViewModel::class.java
            )

        // From here on, everything sent with postEvent reaches the view model.
        this += uiEvents.subscribe(viewModel)

        this += viewModel.getServiceEvents().subscribe {
            // Only InitInputPhone is handled; other service events pass without effect.
            when (it) {
                is AuthServiceEvents.InitInputPhone -> init(it)
            }
        }

        // Posted after both subscriptions, so the fragment is already listening when the view
        // model reacts.
        postEvent(AuthUIEvent.OpenedInputNumber())
    }

    /**
     * The description text goes to descriptionTextView, while showDescription toggles the other
     * TextView, inputNumberDescription. It touches lateinit views, so it must only run after
     * onCreateView.
     */
    fun init(event: AuthServiceEvents.InitInputPhone) {
        toolbar.title = event.title
        descriptionTextView.text = event.description
        inputNumberDescription.isVisible = event.showDescription
        inputField.setNumber(event.phone)
    }

    companion object {
        /**
         * Each read builds a fresh fragment, not a shared one.
         */
        val instance: InputNumberFragment
            get() = InputNumberFragment()
    }
}
