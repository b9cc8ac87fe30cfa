/*
 * Runs an action only once its required permissions are settled: invokeActionPermissionAware
 * either runs the action at once or starts a request through PermissionHelper and keeps the
 * returned GdprDialog. onRequestPermissionsResult forwards results to EasyPermissions, which calls
 * back into this helper's onPermissionsGranted or onPermissionsDenied. A denial fills the
 * container with a PermissionStubView and opens a settings dialog. onActivityResult handles the
 * return from app settings. The shown flag marks a request in flight, and the container's child
 * count holds back new requests while a stub is visible.
 */
package com.vk.permission

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.vk.core.util.OsUtil
import pub.devrel.easypermissions.EasyPermissions

class RequiredPermissionHelper private constructor(
    private val host: PermissionHost,
    private val container: FrameLayout?,
    private val appearance: PermissionStubAppearance,
    private val request: PermissionRequest,
    private val action: (() -> Unit)?,
    private val denyAction: (() -> Unit)?,
    private val dismissRationale: (() -> Unit)?,
    private val onPermissionsGranted: (() -> Unit)?,
    private val otherOptions: OtherStubPermissionOptions?,
    private val onStubVisibilityChanged: ((Boolean) -> Unit)?
) : EasyPermissions.PermissionCallbacks, GdprRationaleDialogCallbacks {

    companion object {

        /**
         * Only the host, container, appearance, request and action must be passed; every other
         * callback defaults to null and is then skipped.
         */
        fun create(
            permissionHost: PermissionHost,
            permissionStubContainer: FrameLayout?,
            permissionStubAppearance: PermissionStubAppearance,
            permissionRequest: PermissionRequest,
            action: (() -> Unit)?,
            denyAction: (() -> Unit)? = null,
            dismissRationale: (() -> Unit)? = null,
            onPermissionsGranted: (() -> Unit)? = null,
            otherPermissionOptions: OtherStubPermissionOptions? = null,
            onPermissionStubVisibilityChanged: ((Boolean) -> Unit)? = null
        ): RequiredPermissionHelper =
            RequiredPermissionHelper(
                permissionHost,
                permissionStubContainer,
                permissionStubAppearance,
                permissionRequest,
                action,
                denyAction,
                dismissRationale,
                onPermissionsGranted,
                otherPermissionOptions,
                onPermissionStubVisibilityChanged
            )

        /**
         * These are private extensions on the helper so that they can read its private host;
         * nothing is opened when the host yields no activity.
         */
        private fun RequiredPermissionHelper.openAppSettingsFromDialog() {
            host.retrieveActivity()
                ?.let { activity ->
                    when (val strongHost = host) {
                        is ActivityHost -> PermissionHelper.startAppSettings(
                            strongHost.activity
                        )
                        is FragmentHost -> PermissionHelper.startAppSettings(
                            strongHost.fragment,
                            activity
                        )
                    }
                }
        }

        /**
         * Backs the stub's grant-access button and takes the same activity-or-fragment route as
         * the dialog variant.
         */
        private fun RequiredPermissionHelper.openAppSettingsFromStub() {
            host.retrieveActivity()
                ?.let { activity ->
                    when (val strongHost = host) {
                        is ActivityHost -> PermissionHelper.startAppSettings(
                            strongHost.activity
                        )
                        is FragmentHost -> PermissionHelper.startAppSettings(
                            strongHost.fragment,
                            activity
                        )
                    }
                }
        }

        /**
         * Passed to the settings dialog as its dismiss handler; denyAction runs before
         * dismissRationale.
         */
        private fun RequiredPermissionHelper.runDismissCallbacks() {
            denyAction?.invoke()
            dismissRationale?.invoke()
        }

        /**
         * A no-op target for the container's click listener.
         */
        private fun ignoreClick(view: View) = Unit
    }

    /**
     * Set when a request is started and cleared by every result or dismissal callback.
     */
    private var shown = false
    /**
     * Kept so that abortGdprDialog can close it; it is cleared once request results arrive.
     */
    private var gdprDialog: GdprDialog? = null
    /**
     * Only one settings dialog is kept; a new denial dismisses the previous one before replacing
     * it.
     */
    private var goToSettingsDialog: AlertDialog? = null

    fun abortGdprDialog() {
        gdprDialog?.dismiss()
        gdprDialog = null
    }

    fun abortGoToSettingsDialog() {
        goToSettingsDialog?.dismiss()
        goToSettingsDialog = null
    }

    /**
     * Does nothing below the OS level checked by OsUtil.isAtLeastUpsideDownCake. The context may
     * be null here because it is passed on unchecked.
     */
    fun forceInvokePermission() {
        if (OsUtil.isAtLeastUpsideDownCake()) {
            PermissionHelper.checkAndRequestPermissionsWithCallback(
                context = host.retrieveContext(),
                requiredPermissions = request.requiredPermissions,
                otherPermissions = request.allPermissions,
                firstAction = action
            )
        }
    }

    /**
     * Nothing happens when the host has no context.
     */
    @JvmOverloads
    fun invokeActionPermissionAware(force: Boolean = false) {
        host.retrieveContext()
            ?.let { context ->
                val isNotGranted = PermissionHelper.allPermissionGranted(context, request.requiredPermissions)
                // True only on the newer OS level, when the request is exactly the selected-media
                // set and only partial storage access without a selection is held.
                val isPartMediaGranted = OsUtil.isAtLeastUpsideDownCake()
                        && request.requiredPermissions.contentEquals(PermissionHelper.selectedMediaPermissions)
                        && !PermissionHelper.hasReadStoragePermission(context)
                        && PermissionHelper.hasPartReadStoragePermissionWithoutSelection(context)
                // The request path runs when allPermissionGranted reports false or partial media
                // access applies; otherwise the stub is cleared and the action runs at once.
                if (!isNotGranted || isPartMediaGranted) {
                    // A visible stub (child count above zero) holds back a new request unless
                    // force is true. A null container never does.
                    val shouldRequestPermissions = container == null || container.childCount == 0 || force
                    if (shouldRequestPermissions) {
                        // For an activity host, the rationale goes as a resource id; for a
                        // fragment host, it is resolved to a string through the fragment's
                        // resources.
                        gdprDialog = when (val strongHost = host) {
                            is ActivityHost -> {
                                PermissionHelper.requestPermissions(
                                    strongHost.activity,
                                    request.requestCode,
                                    request.allPermissions,
                                    request.rationaleResId,
                                    strongHost.themeId
                                )
                            }
                            is FragmentHost -> {
                                PermissionHelper.requestPermissions(
                                    strongHost.fragment,
                                    request.requestCode,
                                    request.allPermissions,
                                    strongHost.fragment.resources.getString(request.rationaleResId),
                                    strongHost.themeId
                                )
                            }
                        }
                    }
                    // Once set, the flag stays true until a callback resets it; a held-back
                    // request leaves it as it was.
                    shown = shouldRequestPermissions || shown
                } else {
                    hideStub()
                    action?.invoke()
                }
            }
    }

    fun isShown(): Boolean {
        return shown
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The flag is cleared on every activity result, including those with other request codes.
        shown = false
        // Request code used when returning from the app settings screen
        if (requestCode == 7534) {
            // The retry runs before the grant check below, so the action may run before
            // onPermissionsGranted fires.
            if (request.retryActionOnReturnFromSettings) {
                invokeActionPermissionAware()
            }

            host.retrieveContext()?.let { context ->
                if (PermissionHelper.allPermissionGranted(context, request.allPermissions)) {
                    onPermissionsGranted?.invoke()
                    hideStub()
                }
            }
        }
    }

    override fun onGdprRationaleDialogDismiss(requestCode: Int, permissions: Array<String>) {
        shown = false
        // Results for other request codes only reset the flag.
        if (request.requestCode == requestCode) {
            // Dismissing the rationale leaves a stub in the container when there is one.
            container?.run(::showStub)
            dismissRationale?.invoke()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        shown = false
        if (request.requestCode == requestCode) {
            // All of this branch, including the prefs update, is skipped when the host yields no
            // activity.
            host.retrieveActivity()?.let { activity ->
                val permissions = request.requiredPermissions
                // The stub and dialog appear only if some required permission is still missing; a
                // denial of optional permissions alone just updates prefs.
                if (PermissionHelper.somePermissionNotGranted(activity, permissions)) {
                    container?.run(::showStub)
                    goToSettingsDialog?.dismiss()

                    // The activity stands in when the host has no separate context.
                    val context = host.retrieveContext() ?: activity
                    // The dialog is told only the required permissions still missing. For example,
                    // required [A, B] with A granted gives [B].
                    val notGrantedPermissions = permissions.filter {
                        !EasyPermissions.hasPermissions(
                            activity,
                            it
                        )
                    }
                    goToSettingsDialog = GoToSettinDialog(
                        context,
                        notGrantedPermissions,
                        { openAppSettingsFromDialog() },
                        { runDismissCallbacks() })
                        .apply(Dialog::show)
                }

                PermissionHelper.updatePrefsPermissionsState(request.allPermissions)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        shown = false
        // The size test is a quick precheck. For example, required [A, B] with perms [A] fails
        // here before the containment check runs.
        if (request.requestCode == requestCode && perms.size >= request.requiredPermissions.size) {
            if (request.requiredPermissions.all { perms.contains(it) }) {
                // The stub is hidden first, then onPermissionsGranted runs, then the action, then
                // the prefs state is stored.
                hideStub()
                onPermissionsGranted?.invoke()
                action?.invoke()
                PermissionHelper.updatePrefsPermissionsState(request.allPermissions)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The dialog reference is dropped for any request code, because the system result means
        // the request has finished.
        gdprDialog = null
        if (request.requestCode == requestCode) {
            // Named activity, but for a fragment host it holds the fragment, which is the object
            // EasyPermissions dispatches to.
            val activity = when (val host = host) {
                is ActivityHost -> {
                    host.activity
                }
                is FragmentHost -> {
                    host.fragment
                }
            }
            // Results are dispatched to the host activity or fragment and to this helper as
            // receivers.
            EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, activity, this
            )

            host.retrieveContext()?.let { context ->
                PermissionHelper.onPermissionsResult(context, permissions.toList())
            }
        }
    }

    /**
     * This also runs when nothing is shown, so listeners may get false repeatedly.
     */
    private fun hideStub() {
        container?.visibility = View.GONE
        container?.removeAllViews()
        onStubVisibilityChanged?.invoke(false)
    }

    /**
     * Nothing is shown when the host has no context.
     */
    private fun showStub(container: FrameLayout) {
        host.retrieveContext()?.let { context ->
            hideStub()
            val stub = PermissionStubView(context)
            stub.setMessageTextResId(request.rationaleResId)
            stub.setColors(appearance.colorBackground, appearance.colorMessage)
            stub.setGrantAccessAction { openAppSettingsFromStub() }
            // The other-options button is set up only when options were given; its visibility
            // comes from the options themselves.
            otherOptions?.let {
                stub.setOpenOtherButtonVisibility(otherOptions.isVisible)
                stub.setOtherButtonTextResId(otherOptions.titleResId)
                stub.setOpenOtherAction(otherOptions.action)
            }
            container.visibility = View.VISIBLE
            // The listener lets the container take taps so they do not reach views underneath the
            // stub.
            container.setOnClickListener { ignoreClick(it) }
            container.addView(stub)
            onStubVisibilityChanged?.invoke(true)
        }
    }
}
