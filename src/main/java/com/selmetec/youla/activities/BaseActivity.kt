/*
 * Serves as an abstract base activity that builds a set of UI helper delegates (alerts, loading,
 * toasts, snackbars, errors, permission dialogs) in onCreate and forwards each interface method to
 * them. Disposable and event handling come through Kotlin class delegation instead. Activity
 * results and permission results are re-posted as UI events. Those events reach the image picker
 * delegate through the subscription set up in initImagePicker. onCreate must run before any
 * forwarding method is called, because the helper fields are lateinit and reading them earlier
 * throws UninitializedPropertyAccessException.
 */
package com.selmetec.youla.activities

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.image_picker.ImagePicker
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.provider.AlertBuilderProvider
import com.selmetec.youla.image.DirectoryManager
import com.selmetec.youla.utils.delegates.ActivityDelegateImpl
import com.selmetec.youla.presentation.delegate.AlertBuilderProviderImpl
import com.selmetec.youla.lifecycle.ActivityTrackerImpl
import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate
import com.selmetec.youla.utils.delegates.DialogPermissionDeniedForeverDelegate
import com.selmetec.youla.utils.delegates.DialogPermissionDeniedForeverDelegateImpl
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.utils.delegates.ErrorDelegateImpl
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.utils.delegates.LoadingDelegateImpl
import com.selmetec.youla.presentation.delegate.SnackBarDelegate
import com.selmetec.youla.presentation.delegate.SnackBarDelegateImpl
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.delegate.ToastDelegateImpl
import com.selmetec.youla.utils.events.BaseActivityEventsHandler
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.permission.PendingPermissionChecker
import com.selmetec.youla.utils.permission.PermissionsManager
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * DisposableDelegate and EventsDelegate use Kotlin class delegation to instances created with the
 * activity object, so addDisposable, postEvent and the event streams exist before onCreate. The
 * other interfaces are forwarded by hand to the lateinit fields below.
 */
abstract class BaseActivity : AppCompatActivity(),
        DialogPermissionDeniedForeverDelegate,
        DisposableDelegate by DisposableDelegateImpl(),
        EventsDelegate by EventsDelegateImpl(),
        LoadingDelegate,
        AlertBuilderProvider,
        ToastDelegate,
        ErrorDelegate,
        SnackBarDelegate {

    @Inject lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>

    /**
     * Wrapped in dagger.Lazy so the picker delegate is only created on the first get() call, made
     * here in initImagePicker and the state callbacks.
     */
    @Inject lateinit var _androidImagePickerDelegate: Lazy<AndroidImagePickerDelegate>

    @Inject lateinit var _androidMediaPickerDelegate: Lazy<AndroidMediaPickerDelegate>

    @Inject internal lateinit var activityTracker: Lazy<ActivityTrackerImpl>

    /**
     * All assigned in onCreate and never reassigned in this class.
     */
    private lateinit var activityDelegate: ActivityDelegateImpl
    private lateinit var pendingPermissionChecker: PendingPermissionChecker
    private lateinit var alertBuilderProvider: AlertBuilderProvider
    private lateinit var dialogPermissionDeniedForeverDelegate: DialogPermissionDeniedForeverDelegate
    private lateinit var errorDelegate: ErrorDelegate
    private lateinit var loadingDelegate: LoadingDelegate
    private lateinit var snackBarDelegate: SnackBarDelegate
    private lateinit var toastDelegate: ToastDelegate

    /**
     * A per-instance key, so the image picker subscription is registered in the disposable
     * delegate under a single name.
     */
    private val KEY_DISPOSABLE_IMAGE_PICKER by uniqueLazyKey()

    fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alertBuilderProvider = AlertBuilderProviderImpl(this)
        dialogPermissionDeniedForeverDelegate = DialogPermissionDeniedForeverDelegateImpl(this)
        loadingDelegate = LoadingDelegateImpl(this)
        toastDelegate = ToastDelegateImpl(this)
        snackBarDelegate = SnackBarDelegateImpl()
        // Built last among the UI helpers because it takes the alert provider, loading, toast and
        // snackbar delegates created just above; moving this line earlier would read unassigned
        // lateinit fields.
        errorDelegate = ErrorDelegateImpl(this, alertBuilderProvider, loadingDelegate, toastDelegate, snackBarDelegate)
        activityDelegate = ActivityDelegateImpl(this, DirectoryManager())
        // Receives the saved bundle here, and isActivityRestored() later reads its answer from
        // this same delegate.
        activityDelegate.onCreate(savedInstanceState)
        // The instance is not stored in a field; the activity is passed as both constructor
        // arguments.
        BaseActivityEventsHandler(this, this)
        pendingPermissionChecker = PendingPermissionChecker(this, this, PermissionsManager(application))
        // Registering as a lifecycle observer lets the checker react to this activity's lifecycle
        // changes without further calls from here.
        lifecycle.addObserver(pendingPermissionChecker)
        // Only RequestWithActivity is handled: its request lambda runs with this activity as the
        // argument. Any other ServiceEvent matches no branch and is ignored. The subscription is
        // handed to the disposable delegate so onDestroy can clear it.
        addDisposable(getServiceEvents().subscribe { event: ServiceEvent ->
            when (event) {
                is BaseServiceEvent.RequestWithActivity -> event.request.invoke(this)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The picker delegate is only touched once it has been injected
        if (::_androidImagePickerDelegate.isInitialized) {
            _androidImagePickerDelegate.get().saveState(outState)
        }
        activityDelegate.onSaveInstanceState(outState)
    }

    /**
     * The picker state is restored before the framework's own restore runs. As in
     * onSaveInstanceState, nothing happens if injection has not yet set the field.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (::_androidImagePickerDelegate.isInitialized) {
            _androidImagePickerDelegate.get().restoreState(savedInstanceState)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        // The activity delegate is torn down and clearAll runs on the disposable delegate before
        // the framework's onDestroy.
        activityDelegate.onDestroy()
        clearAll()
        super.onDestroy()
    }

    /**
     * Requires that injection has already happened, since _androidImagePickerDelegate is read
     * without an isInitialized check. A null imageDirName leaves the delegate's current dirName
     * unchanged. The delegate posts events through this activity and also subscribes to uiEvents.
     * That subscription lets it receive the ActivityResult and PermissionsResult events posted by
     * the overrides at the end of this class.
     */
    fun initImagePicker(picker: ImagePicker, imageDirName: String?) {
        _androidImagePickerDelegate.get().let { delegate ->
            delegate.eventsDelegate = this
            imageDirName?.let{ delegate.dirName = it }
            picker.injectDelegate(delegate)
            addDisposable(KEY_DISPOSABLE_IMAGE_PICKER, uiEvents.subscribe(delegate))
        }
    }

    override fun provideAlertBuilder(): AlertDialog.Builder = alertBuilderProvider.provideAlertBuilder()

    override fun showPermissionDeniedForeverDialog(titleId: Int, messageId: Int, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
        dialogPermissionDeniedForeverDelegate.showPermissionDeniedForeverDialog(titleId, messageId, onPositiveClick, onNegativeClick)
    }

    override fun hideFullScreenLoading() {
        loadingDelegate.hideFullScreenLoading()
    }

    override fun showFullScreenLoading() {
        loadingDelegate.showFullScreenLoading()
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

    override fun displaySnackBarAction(message: CharSequence, anchor: View, actionRes: Int, accept: (() -> Unit)?, cancel: (() -> Unit)?, duration: Int): Snackbar =
        snackBarDelegate.displaySnackBarAction(message, anchor, actionRes, accept, cancel, duration)

    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        toastDelegate.showToast(message, gravity, offsetX, offsetY)
    }

    override fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        toastDelegate.showToast(message, gravity, duration)
    }

    /**
     * Like the other overrides in this group, it adds no logic and only forwards to the delegate
     * created in onCreate.
     */
    override fun displayLoadingErrorAction(e: Throwable, anchor: View, actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        errorDelegate.displayLoadingErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun cancelToast() {
        toastDelegate.cancelToast()
    }

    override fun displayError(e: Throwable) {
        errorDelegate.displayError(e)
    }

    override fun displayErrorAction(e: Throwable, anchor: View, actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        errorDelegate.displayErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun displayLoadingError(e: Throwable) {
        errorDelegate.displayLoadingError(e)
    }

    override fun displayLoadingError(e: Throwable, callback: Runnable) {
        errorDelegate.displayLoadingError(e, callback)
    }

    override fun showAlert(e: AlertException) {
        errorDelegate.showAlert(e)
    }

    /**
     * Open, so subclasses may replace it; the default answer comes from the bundle given to
     * activityDelegate.onCreate.
     */
    open fun isActivityRestored(): Boolean = activityDelegate.isActivityRestored()

    override fun showFullScreenLoading(isShown: Boolean) {
        loadingDelegate.showFullScreenLoading(isShown)
    }

    override fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener) {
        loadingDelegate.attachFullScreenLoadingCancelListener(listener)
    }

    override fun setFullScreenLoadingCancelable(cancelable: Boolean) {
        loadingDelegate.setFullScreenLoadingCancelable(cancelable)
    }

    /**
     * The framework handler runs first, then the result is re-posted as a UI event; data may be
     * null and is passed on as is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        postEvent(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // arrayOf(*permissions) copies the Array<out String> into a new Array<String>. The
        // rationale check is passed as a function reference rather than evaluated here, so
        // PermissionsResult.create decides when to call it.
        postEvent(BaseUiEvent.PermissionsResult.create(requestCode, arrayOf(*permissions), grantResults, this::shouldShowRequestPermissionRationale))
    }

}
