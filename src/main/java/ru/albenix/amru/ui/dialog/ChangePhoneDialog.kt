/*
 * Drives a multi-step phone-number change inside one AlertDialog: the user types a phone, may
 * confirm a number that is already registered, and then enters an SMS code. The state field
 * decides which views are visible and what the two buttons say and do, and the setUp*State methods
 * rewire both buttons every time the step changes. Each step reports its outcome as a result
 * bundle tagged with the State it came from. Public methods let the host fill in the phone, show
 * an error or move the dialog to another step.
 */
package ru.albenix.amru.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import clearnet.interfaces.HeaderListener

import ru.am.kutils.bind
import ru.am.kutils.closeWithResult
import ru.am.kutils.inflate
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sendResult
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

class ChangePhoneDialog : BaseDialogFragment() {

    companion object {
        const val STATE_EXTRA = "state_extra"
        const val PHONE_EXTRA = "phone_extra"
        const val CODE_EXTRA = "code_extra"
    }

    internal lateinit var etPhone: EditText
    internal lateinit var etCode: EditText
    private lateinit var tvHint: TextView
    private lateinit var tvPhoneExistsMessage: TextView
    /**
     * Starts as PHONE and is read by the show listener, so the dialog opens on whichever step was
     * last set.
     */
    private var state = State.PHONE
    internal lateinit var dialog: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(context!!)
                .setTitle(R.string.settings_phone_change_title)
                .setView(onCreateDialogView())
                .setPositiveButton(R.string.action_save, null)
                .setNegativeButton(R.string.action_cancel, null)
        dialog = builder.create()
        // getButton returns null until the dialog is shown, so the first button wiring has to wait
        // for this listener.
        dialog.setOnShowListener {
            when (state) {
                State.PHONE -> setUpPhoneState()
                State.PHONE_EXISTS -> setUpPhoneExistsState()
                State.CODE -> setUpCodeState()
                State.WRONG_CODE -> setUpWrongCodeState()
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Fills the code field from the X-CODE header of the SMS code request
        hold(Registry.registry().headerObserver
                .register("user.sendSMSCode", object : HeaderListener {
                    override fun onNewHeader(method: String, name: String, value: String) {
                        // The header value is written to etCode through uiExecutor instead of
                        // directly from the network callback.
                        uiExecutor.execute { etCode.setText(value) }
                    }
                }, "X-CODE"))
    }

    fun setPhoneAndSendRequest(phone: String?) {
        if (phone == null) {
            return
        }
        uiExecutor.execute {
            etPhone.setText(phone)
            checkAndSendPhone()
        }
    }

    fun setPhone(phone: String?) {
        if (phone == null) {
            return
        }
        uiExecutor.execute { etPhone.setText(phone) }
    }

    private fun onCreateDialogView(): View {
        val view = context!!.inflate(R.layout.dialog_change_phone)

        etPhone = view.bind(R.id.et_phone)
        etCode = view.bind(R.id.et_code)
        tvHint = view.bind(R.id.tv_hint)
        tvPhoneExistsMessage = view.bind(R.id.tv_phone_exists_message)
        return view
    }

    fun showError(res: Int) {
        uiExecutor.execute { etPhone.error = getString(res) }
    }

    internal fun setUpPhoneState() {
        state = State.PHONE
        uiExecutor.execute {
            setUpViewState(State.PHONE)
            // The ?.let skips the wiring if the buttons don't exist yet; the show listener repeats
            // it once they do.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                it.setText(R.string.action_send)
                it.setOnClickListener { _ -> checkAndSendPhone() }
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let {
                it.setText(R.string.action_cancel)
                it.setOnClickListener { dismiss() }
            }
        }
    }

    fun setUpPhoneExistsState() {
        state = State.PHONE_EXISTS
        uiExecutor.execute {
            setUpViewState(State.PHONE_EXISTS)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                it.setText(R.string.action_yes)
                // The dialog switches to the code layout first, and only then is the approval sent
                // for the already-registered phone.
                it.setOnClickListener {
                    setUpCodeState()
                    sendPhoneExistsApproval()
                }
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let {
                it.setText(R.string.action_no)
                it.setOnClickListener { dismiss() }
            }
        }
    }

    fun setUpCodeState() {
        uiExecutor.execute {
            // Unlike setUpPhoneState, this method assigns state inside the executor task, so it
            // changes only when the task runs.
            state = State.CODE
            setUpCodeStateInner()
        }
    }

    fun setUpWrongCodeState() {
        uiExecutor.execute {
            state = State.WRONG_CODE
            // WRONG_CODE reuses the CODE layout. setUpViewState clears field errors, so the code
            // error has to be set after it.
            setUpCodeStateInner()
            etCode.error = getString(R.string.code_incorrect_error)
        }
    }

    private fun setUpCodeStateInner() {
        setUpViewState(State.CODE)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            it.setText(R.string.action_save)
            it.setOnClickListener { checkAndSendCode() }
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let {
            it.setText(R.string.action_cancel)
            it.setOnClickListener { dismiss() }
        }
    }

    internal fun setUpViewState(state: State) {
        // Only PHONE shows the phone field and only CODE shows the code field. PHONE_EXISTS hides
        // both and shows only the message.
        etPhone.visibility = if (state == State.PHONE) View.VISIBLE else View.GONE
        etCode.visibility = if (state == State.CODE) View.VISIBLE else View.GONE
        etPhone.error = null
        etCode.error = null
        tvHint.visibility = if (state != State.PHONE_EXISTS) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Every state except PHONE gets the code explanation, even PHONE_EXISTS, where the hint
        // itself is hidden.
        tvHint.setText(if (state == State.PHONE) R.string.settings_phone_explanation else R.string.settings_phone_code_explanation)
        tvPhoneExistsMessage.visibility = if (state == State.PHONE_EXISTS) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // For example, PHONE_EXISTS is not CODE, so the keyboard call targets etPhone.
        val etToKeepForced = if (state == State.CODE) etCode else etPhone
        Util.showKeyboard(etToKeepForced)
    }

    internal fun checkAndSendPhone() {
        // If the number is invalid, only an error is shown and nothing is sent, so the dialog
        // stays on the phone step.
        if (!Validator.isValidPhoneNumber(etPhone.text)) {
            etPhone.error = getString(R.string.phone_error)
        } else {
            sendPhone()
        }
    }

    private fun checkAndSendCode() {
        // TextUtils.isEmpty is true for both null and an empty string, and either one blocks
        // sending.
        if (TextUtils.isEmpty(etCode.text)) {
            etCode.error = getString(R.string.code_empty_error)
        } else {
            sendNewPhoneWithCode()
        }
    }

    private fun sendPhone() {
        // The phone step is reported with sendResult, unlike the final code step, which uses
        // closeWithResult.
        sendResult(
                STATE_EXTRA bundleTo State.PHONE,
                PHONE_EXTRA bundleTo etPhone.text.toString())
    }

    private fun sendPhoneExistsApproval() {
        sendResult(
                STATE_EXTRA bundleTo State.PHONE_EXISTS,
                PHONE_EXTRA bundleTo etPhone.text.toString())
    }

    private fun sendNewPhoneWithCode() {
        // This is the only result that carries the code. It also repeats the phone, so the
        // receiver gets both together.
        closeWithResult(
                STATE_EXTRA bundleTo State.CODE,
                PHONE_EXTRA bundleTo etPhone.text.toString(),
                CODE_EXTRA bundleTo etCode.text.toString())
    }

    /**
     * WRONG_CODE is never passed to setUpViewState; it is shown through the CODE layout plus an
     * error on the code field.
     */
    enum class State {
        PHONE,
        CODE,
        WRONG_CODE,
        PHONE_EXISTS
    }
}
