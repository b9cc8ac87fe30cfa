/*
 * Collects a phone number for sign-in and hands its digits to CodeFragment. The view is inflated
 * in buildNavigation. onViewCreated then seeds the field with "+7", caps its length, and wires up
 * a text watcher, a clear icon and a next button. enterClick validates the number and either shows
 * an error on tilPhone or calls doRequest, which builds CodeFragment and switches to it. When
 * presetPhone has been set through presetPhone(), onCreate fills the field and submits by itself
 * instead of showing the keyboard.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import ru.am.kutils.spans.ResSpans
import ru.am.kutils.spans.SpannableStringCreator
import ru.am.kutils.startActivity
import ru.am.kutils.sugar.textWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentRequestPhoneBinding
import ru.albenix.amru.ui.activities.UserAgreementActivity
import ru.albenix.amru.ui.adapter.BindingAdapterHelper
import ru.albenix.amru.ui.listener.DrawableClickListener
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

open class RequestPhoneFragment : BaseFragment() {

    private var presetPhone: String? = null // Берется у пользователя в момент создания обьявления

    /**
     * Exists only between buildNavigation and onDestroyView, and every binding!! in the class
     * relies on being reached inside that window.
     */
    private var binding: FragmentRequestPhoneBinding? = null

    override fun buildNavigation(): NavigationBuilder<*> {
        binding = FragmentRequestPhoneBinding.inflate(LayoutInflater.from(activity))
        return navigation(binding!!.root).toolbarTitleRes(R.string.auth_title)
    }

    // region Lyfecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a restored fragment does not refill the field or submit
        // again.
        if (savedInstanceState == null) {
            uiExecutor.execute {
                if (isFromAdvertCreation()) { // Если отправляю  пользователя из создания объявления
                    // presetPhone is non-null here because isFromAdvertCreation checked it. A
                    // leading 7 is dropped, so "79001234567" becomes "9001234567" and the country
                    // prefix is left to the "+7" the field keeps.
                    presetPhone = if (presetPhone!!.startsWith("7")) presetPhone!!.substring(1, presetPhone!!.length) else presetPhone
                    binding!!.etPhone.append(presetPhone)
                    // Submits with no user input; if the preset fails validation, enterClick shows
                    // the phone error instead.
                    postOnUi { this.enterClick() }
                } else {
                    Util.showKeyboard(binding!!.etPhone)
                }

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BindingAdapterHelper.setDrawableStart(binding!!.tvSmsWarning, R.drawable.ic_info)

        // Работаем с пользовательским вводом
        binding!!.etPhone.addTextChangedListener(textWatcher().apply {
            onTextChangedAction { s, _, _, _ ->
                with(binding!!) {
                    // Clears any error set by enterClick as soon as the text changes.
                    tilPhone.apply { isErrorEnabled = false; error = null }
                    // Next stays disabled until Validator accepts the current text.
                    tvNext.isEnabled = Validator.isValidPhoneNumber(s)
                    // The end drawable serves as the clear button handled by the
                    // DrawableClickListener below, so it is shown only while there is text.
                    if (s.isNotEmpty()) {
                        BindingAdapterHelper.setDrawableEnd(etPhone, R.drawable.ic_toolbar_close)
                    } else {
                        etPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

            }
            // If an edit removes the prefix, the text is reset to "+7" with the cursor after it.
            // That setText runs this watcher again, but the new text contains "+7", so it stops
            // there.
            afterTextChangedAction { s: Editable ->
                if (!s.toString().contains("+7")) {
                    binding!!.etPhone.run {
                        setText("+7")
                        setSelection(2)
                    }
                }
            }
        })

        with(binding!!.etPhone) {
            setDrawableClickListener(object : DrawableClickListener {
                override fun onClick(position: DrawableClickListener.DrawablePosition) {
                    // Only the right-hand icon clears the field; taps on other drawable positions
                    // are ignored.
                    if (position == DrawableClickListener.DrawablePosition.RIGHT) {
                        val inputString = text.toString()
                        // setText is skipped when the text is already "+7"; either way the cursor
                        // moves to the end.
                        if (inputString != "+7") {
                            setText("+7")
                        }
                        setSelection(length())
                    }
                }
            })
        }

        binding!!.tvNext.setOnClickListener { enterClick() }
        initUserAgreement()
        setInputPhoneState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    // endregion

    // region Custom methods
    protected fun enterClick() {
        val isValidPhone = Validator.isValidPhoneNumber(binding!!.etPhone.text)

        // The error shown here stays until the next edit clears it in the text watcher.
        if (!isValidPhone) {
            binding!!.tilPhone.apply { isErrorEnabled = true; error = getString(R.string.phone_error) }
        } else {
            doRequest()
        }
    }

    /**
     * Builds the agreement line from two spans: a lead-in in the secondary colour, then a blue
     * clickable part that opens UserAgreementActivity.
     */
    private fun initUserAgreement() {
        val tvUserAgreement = binding!!.tvUserAgreement
        val creator = SpannableStringCreator()
        creator.append(
                tvUserAgreement.context.getString(R.string.docs_agreement_user_agreement_authorize_start),
                ResSpans(tvUserAgreement.context).apply { color(R.color.t_secondary) })
        creator.appendSpace(
                tvUserAgreement.context.getString(R.string.user_agreement_2),
                ResSpans(tvUserAgreement.context).apply {
                    color(R.color.blue)
                    click { context!!.startActivity(UserAgreementActivity::class.java) }
                })
        tvUserAgreement.text = creator.toSpannableString()
        // Without LinkMovementMethod the click span would not receive taps.
        tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun doRequest() {
        // Оставляем данные введеные в etPhone как verificationData
        val verificationData = Convert.cutAllButDigits(binding!!.etPhone!!.text.toString())
        goToCodeFragment(verificationData)
    }

    // Переход на CodeFragment
    private fun goToCodeFragment(verificationData: String) {
        val fragment = CodeFragment().apply {
            this.verificationData = verificationData
            proceedTextRes = R.string.auth_sign_in
            isPhone = true
            // Passes on this fragment's own target fragment, with request code 1, rather than
            // targeting this fragment.
            setTargetFragment(this@RequestPhoneFragment.targetFragment, 1)
        }

        changeFragment(fragment, false)
    }

    // Вспомогательный метоод заполнения phone field
    private fun setInputPhoneState() {
        with(binding!!) {
            // Hint animation is turned off while "+7" is set so the initial text does not animate
            // the hint, and it is turned back on for later edits.
            tilPhone.isHintAnimationEnabled = false

            etPhone.run {
                setText("+7")
                setSelection(2)
            }

            tilPhone.isHintAnimationEnabled = true

            etPhone.run {
                //Ограничение на 10 цифр без учета +7
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
            }
        }
    }

    /**
     * A non-null presetPhone is what switches onCreate to the auto-fill and auto-submit path.
     */
    fun isFromAdvertCreation() = presetPhone != null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun presetPhone(phone: String?): RequestPhoneFragment {
        presetPhone = phone
        return this
    }
    // endregion

    companion object {
        private const val REQUEST_CODE_PERMISSION_SETTING = 201
    }
}
