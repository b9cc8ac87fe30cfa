/*
 * Base for profile screens that change the user's phone through ChangePhoneDialog. The dialog
 * reports back via onActivityResult under PHONE_REQUEST_CODE, and its "state_extra" picks the
 * step. An entered phone is checked, the dialog moves to code entry and an SMS code is requested.
 * A PHONE_EXISTS result only requests the SMS. A CODE result submits phone and code to
 * changePhone, and on success it stores the phone, refreshes the view and calls onNewPhoneChecked.
 * Subclasses supply updateViewByModel and messageCallback.
 */
package ru.albenix.amru.ui.fragments.profile

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.interfaces.RequestCallback
import kotlin.reflect.KClass
import ru.am.kutils.sugar.Action
import ru.am.kutils.showSnackbar
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.hasError
import ru.albenix.amru.net.clear.hasInnerError
import ru.albenix.amru.net.clear.retrieveInnerError
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.dialog.ChangePhoneDialog
import ru.albenix.amru.ui.fragments.BaseAuthNavigationFragment
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.showToast

abstract class BaseChangePhoneFragment<T : ViewDataBinding> : BaseAuthNavigationFragment<T>() {
    companion object {
        /**
         * Tags every ChangePhoneDialog this class opens, so onActivityResult can recognise its
         * results.
         */
        protected const val PHONE_REQUEST_CODE: Int = 2
    }

    /**
     * Its phone is the current number. It serves as the fallback when an extra is missing and as
     * the baseline for every "has it changed" check.
     */
    protected val bindingModel: ProfileViewModel = ProfileViewModel()

    protected abstract fun updateViewByModel()

    protected fun onSetNewPhoneClicked(phone: String? = null) {
        val fragment = ChangePhoneDialog().apply {
            setPhoneAndSendRequest(phone)
        }
        showDialog(fragment, PHONE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code, or not RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PHONE_REQUEST_CODE) {
            handleChangePhoneDialogResult(data)
        }
    }

    private fun handleChangePhoneDialogResult(data: Intent?) {
        // A null intent or a missing state extra counts as PHONE. An extra of another type would
        // fail the cast.
        val state = (data?.getSerializableExtra("state_extra")
                ?: ChangePhoneDialog.State.PHONE) as ChangePhoneDialog.State
        when (state) {
            ChangePhoneDialog.State.PHONE -> onNewPhoneEntered(data)
            ChangePhoneDialog.State.PHONE_EXISTS -> onNewPhoneApproved(data)
            ChangePhoneDialog.State.CODE -> onNewPhoneReceived(data)
            else -> {
            }
        }
    }

    private fun onNewPhoneEntered(data: Intent?) {
        val phone = data?.getStringExtra("phone_extra") ?: bindingModel.phone
        onNewPhoneEntered(phone)
    }

    fun onNewPhoneEntered(phone: String) {
        // The check compares digits only, so an input like "+7 (900) 123-45-67" equals a stored
        // "79001234567" and shows the not-changed error.
        if (Convert.cutAllButDigits(phone) != bindingModel.phone) {
            // The dialog is switched to code entry before the SMS request is made.
            getOrOpenPhoneDialog(phone).setUpCodeState()
            // onNewPhoneApproved compares the raw string rather than its digits, so a formatted
            // number that differs textually still triggers the request.
            onNewPhoneApproved(phone)
        } else {
            getOrOpenPhoneDialog(phone).showError(R.string.settings_phone_error_not_changed)
        }
    }

    private fun getOrOpenPhoneDialog(phone: String): ChangePhoneDialog {
        // An already shown dialog is reused. Otherwise a new one is opened, prefilled with the
        // phone.
        var dialog: ChangePhoneDialog? = getDialog(ChangePhoneDialog::class.java)
        if (dialog == null) {
            dialog = ChangePhoneDialog().apply {
                setPhone(phone)
                this@BaseChangePhoneFragment.showDialog(this, PHONE_REQUEST_CODE)
            }
        }
        return dialog
    }

    private fun onNewPhoneApproved(data: Intent?) {
        val phone = data?.getStringExtra("phone_extra") ?: bindingModel.phone
        onNewPhoneApproved(phone)
    }

    private fun onNewPhoneApproved(phone: String) {
        // When the phone equals the current one, no request is sent and nothing is shown.
        if (phone != bindingModel.phone) {
            // Only the digits are sent. A false result toasts R.string.error_send_sms and
            // dismisses the ChangePhoneDialog.
            serverApi.sendSMSCode(
                Convert.cutAllButDigits(phone),
                dismissToastCallback(ChangePhoneDialog::class, R.string.error_send_sms)
            )
        }
    }

    private fun onNewPhoneReceived(data: Intent?) {
        val phone = data?.getStringExtra("phone_extra") ?: bindingModel.phone
        // A CODE result must carry "code_extra". Without it, the !! throws.
        val code = data?.getStringExtra("code_extra")!!

        if (phone != bindingModel.phone) {
            // The phone goes to the server unstripped. The subclass's messageCallback decides how
            // R.string.settings_phone_changed combines with the inner callback.
            serverApi.changePhone(phone, code, messageCallback(
                R.string.settings_phone_changed,
                ExtendedRequestCallback.callback(
                    Action<Boolean> {
                        progressView!!.hide()
                        // Settings are updated before the view refresh, so updateViewByModel sees
                        // the new phone. The hook runs last.
                        Registry.registry().userSettings.cutAndSetPhone(phone)
                        updateViewByModel()
                        onNewPhoneChecked(phone)
                    },
                    Action<ClearNetworkException> { e ->
                        progressView!!.hide()
                        if (e is ResponseErrorException) {
                            Util.hideKeyboard(activity)
                            when {
                                // The checks run in order and the first match wins, for example
                                // "alreadyExist" before the -32602 message check.
                                e.hasInnerError("alreadyExist") -> {
                                    view!!.showSnackbar(R.string.error_user_exists)
                                }
                                e.hasError(-32602L,
                                    "Changing not empty phone is forbidden"
                                ) -> {
                                    view!!.showSnackbar(R.string.error_phone_exists)
                                }
                                e.hasInnerError("wrongCode") -> {
                                    // A wrong code keeps the user in the dialog, reopening it if
                                    // needed, in its wrong-code state.
                                    getOrOpenPhoneDialog(phone).setUpWrongCodeState()
                                }
                                else -> {
                                    ExtendedRequestCallback.handleRequestFailure(e)
                                }
                            }
                        } else {
                            ExtendedRequestCallback.handleRequestFailure(e)
                        }
                    }
                ))
            )
        }
    }

    /**
     * Subclasses wrap the origin callback with the given message resource.
     */
    protected abstract fun <T> messageCallback(
        message: Int,
        origin: RequestCallback<T>
    ): RequestCallback<T>

    /**
     * Hook after a successful change. It does nothing by default.
     */
    protected open fun onNewPhoneChecked(phone: String) {}
    protected fun dismissToastCallback(
        dialogClass: KClass<out DialogFragment>, toastTextRes: Int
    ): RequestCallback<Boolean?> {
        // Converts the Kotlin class to its Java class for getDialog.
        return dismissToastCallback(dialogClass.java, toastTextRes)
    }

    private fun dismissToastCallback(
        dialogClass: Class<out DialogFragment?>, toastTextRes: Int
    ): RequestCallback<Boolean?> {
        // A false result shows the toast and dismisses the dialog of the given class. Of the
        // errors, only a response error carrying an inner "limitSmsCode" error is shown, as a
        // snackbar. All other errors go to the shared failure handler.
        return ExtendedRequestCallback.callback(
            Action<Boolean> { success ->
                if (!success) {
                    showToast(toastTextRes)
                    // Dismisses only if a dialog of that class is currently found.
                    getDialog(
                        dialogClass
                    )?.dismiss()
                }
            },
            Action<ClearNetworkException> { e ->
                if (e.kind == ClearNetworkException.KIND.RESPONSE_ERROR) {
                    // The cast depends on the RESPONSE_ERROR kind check above.
                    val innerError =
                        (e as ResponseErrorException).retrieveInnerError("limitSmsCode")
                    if (innerError != null) {
                        // When the fragment has no view, the limit message is dropped.
                        view?.let {
                            it.showSnackbar(innerError.message!!)
                        }
                    } else {
                        ExtendedRequestCallback.handleRequestFailure(e)
                    }
                } else {
                    ExtendedRequestCallback.handleRequestFailure(e)
                }
            }
        )
    }
}
