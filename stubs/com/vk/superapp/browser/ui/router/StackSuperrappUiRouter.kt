// Stand-in for the maker's SuperApp SDK base router (com.vk.superapp.browser.ui.router.StackSuperrappUiRouter): keeps the shown SDK fragments
// on a stack and gives the dialogs, toasts and confirmations of SuperappUiRouterBridge a plain Android form.
package com.vk.superapp.browser.ui.router

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.core.util.AppContextHolder
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.core.ui.VkDialogInterface
import com.vk.superapp.verification.account.VerificationFlow
import java.lang.ref.WeakReference

abstract class StackSuperrappUiRouter<F : Fragment> : SuperappUiRouterBridge {

    private val fragments = ArrayList<WeakReference<F>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Puts a shown SDK fragment on top of the stack. */
    fun push(fragment: F) {
        fragments.removeAll { it.get() == null || it.get() === fragment }
        fragments.add(WeakReference(fragment))
    }

    /** Takes a fragment that is going away off the stack. */
    fun remove(fragment: F) {
        fragments.removeAll { it.get() == null || it.get() === fragment }
    }

    /** The fragment on top of the stack that is still attached, or null. */
    fun getFragment(): F? = fragments.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { it.isAdded } }

    /** Runs [block] on the main thread with the top fragment; does nothing when there is none. */
    fun runOnUiThreadWithFragment(block: (F) -> Unit) {
        val run = Runnable { getFragment()?.let(block) }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }

    private fun anyContext(): Context? = getFragment()?.context
        ?: runCatching { AppContextHolder.context }.getOrNull()

    private fun activityOrNull(): Activity? = getFragment()?.activity

    override fun showToast(text: String) {
        anyContext()?.let { showToast(it, text) }
    }

    override fun showToast(context: Context, text: String) {
        val run = Runnable { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }

    override fun createLoadingDialog(cancelable: Boolean): VkDialogInterface {
        val activity = activityOrNull() ?: return NoDialog
        return createLoadingDialog(activity, cancelable)
    }

    @Suppress("DEPRECATION")
    override fun createLoadingDialog(activity: Activity, cancelable: Boolean): VkDialogInterface {
        val dialog = ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(cancelable)
        }
        return object : VkDialogInterface {
            override fun show() = dialog.show()
            override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) = dialog.setOnCancelListener(listener)
            override fun cancel() = dialog.cancel()
            override fun dismiss() = dialog.dismiss()
        }
    }

    override fun showAlert(data: VkAlertData, callback: SuperappUiRouterBridge.OnAlertClickCallback) {
        activityOrNull()?.let { showAlert(it, data, callback) }
    }

    override fun showAlert(activity: Activity, data: VkAlertData, callback: SuperappUiRouterBridge.OnAlertClickCallback) {
        val builder = AlertDialog.Builder(activity).setTitle(data.title)
        when (data) {
            is VkAlertData.Dialog -> {
                builder.setMessage(data.message)
                data.positive?.let { a -> builder.setPositiveButton(a.title) { _, _ -> callback.onItemSelected(a) } }
                data.negative?.let { a -> builder.setNegativeButton(a.title) { _, _ -> callback.onItemSelected(a) } }
                data.neutral?.let { a -> builder.setNeutralButton(a.title) { _, _ -> callback.onItemSelected(a) } }
            }
            is VkAlertData.Sheet -> builder.setItems(data.actions.map { it.title }.toTypedArray()) { _, which ->
                callback.onItemSelected(data.actions[which])
            }
        }
        builder.show()
    }

    override fun showBottomSheet(data: WebAppBottomSheetData) {
        val activity = activityOrNull() ?: return
        val builder = AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message)
        data.positiveButton?.let { b -> builder.setPositiveButton(b.title) { _, _ -> b.clickListener.onClicked() } }
        data.negativeButton?.let { b -> builder.setNegativeButton(b.title) { _, _ -> b.clickListener.onClicked() } }
        data.actionButton?.let { b -> builder.setNeutralButton(b.title) { _, _ -> b.clickListener.onClicked() } }
        data.onCancelListener?.let { l -> builder.setOnCancelListener { l.onCancel() } }
        builder.show()
    }

    override fun openConfirmationScreen(
        clientPermission: SuperappUiRouterBridge.ClientPermission,
        onClickListener: WebAppBottomSheetData.OnClickListener,
    ) {
        val activity = activityOrNull()
        if (activity == null) {
            onClickListener.onCancel()
            return
        }
        val title = when (clientPermission) {
            is SuperappUiRouterBridge.ClientPermission.GroupJoin -> clientPermission.group.name
            is SuperappUiRouterBridge.ClientPermission.Recommendation -> clientPermission.title
            is SuperappUiRouterBridge.ClientPermission.HomeScreenShortcut -> clientPermission.title
            else -> null
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClickListener.onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onClickListener.onNegative() }
            .setOnCancelListener { onClickListener.onCancel() }
            .show()
    }

    override fun openWebApp(context: Context, app: WebApiApplication, embeddedUrl: WebAppEmbeddedUrl, ref: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(embeddedUrl.viewUrl))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    override fun openPhoneChange(
        context: Context,
        accessToken: String,
        onPhoneChanged: (String) -> Unit,
        onPhoneNotChanged: () -> Unit,
    ) = onPhoneNotChanged()

    override fun openVerificationAccount(context: Context, service: String, verificationFlow: VerificationFlow) = Unit

    /** A dialog handle for when there is no screen to show a dialog on. */
    private object NoDialog : VkDialogInterface {
        override fun show() = Unit
        override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) = Unit
        override fun cancel() = Unit
        override fun dismiss() = Unit
    }
}
