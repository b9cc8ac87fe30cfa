/*
 * Runs the phone-number authorization flow. On creation it builds a PhoneAuthViewModel, sends its
 * route events to PhoneAuthRouter and its service events to handleServiceEvents, and feeds the
 * activity's UI events back to the view model. It then posts an Init event carrying
 * PhoneAuthInitData. Service events drive toasts, loading, finishing with a result, and the popups
 * for call permission and deleted users. At most one popup is kept in dialog, and cancelDialog
 * clears it before each new popup and on destroy.
 */
package com.selmetec.youla.features.auth.presentation

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.getAction
import com.selmetec.youla.appactions.saveAction
import com.selmetec.youla.auth.data.analytics.toAuthAction
import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.navigation.PhoneAuthRouter
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthInitData
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.openAppSettings
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Экран ввода номера телефона для последующей авторизации
 */
class PhoneAuthActivity : BaseActivity(), HasAndroidInjector, AppStartFeature {
	@Inject
	lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>
	@Inject
	lateinit var authErrorPopupDelegate: AuthErrorPopupDelegate
	@Inject
	lateinit var permissionsManager: PermissionsManager
	@Inject
	lateinit var bundleFactory: BundleFactory
	@Inject
	lateinit var phoneAuthRouter: PhoneAuthRouter
	/**
	 * Set in onCreate before any subscription uses it; the popup button listeners call it
	 * directly.
	 */
	private lateinit var viewModel: PhoneAuthViewModel
	/**
	 * The popup this activity is showing, or null. A new popup is stored only after cancelDialog
	 * has dismissed the previous one.
	 */
	private var dialog: Dialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_phone_auth)
		viewModel = ViewModelRequest(
				viewModelFactory,
				PhoneAuthViewModel::class.java
		).of(this)

		// getString with a default returns "" when the key is missing. So phoneNum is either "" on
		// first start or the restored value, never null, and the !! below cannot throw.
		val phoneNum: String? = if (savedInstanceState != null) savedInstanceState.getString("phone_num_extra_key", "") else ""

		// Attached before subscribing, so route events that reach the router find this activity.
		phoneAuthRouter.attachActivity(this)

		// Subscriptions are made before Init is posted at the end of onCreate, so events the view
		// model emits in response to Init have receivers.
		disposables += viewModel.getRouteEvents().subscribe(phoneAuthRouter)
		disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvents)
		disposables += uiEvents.subscribe(viewModel)

		val sourceScreen = intent?.getParcelableExtra<SourceScreen>("y_extra_key_source_screen")
		// isFirstStart is true only when there is no saved state. mode falls back to Auth when the
		// extras hold no edit-mode value, and action is restored from the saved state through
		// getAction.
		val data = PhoneAuthInitData(
				phone = phoneNum!!,
				isFirstStart = savedInstanceState == null,
				mode = intent.extras?.getEditMode() ?: PhoneAuthMode.Auth,
				action = getAction(savedInstanceState),
				sourceScreen = sourceScreen,
				authAction = sourceScreen.toAuthAction()
		)
		postEvent(BaseUiEvent.Init(bundleFactory.create(data)))
	}

	override fun getFeatureComponents() = super<AppStartFeature>.getFeatureComponents()

	/**
	 * Reads the mode that PhoneAuthIntent writes. API 33 and newer use the typed getParcelable,
	 * older versions the deprecated untyped one. Returns null when the key is absent.
	 */
	@Suppress("DEPRECATION")
	private fun Bundle.getEditMode(): PhoneAuthMode? =
			if (containsKey("y_extra_key_edit_mode")) {
				if (Build.VERSION.SDK_INT >= 33) {
					getParcelable("y_extra_key_edit_mode", PhoneAuthMode::class.java)
				} else {
					getParcelable("y_extra_key_edit_mode")
				}
			} else {
				null
			}

	override fun onDestroy() {
		// Passing null leaves the router without a reference to the destroyed activity.
		phoneAuthRouter.attachActivity(null)
		cancelDialog()
		super.onDestroy()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Stores the action so getAction can restore it in onCreate. The view model then adds its
		// state to the same bundle before the superclass saves it.
		saveAction(outState)
		postEvent(BaseUiEvent.SaveState(outState))
		super.onSaveInstanceState(outState)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only results for request code 2519 hide the full-screen loading; results with other
		// codes just go to the superclass.
		if (requestCode == 2519) {
			hideFullScreenLoading()
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// Super is not called, so the view model decides what Back does. It is told only whether
		// the fragment tagged PhoneConfirmation is a ConfirmSmsFragment, which is false when no
		// such fragment exists.
		val fragment: Fragment? = supportFragmentManager.findFragmentByTag("PhoneConfirmation")
		postEvent(AuthUIEvent.Back(fragment is ConfirmSmsFragment))
	}

	/**
	 * Event types not matched here are ignored, because the when has no else branch.
	 */
	private fun handleServiceEvents(event: ServiceEvent) {
		when (event) {
			is com.selmetec.youla.presentation.events.Toast -> showToast(event.message)
			is com.selmetec.youla.presentation.events.Error -> displayLoadingError(event.throwable)
			is com.selmetec.youla.presentation.events.Loading -> showFullScreenLoading(event.isLoading)
			is AuthServiceEvents.StopVerification -> {
				// Hands the result code carried by the event to the caller before closing.
				setResult(event.resultCode)
				finish()
			}
			is AuthServiceEvents.ShowCallPermissionConsentDialog -> {
				// Dismisses any previous popup first, so only one is tracked.
				cancelDialog()
				dialog = PopupComponent.Builder(this)
						.setTexts(com.selmetec.youla.design.component.popup.PopupComponent.Texts(
								description = getString(R.string.call_permission_rationale_text)
						))
						.addButton(PopupComponent.Button(
								text = getString(R.string.call_permission_rationale_accept_button_text),
								type = PopupComponent.Button.Type.PRIMARY,
								listener = { viewModel.accept(AuthUIEvent.ClickOnAcceptButton()) }
						))
						.addButton(PopupComponent.Button(
								text = getString(R.string.call_permission_rationale_cancel_button_text),
								type = PopupComponent.Button.Type.SECONDARY,
								listener = { viewModel.accept(AuthUIEvent.ClickOnCancelButton()) }
						))
						.build().also { popup ->
							popup.setOnCancelListener { viewModel.accept(AuthUIEvent.ClickOnCancelButton()) }
							// Clears the field only if it still holds this popup. A dismissal that
							// arrives after a newer popup was stored therefore does not drop the
							// newer one.
							popup.setOnDismissListener { if (dialog === popup) dialog = null }
							popup.show()
						}
			}
			is AuthServiceEvents.ShowCallPermissionDeniedDialog -> {
				cancelDialog()
				showSendToSettingsDialog(
						R.string.call_permission_denied_title,
						R.string.call_permission_denied_text,
						onPositiveClick = {
							openAppSettings()
						},
						onNegativeClick = {
							viewModel.accept(AuthUIEvent.ClickOnCancelButton())
						},
						onCancelClick = {
							viewModel.accept(AuthUIEvent.ClickOnCancelButton())
						}
				)
			}
			is AuthServiceEvents.ShowUserDeleted -> {
				cancelDialog()
				this.dialog = authErrorPopupDelegate.showUserDeleted(this)
			}
			is BaseServiceEvent.RequestPermissions -> postEvent(event)
		}
	}

	/**
	 * Lets the base class cancel its own dialog, then dismisses this activity's popup. The popup's
	 * dismiss listener may also clear the field, and the explicit null covers popups without that
	 * listener.
	 */
	override fun cancelDialog() {
		super.cancelDialog()
		dialog?.dismiss()
		dialog = null
	}
}
