/*
 * Runs the profile deletion flow inside one activity: onCreate obtains an activity-scoped view
 * model, restores the compose navigation graph or starts a new one at the reason screen, and hands
 * it to the router. Route events from the view model go to the router, and service events become
 * toasts, loading states and popups, while the view model subscribes to the activity's UI events.
 * Popup buttons and cancel listeners answer by posting UI events rather than acting directly. At
 * most one popup is tracked in currentDialog, and each branch that builds one calls cancelDialog
 * first.
 */
package com.selmetec.youla.profile_delete

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.selmetec.youla.auth.R as AuthR
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.design_resources.R as DesignResourcesR
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.navigation.compose.NavigationState
import com.selmetec.youla.navigation.compose.restoreScreenCounter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.profile_delete.route.ProfileDeleteRouter
import com.selmetec.youla.profile_delete.screen.ProfileDeleteReasonScreen
import com.selmetec.youla.utils.ktx.openAppSettings
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ProfileDeleteActivity : BaseActivity(), AppStartFeature, HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileDeleteViewModel>

    @Inject
    lateinit var router: ProfileDeleteRouter

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileDeleteViewModel

    private var currentDialog: Dialog? = null

    /**
     * Holds the navigation graph that onCreate builds or restores and onSaveInstanceState writes
     * back out.
     */
    private var rootScreen: ComposeProfileDeleteRootScreen? = null

    /**
     * The qualified super call selects AppStartFeature's default list of feature components.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        return super<AppStartFeature>.getFeatureComponents()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The router gets the first chance to consume back; only when it returns false does the
        // activity's default handling run, and StopVerification service events reach this same
        // path.
        if (!router.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model comes from the injected factory and is scoped to this activity.
        viewModel = ViewModelRequest(
            factory = viewModelFactory,
            viewModelClass = ProfileDeleteViewModel::class.java,
        ).of(activity = this)

        // Restore the navigation graph after recreation, otherwise start from the reason screen
        rootScreen = when {
            // After recreation the screen counter is restored before the saved graph is read back;
            // the non-null cast throws if the graph entry is missing or of another type.
            savedInstanceState != null -> {
                restoreScreenCounter(
                    savedInstanceState.getInt("NAV_STATE_SCREEN_COUNTER_KEY")
                )
                savedInstanceState.getParcelable<Parcelable>("NAV_STATE_GRAPH") as ComposeProfileDeleteRootScreen
            }
            // A fresh start begins the graph at the reason screen, while the else branch keeps an
            // instance already held.
            rootScreen == null -> ComposeProfileDeleteRootScreen(
                ProfileDeleteReasonScreen(),
            )
            else -> rootScreen
        }

        // Every branch above yields a non-null screen, so the assertion only satisfies the
        // nullable property type.
        router.onCreate(rootScreen!!)

        // Subscriptions go into disposables: route events feed the router, service events go to
        // handleServiceEvents, and the view model subscribes to uiEvents.
        disposables += viewModel.getRouteEvents().subscribe { router.postEvent(it) }
        disposables += viewModel.getServiceEvents().subscribe { handleServiceEvents(it) }
        disposables += uiEvents.subscribe(viewModel)

        // The view model is provided through LocalProfileDeleteViewModel so screens inside
        // rootScreen can read it without it being passed down.
        setContent {
            CompositionLocalProvider(
                LocalProfileDeleteViewModel provides viewModel,
            ) {
                AppTheme {
                    rootScreen?.Content()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes rootScreen into the bundle that onCreate reads back on recreation.
        NavigationState.save(outState, rootScreen)
        super.onSaveInstanceState(outState)
    }

    private fun handleServiceEvents(event: ServiceEvent) {
        // The when is a statement with no else, so service events that match no branch are
        // ignored.
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayLoadingError(event.throwable)
            is Loading -> showFullScreenLoading(event.isLoading)

            is AuthServiceEvents.ShowAccountDeleteSuccess -> {
                // The presented event is posted before the popup is built; the popup is not
                // cancellable, so only its button closes it, through onSuccessPopupClosed.
                postEvent(ProfileDeleteUiEvent.DeleteSuccessPopupPresented())
                cancelDialog()
                currentDialog = PopupComponent.Builder(this)
                    .setTexts(
                        PopupComponent.Texts(
                            title = getString(R.string.profile_delete_phone_success)
                        )
                    )
                    .setContent(PopupComponent.Content.Resource(DesignResourcesR.drawable.ic_check_circle_48))
                    .addButton(
                        PopupComponent.Button(
                            text = getString(CoreR.string.understand),
                            type = PopupComponent.Button.Type.PRIMARY,
                            listener = ::onSuccessPopupClosed
                        )
                    )
                    .setCancellable(false)
                    .build()
                    .apply { show() }
            }

            is AuthServiceEvents.ShowAccountDeleteIncorrectSmsError -> {
                // A wrong SMS code gets a toast only, with no popup and no change to
                // currentDialog.
                postEvent(ProfileDeleteUiEvent.IncorrectSmsSentPresented())
                showToast(AuthR.string.auth_wrong_sms_code)
            }

            is AuthServiceEvents.ShowAccountDeleteLimitReachedError -> {
                // This popup stays cancellable; cancelling it and pressing close both post
                // DeleteErrorLimitReachedPopupClosed, while the support button posts its own
                // event.
                cancelDialog()
                currentDialog = PopupComponent.Builder(this)
                    .setTexts(
                        PopupComponent.Texts(
                            title = getString(R.string.profile_delete_phone_error_title),
                            description = getString(R.string.profile_delete_phone_error_subtitle),
                        )
                    )
                    .setContent(
                        PopupComponent.Content.Resource(
                            id = DesignResourcesR.drawable.ic_block_circle_48
                        )
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = getString(R.string.profile_delete_warning_contact_support),
                            type = PopupComponent.Button.Type.PRIMARY,
                            listener = ::onContactSupportClicked
                        )
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = getString(CoreR.string.close_),
                            type = PopupComponent.Button.Type.SECONDARY,
                            listener = ::onLimitPopupClosed
                        )
                    )
                    .setOnCancelListener(::onLimitPopupCancelled)
                    .build()
                    .apply { show() }
            }

            is AuthServiceEvents.StopVerification -> onBackPressed()
            is BaseServiceEvent.RequestPermissions -> postEvent(event)

            is AuthServiceEvents.ShowCallPermissionConsentDialog -> {
                cancelDialog()

                currentDialog = PopupComponent.Builder(this)
                    .setTexts(
                        PopupComponent.Texts(
                            description = resources.getString(AuthR.string.auth_permission_consent_description)
                        )
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = resources.getString(AuthR.string.auth_permission_consent_button_accept),
                            type = PopupComponent.Button.Type.PRIMARY,
                            listener = ::onConsentAcceptClicked
                        )
                    )
                    .addButton(
                        PopupComponent.Button(
                            text = resources.getString(AuthR.string.auth_permission_consent_button_decline),
                            type = PopupComponent.Button.Type.SECONDARY,
                            listener = ::onConsentDeclineClicked
                        )
                    )
                    .build()
                    .apply {
                        // Cancelling a Dialog also dismisses it, so a cancel posts
                        // ClickOnCancelButton and then the dismiss listener calls cancelDialog.
                        setOnCancelListener(::onConsentDialogCancelled)
                        setOnDismissListener(::onConsentDialogDismissed)

                        show()
                    }
            }

            is AuthServiceEvents.ShowCallPermissionDeniedDialog -> {
                cancelDialog()

                // Opening settings sends no UI event, while the negative and cancel actions both
                // post ClickOnCancelButton.
                showSendToSettingsDialog(
                    AuthR.string.auth_permission_denied_title,
                    AuthR.string.auth_permission_denied_description,
                    onPositiveClick = ::onOpenSettingsClicked,
                    onNegativeClick = ::onSettingsDialogCancelled,
                    onCancelClick = ::onSettingsDialogNeutralClicked
                )
            }
        }
    }

    private fun onConsentAcceptClicked(view: View) {
        postEvent(AuthUIEvent.ClickOnAcceptButton())
    }

    private fun onConsentDeclineClicked(view: View) {
        // Decline, cancelling the consent popup and both non-positive actions of the settings
        // dialog all post the same ClickOnCancelButton, so the view model cannot tell them apart.
        postEvent(AuthUIEvent.ClickOnCancelButton())
    }

    private fun onConsentDialogCancelled(dialog: DialogInterface) {
        postEvent(AuthUIEvent.ClickOnCancelButton())
    }

    private fun onConsentDialogDismissed(dialog: DialogInterface) {
        // Runs on every dismissal of the consent popup, including one caused by cancel.
        cancelDialog()
    }

    private fun onOpenSettingsClicked() {
        // Only leaves for system settings; no event tells the view model.
        openAppSettings()
    }

    private fun onSettingsDialogCancelled() {
        postEvent(AuthUIEvent.ClickOnCancelButton())
    }

    private fun onSettingsDialogNeutralClicked() {
        postEvent(AuthUIEvent.ClickOnCancelButton())
    }

    private fun onLimitPopupCancelled(dialog: DialogInterface) {
        // Cancelling the limit popup posts the same event as its close button.
        postEvent(ProfileDeleteUiEvent.DeleteErrorLimitReachedPopupClosed())
    }

    private fun onSuccessPopupClosed(view: View) {
        // Only reachable from the button, since the success popup cannot be cancelled.
        postEvent(ProfileDeleteUiEvent.DeleteSuccessPopupClosed())
    }

    private fun onContactSupportClicked(view: View) {
        postEvent(ProfileDeleteUiEvent.DeleteErrorContactSupportClicked())
    }

    private fun onLimitPopupClosed(view: View) {
        postEvent(ProfileDeleteUiEvent.DeleteErrorLimitReachedPopupClosed())
    }
}
