/*
 * Base fragment that forwards toast, loading and error calls to its host context when the host
 * implements those interfaces, and republishes lifecycle callbacks as events. onAttach captures
 * the host delegates and onDetach drops them; outside that window, or when the host lacks an
 * interface, forwarded calls are silently skipped. onActivityCreated wires an events handler, a
 * one-time pending permission checker and a subscription that runs fragment-bound service
 * requests. Image picker state is saved or restored only after initImagePicker has set the picker
 * delegate.
 */
package com.selmetec.youla.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.image_picker.ImagePicker
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.utils.events.BaseFragmentEventsHandler
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.permission.PendingPermissionChecker
import com.selmetec.youla.utils.permission.PermissionsManager

import dagger.Lazy

import io.reactivex.functions.Consumer

import javax.inject.Inject

abstract class BaseFragment : Fragment(), DisposableDelegate by DisposableDelegateImpl(), EventsDelegate by EventsDelegateImpl(),
        ToastDelegate, LoadingDelegate, ErrorDelegate {
    @Inject
    lateinit var androidImagePickerDelegateLazy: Lazy<AndroidImagePickerDelegate>

    /**
     * Assigned only in initImagePicker; any read before that throws, which is why the state
     * callbacks check isInitialized first.
     */
    lateinit var _androidImagePickerDelegate: AndroidImagePickerDelegate

    /**
     * Fixed key for the picker delegate's uiEvents subscription added in initImagePicker.
     */
    private val KEY_DISPOSABLE_IMAGE_PICKER by uniqueLazyKey()

    private var toastDelegate: ToastDelegate? = null
    private var loadingDelegate: LoadingDelegate? = null
    private var errorDelegate: ErrorDelegate? = null
    private lateinit var pendingPermissionChecker: PendingPermissionChecker

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Constructed with this fragment in both arguments and not stored; each call of this
        // method creates a new handler.
        BaseFragmentEventsHandler(this, this)

        // The isInitialized check registers the checker and its lifecycle observer once per
        // fragment instance even if this method runs again; with no activity or application
        // nothing is registered.
        activity?.application?.takeIf { !::pendingPermissionChecker.isInitialized }?.let {
            pendingPermissionChecker = PendingPermissionChecker(this, this, PermissionsManager(it))
            lifecycle.addObserver(pendingPermissionChecker)
        }

        // Only RequestWithFragment events are acted on, by running their request with this
        // fragment; other service events are ignored, and the subscription is tracked through
        // addDisposable.
        addDisposable(getServiceEvents().subscribe(Consumer {
            if (it is BaseServiceEvent.RequestWithFragment) {
                it.request.invoke(this@BaseFragment)
            }
        }))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needed because the lateinit delegate exists only after initImagePicker; reading it
        // uninitialized would throw UninitializedPropertyAccessException.
        if (::_androidImagePickerDelegate.isInitialized) {
            _androidImagePickerDelegate.saveState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Same initialization check as onSaveInstanceState; the picker restores its own state
        // before the base restore call.
        if (::_androidImagePickerDelegate.isInitialized) {
            _androidImagePickerDelegate.restoreState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each as? cast leaves its delegate null when the host context does not implement that
        // interface, turning the matching forwarded calls into no-ops.
        toastDelegate = context as? ToastDelegate
        errorDelegate = context as? ErrorDelegate
        loadingDelegate = context as? LoadingDelegate
    }


    fun initImagePicker(picker: ImagePicker, imageDirName: String?) {
        // dagger Lazy returns the same instance on every get, so repeated calls reconfigure one
        // delegate: events go to this fragment, dirName changes only when imageDirName is
        // non-null, and the picker receives the delegate.
        _androidImagePickerDelegate = androidImagePickerDelegateLazy.get().apply {
            eventsDelegate = this@BaseFragment
            imageDirName?.let { dirName = it }
            picker.injectDelegate(this)

            // Subscribes the delegate as a consumer of this fragment's uiEvents under the fixed
            // picker key.
            this@BaseFragment.addDisposable(KEY_DISPOSABLE_IMAGE_PICKER, this@BaseFragment.uiEvents.subscribe(this))
        }
    }

    override fun onDetach() {
        toastDelegate = null
        errorDelegate = null
        loadingDelegate = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike BaseDialogFragment, clearAll runs here after the parent's onDestroyView.
        clearAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Republishes the result as a BaseUiEvent carrying the original request code, result code
        // and intent, after the parent has handled it.
        postEvent(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // arrayOf(*permissions) copies the Array<out String> into a new Array<String>, and
        // shouldShowRequestPermissionRationale is handed to create as a function reference.
        postEvent(BaseUiEvent.PermissionsResult.create(requestCode, arrayOf(*permissions), grantResults, ::shouldShowRequestPermissionRationale))
    }

    /** Toast Delegate */

    override fun showToast(@StringRes messageResId: Int) {
        // All toast, loading and error overrides below follow this pattern: forward to the host
        // delegate captured in onAttach, or do nothing when it is null.
        toastDelegate?.showToast(messageResId)
    }

    override fun showToast(@StringRes messageId: Int, duration: Int) {
        toastDelegate?.showToast(messageId, duration)
    }

    override fun showToast(message: CharSequence?) {
        toastDelegate?.showToast(message)
    }

    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        toastDelegate?.showToast(message, gravity, offsetX, offsetY)
    }

    override fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        toastDelegate?.showToast(message, gravity, duration)
    }

    override fun cancelToast() {
        toastDelegate?.cancelToast()
    }

    // Loading delegate

    override fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener) {
        loadingDelegate?.attachFullScreenLoadingCancelListener(listener)
    }

    override fun hideFullScreenLoading() {
        loadingDelegate?.hideFullScreenLoading()
    }

    override fun showFullScreenLoading() {
        loadingDelegate?.showFullScreenLoading()
    }

    override fun showFullScreenLoading(isShown: Boolean) {
        loadingDelegate?.showFullScreenLoading(isShown)
    }

    override fun setFullScreenLoadingCancelable(cancelable: Boolean) {
        loadingDelegate?.setFullScreenLoadingCancelable(cancelable)
    }

    // Delegate error implementation

    override fun displayError(e: Throwable) {
        errorDelegate?.displayError(e)
    }

    override fun displayLoadingError(e: Throwable) {
        errorDelegate?.displayLoadingError(e)
    }

    override fun displayLoadingError(e: Throwable, callback: Runnable) {
        errorDelegate?.displayLoadingError(e, callback)
    }

    override fun showAlert(e: AlertException) {
        errorDelegate?.showAlert(e)
    }

    override fun displayLoadingErrorAction(e: Throwable, anchor: View, @StringRes actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        errorDelegate?.displayLoadingErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun displayErrorAction(e: Throwable, anchor: View, @StringRes actionRes: Int, accept: () -> Unit, cancel: () -> Unit) {
        errorDelegate?.displayErrorAction(e, anchor, actionRes, accept, cancel)
    }
}
