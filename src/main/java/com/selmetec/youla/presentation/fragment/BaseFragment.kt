/*
 * A base fragment that passes toast, loading and error calls on to its host activity when the host
 * implements those interfaces, and turns permission and activity results into UI events on its own
 * event stream. Setup runs in lifecycle order: onAttach picks up the host delegates and builds the
 * settings dialog and events handler, and onActivityCreated installs the permission checker once
 * and subscribes to service events. onDestroyView clears the stored subscriptions, and onDetach
 * drops the host references and cancels the dialog. The media picker delegate exists only after
 * initMediaPicker, and its state is saved and restored only from then on.
 */
package com.selmetec.youla.presentation.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.utils.ktx.rootView
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.delegate.OnKeyboardVisibleDelegate
import com.selmetec.youla.presentation.delegate.OnKeyboardVisibleDelegateImpl
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.delegate.SendToSettingsDialogImpl
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.presentation.utils.events.BaseFragmentEventsHandler
import com.selmetec.youla.presentation.utils.events.EventsHandler
import com.selmetec.youla.presentation.utils.permission.PendingPermissionChecker
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import dagger.Lazy
import javax.inject.Inject

/**
 * With the default layout id of 0 the Fragment superclass inflates nothing, so a subclass using
 * that default must supply its own view.
 */
abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes
    contentLayoutId: Int = 0
) : Fragment(contentLayoutId),
    DisposableDelegate by DisposableDelegateImpl(),
    EventsDelegate by EventsDelegateImpl(),
    ToastDelegate,
    LoadingDelegate,
    ErrorDelegate,
    OnKeyboardVisibleDelegate {

    /**
     * Assigned only in initMediaPicker; the isInitialized checks in the state callbacks depend on
     * it staying unset until then.
     */
    lateinit var _androidMediaPickerDelegate: AndroidMediaPickerDelegate

    /**
     * Dagger's Lazy defers building the delegate until initMediaPicker and returns the same
     * instance on every get() from this Lazy.
     */
    @Inject
    lateinit var androidMediaPickerDelegateLazy: Lazy<AndroidMediaPickerDelegate>

    /**
     * These stay null when the host does not implement the interface, and every forwarding call
     * then does nothing.
     */
    private var toastDelegate: ToastDelegate? = null
    private var errorDelegate: ErrorDelegate? = null
    private var loadingDelegate: LoadingDelegate? = null

    private lateinit var eventsHandler: EventsHandler

    private lateinit var pendingPermissionChecker: PendingPermissionChecker

    private lateinit var sendToSettingsDialog: SendToSettingsDialog

    /**
     * The keyboard delegate is only built on the first subscribeOnKeyboardVisible call.
     */
    private val onKeyboardVisibleDelegateLazy =
        lazy { createOnKeyboardVisibleDelegate() }

    private fun createOnKeyboardVisibleDelegate(): OnKeyboardVisibleDelegateImpl {
        return OnKeyboardVisibleDelegateImpl(this)
    }

    private fun getOnKeyboardVisibleDelegate(): OnKeyboardVisibleDelegate =
        onKeyboardVisibleDelegateLazy.value

    private val uniqueKeyLazy = uniqueLazyKey()

    /**
     * Used as the key under which initMediaPicker stores its uiEvents subscription.
     */
    private val uniqueKey: String by uniqueKeyLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves a delegate null instead of throwing when the host lacks that
        // interface.
        toastDelegate = (context as? ToastDelegate)
        errorDelegate = (context as? ErrorDelegate)
        loadingDelegate = (context as? LoadingDelegate)

        // A new dialog is made on each attach and cancelled again in onDetach.
        val dialog = SendToSettingsDialogImpl(requireContext())
        sendToSettingsDialog = dialog
        eventsHandler = BaseFragmentEventsHandler(this, this, dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The isInitialized guard makes sure the checker is created and added as a lifecycle
        // observer only once, even if this callback runs again; nothing happens if there is no
        // activity or application.
        activity?.application?.takeIf { !::pendingPermissionChecker.isInitialized }?.also {
            pendingPermissionChecker =
                PendingPermissionChecker(this, this, PermissionsManager(it))
            lifecycle.addObserver(pendingPermissionChecker)
        }

        // The subscription joins the delegated disposable store, so clearAll in onDestroyView
        // releases it.
        getServiceEvents()
            .subscribe(
                {
                    // Only RequestWithFragment is handled, by running its request against this
                    // fragment; other service events are ignored.
                    when (it) {
                        is BaseServiceEvent.RequestWithFragment -> it.request.invoke(this)
                    }
                }
            )
            .let { this += it }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The saved bundle may be null, for example on a first creation; the delegate receives it
        // as it is.
        if (::_androidMediaPickerDelegate.isInitialized) {
            _androidMediaPickerDelegate.restoreState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::_androidMediaPickerDelegate.isInitialized) {
            _androidMediaPickerDelegate.saveState(outState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view, releasing what was stored through the
        // disposable delegate.
        clearAll()
    }

    override fun onDetach() {
        toastDelegate = null
        errorDelegate = null
        loadingDelegate = null

        // Cancelled before super.onDetach so the dialog built in onAttach does not outlive the
        // attachment.
        sendToSettingsDialog.cancelDialog()

        super.onDetach()
    }

    @CallSuper
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The rationale check is passed as a function reference, so whoever handles the event can
        // ask this fragment about each permission.
        postEvent(
            BaseUiEvent.PermissionsResult.create(
                requestCode,
                permissions,
                grantResults,
                this::shouldShowRequestPermissionRationale
            )
        )
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Subscribers to uiEvents, such as the media picker delegate, receive the result here.
        postEvent(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    /**
     * Every toast, alert, loading and error method below only forwards to the host delegate and
     * does nothing when that delegate is null.
     */
    override fun cancelToast() {
        toastDelegate?.cancelToast()
    }

    override fun showToast(message: CharSequence?) {
        toastDelegate?.showToast(message)
    }

    override fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        toastDelegate?.showToast(message, gravity, duration)
    }

    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        toastDelegate?.showToast(message, gravity, offsetX, offsetY)
    }

    override fun showToast(messageId: Int, duration: Int) {
        toastDelegate?.showToast(messageId, duration)
    }

    override fun showToast(messageResId: Int) {
        toastDelegate?.showToast(messageResId)
    }

    override fun showAlert(e: AlertException) {
        errorDelegate?.showAlert(e)
    }

    override fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener) {
        loadingDelegate?.attachFullScreenLoadingCancelListener(listener)
    }

    override fun showFullScreenLoading(isShown: Boolean) {
        loadingDelegate?.showFullScreenLoading(isShown)
    }

    override fun showFullScreenLoading() {
        loadingDelegate?.showFullScreenLoading()
    }

    override fun hideFullScreenLoading() {
        loadingDelegate?.hideFullScreenLoading()
    }

    override fun setFullScreenLoadingCancelable(cancelable: Boolean) {
        loadingDelegate?.setFullScreenLoadingCancelable(cancelable)
    }

    override fun displayError(e: Throwable) {
        errorDelegate?.displayError(e)
    }

    override fun displayErrorAction(
        e: Throwable,
        anchor: View,
        @StringRes actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        errorDelegate?.displayErrorAction(e, anchor, actionRes, accept, cancel)
    }

    override fun displayLoadingError(e: Throwable) {
        errorDelegate?.displayLoadingError(e)
    }

    override fun displayLoadingError(e: Throwable, callback: Runnable) {
        errorDelegate?.displayLoadingError(e, callback)
    }

    override fun displayLoadingErrorAction(
        e: Throwable,
        anchor: View,
        @StringRes actionRes: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        errorDelegate?.displayLoadingErrorAction(e, anchor, actionRes, accept, cancel)
    }

    /**
     * The caller chooses the root view; the parameterless overload below uses the activity's root
     * view instead.
     */
    override fun subscribeOnKeyboardVisible(rootView: ViewGroup) {
        getOnKeyboardVisibleDelegate().subscribeOnKeyboardVisible(rootView)
    }

    protected fun subscribeOnKeyboardVisible() {
        // Nothing happens when the fragment has no activity or the root view is null.
        activity?.rootView?.also { getOnKeyboardVisibleDelegate().subscribeOnKeyboardVisible(it) }
    }

    @JvmOverloads
    fun initMediaPicker(picker: MediaPicker, imageDirName: String? = null) {
        // Repeated calls get the same delegate back from the Lazy and set it up again.
        _androidMediaPickerDelegate = androidMediaPickerDelegateLazy.get()
        _androidMediaPickerDelegate.also {
            it.initMediaPicker(
                this,
                requireContext(),
                this,
                imageDirName
            )
            // Gives the picker the configured delegate to work through.
            picker.injectDelegate(it)
            // Subscribing the delegate to uiEvents lets it receive the PermissionsResult and
            // ActivityResult events posted above; the subscription is stored under uniqueKey.
            uiEvents
                .subscribe(it)
                .let { this.addDisposable(uniqueKey, it) }
        }
    }
}
