/*
 * Base activity that builds its UI helper objects (alerts, settings dialog, loading, toasts,
 * snackbars, errors) in onCreate and forwards each helper interface method to them, so none of
 * those methods may be called before onCreate. Lifecycle callbacks such as state save and restore,
 * activity results and permission results are turned into BaseUiEvent values posted through the
 * events delegate, where subscribers such as the media picker delegate receive them. Service
 * events asking for an activity are run against this instance. It also adds an overlay frame to
 * the window once, on first reaching RESUMED, and recreates itself when the night mode flag it has
 * cached no longer matches the configuration.
 */
package com.selmetec.youla.presentation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.base.utils.ktx.isNightMode
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.presentation.delegate.ActivityDelegate
import com.selmetec.youla.presentation.delegate.ActivityDelegateImpl
import com.selmetec.youla.presentation.delegate.AlertBuilderProviderImpl
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.delegate.SendToSettingsDialogImpl
import com.selmetec.youla.presentation.delegate.SnackBarDelegate
import com.selmetec.youla.presentation.delegate.SnackBarDelegateImpl
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.delegate.ToastDelegateImpl
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.presentation.overlay.ListHostDelegate
import com.selmetec.youla.presentation.overlay.OverlayHost
import com.selmetec.youla.presentation.provider.AlertBuilderProvider
import com.selmetec.youla.presentation.utils.events.BaseActivityEventsHandler
import com.selmetec.youla.presentation.utils.events.EventsHandler
import com.selmetec.youla.presentation.utils.permission.PendingPermissionChecker
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.ErrorDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.utils.delegates.LoadingDelegateImpl
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * contentLayoutId is passed straight to AppCompatActivity, where the default 0 means no layout is
 * set for the subclass. Disposables and events are delegated to new per-instance objects, while
 * the other helper interfaces are forwarded by hand to the lateinit fields assigned in onCreate.
 */
abstract class BaseActivity @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    AppCompatActivity(contentLayoutId),
    SendToSettingsDialog,
    DisposableDelegate by DisposableDelegateImpl(),
    EventsDelegate by EventsDelegateImpl(),
    LoadingDelegate,
    AlertBuilderProvider,
    ToastDelegate,
    ErrorDelegate,
    ActivityDelegate,
    SnackBarDelegate {

    /**
     * get() is called only in initMediaPicker, so the media picker delegate is obtained only for
     * activities that use a picker.
     */
    @Inject lateinit var _androidMediaPickerDelegateLazy: Lazy<AndroidMediaPickerDelegate>
    /**
     * Read only in finish, and only after an isInitialized check, so finishing still works when
     * injection has not set it.
     */
    @Inject lateinit var activityTracker: Lazy<ActivityTracker>
    @Inject lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>
    /**
     * get() is called only inside installOverlay, so the overlay is obtained only when the default
     * overlay is enabled.
     */
    @Inject lateinit var recommendationTechNoticeOverlay: Lazy<RecommendationTechNoticeOverlay>

    /**
     * Set only by initMediaPicker, and save and restore check isInitialized first, so activities
     * without a picker skip that state handling.
     */
    private lateinit var _androidMediaPickerDelegate: AndroidMediaPickerDelegate
    private lateinit var alertBuilderProvider: AlertBuilderProvider
    private lateinit var sendToSettingsDialog: SendToSettingsDialog
    private lateinit var loadingDelegate: LoadingDelegate
    private lateinit var toastDelegate: ToastDelegate
    private lateinit var errorDelegate: ErrorDelegate
    private lateinit var snackBarDelegate: SnackBarDelegate
    /**
     * Typed as the implementation class because onCreate calls its onCreate with the saved state.
     */
    private lateinit var activityDelegate: ActivityDelegateImpl
    private lateinit var eventsHandler: EventsHandler
    private lateinit var pendingPermissionChecker: PendingPermissionChecker

    /**
     * Cached night mode, compared with the current configuration in onStart and
     * onConfigurationChanged to decide whether to call onNightModeChanged.
     */
    var isNightMode: Boolean = false
        private set

    /**
     * Key under which the media picker's uiEvents subscription is added in initMediaPicker.
     */
    private val uniqueKey: String by uniqueLazyKey()

    /**
     * true, если активити находится как минимум в состоянии STARTED.
     */
    fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Returns the injected dispatcher, and subclasses may override it.
     */
    open fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the navigation bar colour are applied before super.onCreate.
        enableEdgeToEdge()
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, com.selmetec.youla.base.design_resources.R.color.navigation_bar, theme)
        super.onCreate(savedInstanceState)
        isNightMode = resources.configuration.isNightMode()
        // The order matters: errorDelegate takes the alert provider and the loading, toast and
        // snackbar delegates, so all of them must be assigned before it is built.
        alertBuilderProvider = AlertBuilderProviderImpl(this)
        sendToSettingsDialog = SendToSettingsDialogImpl(this)
        loadingDelegate = LoadingDelegateImpl(this)
        toastDelegate = ToastDelegateImpl(this)
        snackBarDelegate = SnackBarDelegateImpl()
        errorDelegate = ErrorDelegateImpl(this, alertBuilderProvider, loadingDelegate, toastDelegate, snackBarDelegate)
        // при пересоздании активити нужно сообщить
        activityDelegate = ActivityDelegateImpl(this).also { it.onCreate(savedInstanceState) }
        eventsHandler = BaseActivityEventsHandler(this, this, sendToSettingsDialog)
        pendingPermissionChecker = PendingPermissionChecker(
                this,
                this,
                PermissionsManager(application))
        // Registered as an observer so the checker follows this activity's lifecycle events.
        lifecycle.addObserver(pendingPermissionChecker)

        // Only RequestWithActivity events are handled, by calling their request with this
        // activity, and others are ignored. The subscription is added as a disposable, so clearAll
        // in onDestroy disposes it.
        addDisposable(getServiceEvents().subscribe { event ->
            if (event is BaseServiceEvent.RequestWithActivity) {
                event.request(this)
            }
        })

        // Контейнер оверлеев создается один раз; если он уже есть, поднимаем его наверх
        val activityWindow: Window = window ?: return
        val overlayView = activityWindow.findViewById<View>(com.selmetec.youla.core.R.id.inapp_overlay)
        // If the window already holds an overlay frame, it is only raised, and no observer is
        // added, so no second frame is created.
        if (overlayView != null) {
            overlayView.bringToFront()
            return
        }
        val hostDelegate = ListHostDelegate(this)
        val activityLifecycle = lifecycle
        // The observer is called for every lifecycle event, but acts only on one whose target
        // state is RESUMED, such as ON_RESUME.
        activityLifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Removing itself first makes the install run at most once for this activity
                    // instance, even when it is resumed again later.
                    activityLifecycle.removeObserver(this)
                    // The delegate is cleared and then filled through installOverlay, and the
                    // frame is added only when shouldInstall reports something to show.
                    hostDelegate.clear()
                    hostDelegate.installOverlay()
                    if (hostDelegate.shouldInstall()) {
                        val frame = FrameLayout(this@BaseActivity)
                        // Giving the frame this id lets the findViewById check above find it and
                        // raise it instead of adding another.
                        frame.id = com.selmetec.youla.core.R.id.inapp_overlay
                        frame.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        hostDelegate.injectIntoFrame(frame)
                        this@BaseActivity.window.addContentView(
                            frame,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                    }
                }
            }
        })
    }

    /**
     * Subclasses override this with false to stop the recommendation notice from being installed.
     */
    protected open val enableDefaultOverlay: Boolean = true

    protected open fun OverlayHost.installOverlay() {
        // The isInitialized check skips the install when injection has not set the lazy field.
        if (enableDefaultOverlay && ::recommendationTechNoticeOverlay.isInitialized) {
            install(recommendationTechNoticeOverlay.get())
        }
    }

    /**
     * By default the activity is recreated so that resources are reloaded for the new mode, and
     * subclasses may handle the change another way.
     */
    open fun onNightModeChanged() {
        ActivityCompat.recreate(this)
    }

    /**
     * The default argument is read from the configuration on each call, and onNightModeChanged
     * fires only when the value differs from the cached flag.
     */
    fun updateNightModeConfiguration(nightMode: Boolean = resources.configuration.isNightMode()) {
        if (nightMode != isNightMode) {
            isNightMode = nightMode
            onNightModeChanged()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val nightMode = resources.configuration.isNightMode()
        // Changes are applied here only while the activity is at least STARTED. For example, a
        // switch from light to dark while stopped leaves isNightMode false, and the next onStart
        // sees true and recreates the activity.
        if (isActive() && nightMode != isNightMode) {
            isNightMode = nightMode
            onNightModeChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        updateNightModeConfiguration()
    }

    override fun onDestroy() {
        // The settings dialog is cancelled and all disposables are cleared before super.onDestroy.
        sendToSettingsDialog.cancelDialog()
        clearAll()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, passing the current night mode so the tracker can refresh the
        // theme.
        if (::activityTracker.isInitialized) {
            activityTracker.get().refreshThemeIfDirty(resources.configuration.isNightMode())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::_androidMediaPickerDelegate.isInitialized) {
            // The picker saves its state into the same bundle before the SaveState event lets
            // other subscribers add theirs.
            _androidMediaPickerDelegate.saveState(outState)
        }
        postEvent(BaseUiEvent.SaveState(outState))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restoring happens before super.onRestoreInstanceState, so the picker and the
        // RestoreState subscribers get the bundle first.
        if (::_androidMediaPickerDelegate.isInitialized) {
            _androidMediaPickerDelegate.restoreState(savedInstanceState)
        }
        postEvent(BaseUiEvent.RestoreState(savedInstanceState))
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is also posted as an event, so subscribers such as the media picker delegate
        // can handle it.
        postEvent(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The rationale check is passed as a function reference, so the event is built with this
        // activity's answer for each permission.
        postEvent(
            BaseUiEvent.PermissionsResult.create(
                requestCode,
                permissions,
                grantResults,
                ::shouldShowRequestPermissionRationale
            )
        )
    }

    /**
     * Инициализирует медиа пикер и подписывает его на UI-события активити.
     */
    @JvmOverloads
    fun initMediaPicker(
        picker: MediaPicker,
        imageDirName: String? = null
    ) {
        // Assigning the field here is what turns on the picker handling in onSaveInstanceState and
        // onRestoreInstanceState.
        val delegate = _androidMediaPickerDelegateLazy.get().also {
            _androidMediaPickerDelegate = it
        }
        delegate.initMediaPicker(this, this, this, imageDirName)
        picker.injectDelegate(delegate)
        // The delegate receives every later UI event, such as ActivityResult and
        // PermissionsResult, under the unique key of this activity.
        addDisposable(uniqueKey, uiEvents.subscribe(delegate))
    }

    /**
     * This and the forwarding members below read lateinit fields, so calling them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    override val activity: Activity
        get() = activityDelegate.activity

    override fun isActivityFinishing(): Boolean = activityDelegate.isActivityFinishing()

    override fun isActivityRestored(): Boolean = activityDelegate.isActivityRestored()

    /**
     * Each method below passes its arguments unchanged to the matching delegate built in onCreate.
     */
    override fun provideAlertBuilder(): AlertDialog.Builder = alertBuilderProvider.provideAlertBuilder()

    override fun showSendToSettingsDialog(
        titleId: Int,
        messageId: Int?,
        iconRes: Int?,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    ) {
        sendToSettingsDialog.showSendToSettingsDialog(titleId, messageId, iconRes, onPositiveClick, onNegativeClick, onCancelClick)
    }

    override fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener) {
        loadingDelegate.attachFullScreenLoadingCancelListener(listener)
    }

    override fun hideFullScreenLoading() {
        loadingDelegate.hideFullScreenLoading()
    }

    override fun setFullScreenLoadingCancelable(cancelable: Boolean) {
        loadingDelegate.setFullScreenLoadingCancelable(cancelable)
    }

    override fun showFullScreenLoading() {
        loadingDelegate.showFullScreenLoading()
    }

    override fun showFullScreenLoading(isShown: Boolean) {
        loadingDelegate.showFullScreenLoading(isShown)
    }

    override fun cancelToast() {
        toastDelegate.cancelToast()
    }

    override fun showToast(messageResId: Int) {
        toastDelegate.showToast(messageResId)
    }

    override fun showToast(messageId: Int, duration: Int) {
        toastDelegate.showToast(messageId, duration)
    }

    override fun showToast(message: CharSequence?) {
        toastDelegate.showToast(message)
    }

    override fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        toastDelegate.showToast(message, gravity, duration)
    }

    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        toastDelegate.showToast(message, gravity, offsetX, offsetY)
    }

    override fun displayError(e: Throwable) {
        errorDelegate.displayError(e)
    }

    override fun displayErrorAction(
        e: Throwable,
        anchor: View,
        actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        errorDelegate.displayErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun displayLoadingError(e: Throwable) {
        errorDelegate.displayLoadingError(e)
    }

    override fun displayLoadingError(e: Throwable, callback: Runnable) {
        errorDelegate.displayLoadingError(e, callback)
    }

    override fun displayLoadingErrorAction(
        e: Throwable,
        anchor: View,
        actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        errorDelegate.displayLoadingErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun showAlert(e: AlertException) {
        errorDelegate.showAlert(e)
    }

    override fun displaySnackBarAction(
        message: CharSequence,
        anchor: View,
        @StringRes actionRes: Int,
        accept: (() -> Unit)?,
        cancel: (() -> Unit)?,
        duration: Int
    ): Snackbar {
        // The Snackbar built by the delegate is returned, so the caller can keep a reference to
        // it.
        return snackBarDelegate.displaySnackBarAction(message, anchor, actionRes, accept, cancel, duration)
    }
}
