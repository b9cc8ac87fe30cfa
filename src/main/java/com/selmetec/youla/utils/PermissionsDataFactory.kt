/*
 * Supplies the text and dialogs for a permission-explanation screen. Each state getter wraps a
 * pair of resource strings in PermissionsState.BlockData, or returns PermissionsState.AllGranted,
 * so callers pick which state to show and get a ready title and description. The three dialog
 * getters share one builder path: a title, a settings-labelled positive button that runs the
 * caller's action, and a cancel-labelled negative button. Strings come from the injected
 * ResourceProvider only on first use and are then kept for the factory's lifetime.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.models.PermissionsState
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class PermissionsDataFactory @Inject constructor(
        resourceProvider: ResourceProvider
) {

    /**
     * Each text is resolved lazily, so its lookup happens once, the first time a state or dialog
     * that uses it is requested, and is never re-read afterwards.
     */
    private val microTitle by lazy { resourceProvider.getString(R.string.pib_micro_title) }
    private val microDescription by lazy { resourceProvider.getString(R.string.pib_micro_description) }
    private val microDialogTitle by lazy { resourceProvider.getString(R.string.pib_micro_dialog_title) }
    private val geoPermissionTitle by lazy { resourceProvider.getString(R.string.pib_geo_permission_title) }
    private val geoPermissionDialogTitle by lazy { resourceProvider.getString(R.string.pib_geo_permission_dialog_title) }
    private val geoSystemDialogTitle by lazy { resourceProvider.getString(R.string.pib_geo_system_dialog_title) }
    private val geoSystemTitle by lazy { resourceProvider.getString(R.string.pib_geo_system_title) }
    /**
     * Shared by both geo states, so the system-level and app-permission blocks differ only in
     * their title.
     */
    private val geoDescription by lazy { resourceProvider.getString(R.string.pib_geo_description) }
    private val notificationTitle by lazy { resourceProvider.getString(R.string.pib_notification_title) }
    private val notificationDescription by lazy { resourceProvider.getString(R.string.pib_notification_description) }
    private val notificationMessagesTitle by lazy { resourceProvider.getString(R.string.pib_notification_messages_title) }
    private val notificationMessagesDescription by lazy { resourceProvider.getString(R.string.pib_notification_messages_description) }
    private val notificationCallTitle by lazy { resourceProvider.getString(R.string.pib_notification_call_title) }
    private val notificationCallDescription by lazy { resourceProvider.getString(R.string.pib_notification_call_description) }
    private val xiaomiLockScreenTitle by lazy { resourceProvider.getString(R.string.pib_xiaomi_title) }
    private val xiaomiLockScreenDescription by lazy { resourceProvider.getString(R.string.pib_xiaomi_description) }

    /**
     * Kept as resource ids rather than resolved through resourceProvider; they go to the dialog
     * builder as ids.
     */
    private val dialogCancelRes = R.string.cancel
    private val dialogSettingsRes = R.string.settings

    fun getMicrophoneState() = PermissionsState.BlockData(microTitle, microDescription)

    fun getGeoSystemState() = PermissionsState.BlockData(geoSystemTitle, geoDescription)

    fun getGeoPermissionState() = PermissionsState.BlockData(geoPermissionTitle, geoDescription)

    fun getNotificationState() = PermissionsState.BlockData(notificationTitle, notificationDescription)

    fun getCallNotificationState() = PermissionsState.BlockData(notificationCallTitle, notificationCallDescription)

    fun getMessageNotificationState() = PermissionsState.BlockData(notificationMessagesTitle, notificationMessagesDescription)

    fun getXiaomiLockScreenState() = PermissionsState.BlockData(xiaomiLockScreenTitle, xiaomiLockScreenDescription)

    /**
     * Returns a new AllGranted instance on every call, with no title or description attached.
     */
    fun getAllGrantedState() = PermissionsState.AllGranted()

    /**
     * The lambda is adapted to a View.OnClickListener that ignores the clicked view and runs when
     * the settings button is pressed.
     */
    fun getGeoDialog(context: Context, action: () -> Unit): RoundedDialog =
            createDialog(context, geoPermissionDialogTitle, View.OnClickListener { action() },
                    dialogSettingsRes, dialogCancelRes)

    fun getMicroDialog(context: Context, action: () -> Unit): RoundedDialog =
            createDialog(context, microDialogTitle, View.OnClickListener { action() },
                    dialogSettingsRes, dialogCancelRes)

    fun getGeoSystemDialog(context: Context, action: () -> Unit): RoundedDialog =
            createDialog(context, geoSystemDialogTitle, View.OnClickListener { action() },
                    dialogSettingsRes, dialogCancelRes)

    /**
     * The negative button gets a null listener, so it has no action of its own; the builder is
     * configured inside apply, and create() is called on it afterwards.
     */
    private fun createDialog(
            context: Context,
            title: String,
            positiveBtnAction: View.OnClickListener,
            positiveBtnStringRes: Int,
            negativeBtnStringRes: Int
    ): RoundedDialog {
        return RoundedDialog.Builder(context).apply {
            setTitle(title)
            setPositiveButton(positiveBtnStringRes, positiveBtnAction)
            setNegativeButton(negativeBtnStringRes, null)
        }.create()
    }

}
