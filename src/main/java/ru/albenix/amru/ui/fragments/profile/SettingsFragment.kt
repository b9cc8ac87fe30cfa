/*
 * Settings screen that loads the user's profile and lets the user change name, email, password and
 * phone, or log out. When the view is created, click handlers are wired and the profile is
 * fetched. A successful fetch is stored both in the registry's user settings and in instance
 * state. Edits open dialogs tagged with request codes, and onActivityResult routes OK results to
 * handlers that call the server API. Email and password changes take two steps: a state extra in
 * the dialog result picks between checking the entered value and submitting it with a confirmation
 * code. messageCallback wraps each request to show a hint and hide the progress indicator.
 */
package ru.albenix.amru.ui.fragments.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import clearnet.interfaces.RequestCallback

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSettingsBinding
import ru.albenix.amru.model.User
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.ui.dialog.ChangeEmailDialog
import ru.albenix.amru.ui.dialog.ChangePasswordDialog
import ru.albenix.amru.ui.dialog.ChangePhoneDialog
import ru.albenix.amru.ui.dialog.ChangeStringDialog
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.am.kutils.sugar.Action

class SettingsFragment : BaseChangePhoneFragment<FragmentSettingsBinding>() {

    /**
     * Holds the last profile returned by getProfile; it is assigned only inside that request's
     * success action.
     */
    private var profile: User by lateinitInstanceState()

    override fun onAuthRequestCompletedSuccessfully() {}

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_settings

        return navigation(lf).toolbarTitleRes(R.string.title_settings_screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are wired before the request so the rows respond at once; reloadProfile wires
        // them again after a successful fetch.
        init()
        reloadProfile()
    }

    private fun init() {
        binding.run {
            pvName.setOnClickListener {
                showDialog(
                    ChangeStringDialog.create(
                        R.string.title_change_name,
                        R.string.hint_new_name
                    ), NAME_REQUEST_CODE
                )
            }

            pvPhone.setOnClickListener { onSetNewPhoneClicked() }
            pvEmail.setOnClickListener { showDialog(ChangeEmailDialog(), EMAIL_REQUEST_CODE) }
            pvPassword.setOnClickListener { onSetNewPasswordClicked() }
            flExit.setOnClickListener { askForLogout() }
        }
    }

    private fun reloadProfile() {
        // Binds the current local model before the network reply arrives, so the screen is not
        // blank while loading.
        binding.model = bindingModel

        serverApi.getProfile(ExtendedRequestCallback.callback(
            Action {
                // The registry copy is updated first, then the fragment's own copy, then the click
                // handlers are rebound.
                Registry.registry().userSettings.setProfileData(it)
                profile = it
                init()
            }
        ))
    }

    override fun onAuthFinish() {
        super.onAuthFinish()

        // After authentication finishes, the profile is fetched again so the screen reflects the
        // new session.
        reloadProfile()
    }

    private fun askForLogout() {
        // Throws if the fragment is not attached to an activity.
        val builder = AlertDialog.Builder(activity ?: throw NullPointerException())

        builder.setMessage(R.string.account_exit_message)
        // Only the positive button logs out; the negative button has a null listener, so it just
        // closes the dialog.
        builder.setPositiveButton(R.string.account_exit_yes) { _, _ -> Registry.registry().authorizer.deauthorize() }
        builder.setNegativeButton(R.string.account_exit_no, null)

        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and request codes not listed here are ignored at this level, after
        // super has seen them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                NAME_REQUEST_CODE -> onNewNameReceived(data)
                PASSWORD_REQUEST_CODE -> handleChangePasswordDialogResult(data)
                EMAIL_REQUEST_CODE -> handleChangeEmailDialogResult(data)
            }
        }
    }

    override fun updateViewByModel() {
        binding.model = bindingModel
    }

    private fun onNewNameReceived(data: Intent?) {
        // If the extra is missing, the current name is used, so name equals oldName and no request
        // is sent.
        val name = data?.getStringExtra("content_extra") ?: bindingModel.name
        val oldName = bindingModel.name

        if (name != oldName) {
            // Shown before the request; messageCallback's completion action hides it again.
            binding.progressLayout?.tlpvProgress?.visibility = View.VISIBLE

            serverApi.changeUserName(
                ServerApi.UserParams(
                    Registry.registry().userSettings.userId,
                    name
                ), messageCallback(R.string.settings_name_changed, ExtendedRequestCallback.simpleCallback(Action {
                    // The local name changes only after the server accepts it; then the view is
                    // rebound.
                    Registry.registry().userSettings.setName(name)
                    updateViewByModel()
                }))
            )
        }
    }

    private fun onSetNewPasswordClicked() {
        // The password dialog opens only when the stored phone is empty; otherwise this click does
        // nothing here.
        if (bindingModel.phone.isEmpty()) {
            showPasswordDialog(ChangePasswordDialog.createWithEmail())
        }
    }

    private fun showPasswordDialog(passwordDialog: ChangePasswordDialog) {
        showDialog(passwordDialog, PASSWORD_REQUEST_CODE)
    }

    private fun handleChangeEmailDialogResult(data: Intent?) {
        // A missing or null state defaults to EMAIL, so the result is handled as the first step.
        val state = data?.getSerializableExtra("state_extra") as ChangeEmailDialog.State?
            ?: ChangeEmailDialog.State.EMAIL

        when (state) {
            ChangeEmailDialog.State.EMAIL -> onNewEmailEntered(data)
            ChangeEmailDialog.State.CODE -> onNewEmailReceived(data)
            else -> { // Do nothing.
            }
        }
    }

    private fun onNewEmailEntered(data: Intent?) {
        // The email is read from the "phone_extra" key as it stands, falling back to the current
        // email.
        val email =
            data?.getStringExtra("phone_extra") ?: bindingModel.email
        val oldPhone = bindingModel.email

        if (email != oldPhone) {
            // A true result shows the exists state in the dialog; false or null moves the dialog
            // to the code-entry step.
            serverApi.checkUserExist(email, ExtendedRequestCallback.callback(Action { isExist ->
                if (isExist == true) {
                    getDialog(ChangeEmailDialog::class.java)?.setUpEmailExistsState()
                } else {
                    getDialog(ChangeEmailDialog::class.java)?.setUpCodeState()
                }
            }))
        } else {
            // An unchanged email never reaches the server; the error is shown inside the open
            // dialog.
            getDialog(ChangeEmailDialog::class.java)?.showError(R.string.settings_email_error_not_changed)
        }
    }

    private fun onNewEmailReceived(data: Intent?) {
        val email =
            data?.getStringExtra("phone_extra") ?: bindingModel.email
        // A missing code is sent as an empty string.
        val code = data?.getStringExtra("code_extra") ?: ""
        val oldEmail = bindingModel.email

        if (email != oldEmail) {
            binding.progressLayout?.tlpvProgress?.visibility = View.VISIBLE

            serverApi.changeEmail(
                email,
                code,
                messageCallback(R.string.settings_email_changed, ExtendedRequestCallback.simpleCallback(Action {
                    Registry.registry().userSettings.setEmail(email)
                    updateViewByModel()
                }))
            )
        }
    }

    /**
     * Defaults to PASSWORD when the result carries no state, which only advances the dialog.
     */
    private fun handleChangePasswordDialogResult(data: Intent?) {
        val state = data?.getSerializableExtra("state_extra") as ChangePasswordDialog.State?
            ?: ChangePasswordDialog.State.PASSWORD

        when (state) {
            ChangePasswordDialog.State.PASSWORD -> onNewPasswordEntered()
            ChangePasswordDialog.State.CODE -> onNewPasswordReceived(data)
            else -> { // Do nothing.
            }
        }
    }

    private fun onNewPasswordEntered() {
        // The first step makes no server call; it only switches the open dialog to code entry.
        getDialog(ChangePasswordDialog::class.java)?.setUpCodeState()
    }

    private fun onNewPasswordReceived(data: Intent?) {
        // An empty or missing password skips the request entirely, so only a non-empty value
        // reaches changePassword.
        val password = data?.getStringExtra("passsword_extra") ?: ""
        val code = data?.getStringExtra("code_extra") ?: ""

        if (password.isNotEmpty()) {
            binding.progressLayout?.tlpvProgress?.visibility = View.VISIBLE

            // The same password value is passed for both password arguments.
            serverApi.changePassword(
                Registry.registry().userSettings.userId,
                password,
                password,
                code,
                messageCallback(R.string.settings_password_changed, ExtendedRequestCallback.simpleCallback(Action {
                    updateViewByModel()
                }))
            )
        }
    }

    override fun <T : Any?> messageCallback(
        messageId: Int,
        origin: RequestCallback<T>
    ): RequestCallback<T> {
        // Success shows the given message and then forwards to origin. Failure shows a generic
        // error and forwards to origin. The third action hides the progress indicator that each
        // caller made visible.
        return ExtendedRequestCallback.callback(Action {
            showHappyHint(messageId)
            origin.onSuccess(it)
        }, Action {
            showSadHint()
            origin.onFailure(it)
        }, Runnable {
            binding.progressLayout?.tlpvProgress?.visibility = View.GONE
        })
    }

    private fun showSadHint() {
        binding.hvRequestResult.showHint(R.string.error_something_wrong)
    }

    private fun showHappyHint(messageId: Int) {
        binding.hvRequestResult.showHint(messageId)
    }

    companion object {

        /**
         * onActivityResult routes dialog results by these codes, so they must stay distinct.
         */
        private const val NAME_REQUEST_CODE = 1
        private const val PASSWORD_REQUEST_CODE = 4
        private const val EMAIL_REQUEST_CODE = 3
    }
}
