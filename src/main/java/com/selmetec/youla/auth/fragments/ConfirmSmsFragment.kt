/*
 * Shows the screen where the user types the SMS code for a phone number, sharing a
 * PhoneAuthViewModel scoped to the host activity. getInstance packs the formatted number and texts
 * into arguments; onCreateView looks up the views, and onActivityCreated feeds UI events into the
 * view model, applies its service events back to the views and posts the opening event. Done
 * button, keyboard Done and resend link each become an AuthUIEvent.
 */
package com.selmetec.youla.auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.applyTrue
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Key for the delayed keyboard subscription, letting onStop clear just that one.
 */
private const val KEY_DISPOSABLE_DELAY = "key_disposable_delay"

/**
 * Open so subclasses can replace confirm and postInitializationEvents; the view fields are
 * nullable because they are only set in onCreateView.
 */
open class ConfirmSmsFragment : BaseFragment(), Injectable {
    protected var validityTextView: TextView? = null;
    protected var validityTextViewAdditional: TextView? = null;
    protected var sendCodeAgainTextView: TextView? = null;
    protected var doneTextView: TextView? = null;
    protected var editText: EditText? = null;

    private var headerTextView: TextView? = null;
    private lateinit var toolbar: Toolbar;
    private lateinit var phoneTitle: TextComponent;

    @Inject
    lateinit var schedulersFactory: SchedulersFactory;
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>
    protected lateinit var vm: PhoneAuthViewModel;

    /**
     * Only these two AuthServiceEvents are acted on; any other service event passes through the
     * when with no effect.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is AuthServiceEvents.UpdateSmsCode -> {
                setCode(serviceEvent.code)
            }

            is AuthServiceEvents.UpdateTextInSmsConfirm -> {
                bindTexts(serviceEvent.newText)
            }
        }
    }

    /**
     * The selection at text.length puts the cursor after the code, e.g. index 4 after a 4-digit
     * code. Before the view exists this does nothing.
     */
    private fun setCode(code: String) {
        editText?.apply {
            setText(code)
            setSelection(text.length)
        }
    }

    /**
     * A null texts keeps the current strings but still hides the additional description and the
     * resend link, since both visibility checks then see null.
     */
    private fun bindTexts(texts: EnterCodeTexts?) {
        texts?.apply {
            validityTextView?.text = description
            sendCodeAgainTextView?.text = retry
            editText?.hint = hint
            headerTextView?.text = header
            validityTextViewAdditional?.text = additionalDescription
        }

        validityTextViewAdditional?.visibility = if(texts?.additionalDescription != null) View.VISIBLE else View.GONE
        sendCodeAgainTextView?.visibility = if(texts?.retry != null) View.VISIBLE else View.GONE
    }

    protected open fun confirm() {
        // With no field an empty string is sent, so ReadyClick is posted in every case.
        val code = editText?.text?.toString() ?: ""
        postEvent(AuthUIEvent.ReadyClick(code))
    }

    fun init(code: String) {
        setCode(code)
        editText?.requestFocus()
        editText?.showKeyboard()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        // Keyed on the activity's ViewModelStore, so fragments of the same activity get the same
        // PhoneAuthViewModel instance.
        vm = ViewModelProvider(activity.viewModelStore, viewModelFactory).get(PhoneAuthViewModel::class.java)

        plusAssign(uiEvents.subscribe(vm))

        plusAssign(vm.getServiceEvents().subscribe {
            handleServiceEvent(it)
        })

        // Missing arguments or key yield an empty title rather than null.
        val number = arguments?.getString(KEY_FORMATTED_NUMBER, "") ?: ""
        phoneTitle.text = number

        toolbar.setNavigationContentDescription(CoreR.string.go_back)
        toolbar.setNavigationOnClickListener {
            this@ConfirmSmsFragment.activity?.onBackPressed()
        }

        val texts = arguments?.getParcelable<EnterCodeTexts>(KEY_TEXTS)
        bindTexts(texts)

        // Runs after uiEvents has been subscribed to vm above.
        postInitializationEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_submit_phone, container, false)
            .also {
                // phone_title is the header, while phone_title_tc shows the phone number.
                headerTextView = it.findViewById(R.id.phone_title)
                editText = it.findViewById(R.id.editText)
                toolbar = it.findViewById(R.id.toolbar)
                phoneTitle = it.findViewById(R.id.phone_title_tc)
                sendCodeAgainTextView = it.findViewById(R.id.send_code_again_textView)
                validityTextView = it.findViewById(R.id.validity_textView)
                validityTextViewAdditional = it.findViewById(R.id.validity_textView_additional)
                doneTextView = it.findViewById(R.id.done_textView)
                doneTextView?.apply {
                    setOnClickListener { confirm() }
                    // The bottom margin follows system bars, display cutout and on-screen
                    // keyboard, keeping the done button above the keyboard.
                    applyInsets(
                        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
                        InsetsApplyType.MARGIN,
                        InsetsSides.BOTTOM_ONLY
                    )
                }
                sendCodeAgainTextView?.setOnClickListener { postEvent(AuthUIEvent.ResendCodeClick()) }

                val appbar: View = it.findViewById(R.id.appbar)
                appbar.applyInsets(sides = InsetsSides.TOP_ONLY)
            }

    override fun onStart() {
        super.onStart();
        // Waits 250 ms on the work scheduler, then shows the keyboard on the main scheduler.
        addDisposable(KEY_DISPOSABLE_DELAY,
            Completable
                .complete()
                .delay(250, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { editText?.showKeyboard() })
    }

    override fun onStop() {
        super.onStop();
        // Clearing the pending delay keeps the keyboard from popping up after the fragment has
        // stopped.
        clearDisposable(KEY_DISPOSABLE_DELAY);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard's Done action confirms the same way as tapping the done button.
        editText?.setOnEditorActionListener { _, actionId, _ -> (actionId == EditorInfo.IME_ACTION_DONE).applyTrue { confirm() } }
    }

    open fun postInitializationEvents() {
        postEvent(AuthUIEvent.OpenedInputCode())
    }

    companion object {
        const val KEY_FORMATTED_NUMBER = "fn"
        const val KEY_TEXTS = "texts"

        /**
         * The arguments written here are read back in onActivityCreated: the number under
         * KEY_FORMATTED_NUMBER and the texts via getParcelable under KEY_TEXTS.
         */
        fun getInstance(userPhone: String, enterCodeTexts: EnterCodeTexts): ConfirmSmsFragment {
            val fragment = ConfirmSmsFragment()
            val args = bundleOf(KEY_FORMATTED_NUMBER to userPhone, KEY_TEXTS to enterCodeTexts)
            fragment.arguments = args
            return fragment
        }
    }
}
