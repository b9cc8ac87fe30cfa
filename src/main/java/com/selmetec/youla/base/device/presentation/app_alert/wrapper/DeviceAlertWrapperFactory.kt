/*
 * Builds alert dialogs that send the user to a vendor-specific permission settings screen.
 * getAlertWrapper picks a permission interactor for the device type, and createAlertWrapper wraps
 * that interactor in an AlertWrapper. When the wrapper's showWithContext runs, it records the
 * alert as shown in DevicePermissionAlertStorage and then builds and shows the dialog. The
 * interactor supplies the message text, and it starts the settings activity when the positive
 * button is pressed.
 */
package com.selmetec.youla.base.device.presentation.app_alert.wrapper

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.base.device.R
import com.selmetec.youla.base.device.data.DeviceAlert
import com.selmetec.youla.base.device.data.DeviceAlertPlace
import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage
import com.selmetec.youla.base.device.data.DeviceType
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor
import com.selmetec.youla.base.device.domain.HuaweiPermissionInteractor
import com.selmetec.youla.base.device.domain.XiaomiPermissionInteractor
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.presentation.model.AlertWrapper
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class DeviceAlertWrapperFactory @Inject constructor(
    private val devicePermissionAlertStorage: DevicePermissionAlertStorage,
    private val xiaomiInteractor: Provider<XiaomiPermissionInteractor>,
    private val huaweiInteractor: Provider<HuaweiPermissionInteractor>
) {

    /**
     * Each branch calls Provider.get(), so only the interactor for the requested type is obtained.
     * UNSPECIFIED has no interactor and throws IllegalStateException, so callers must settle the
     * device type before asking for a wrapper.
     */
    fun getAlertWrapper(type: DeviceType): AlertWrapper {
        return when (type) {
            DeviceType.XIAOMI -> createAlertWrapper(type, xiaomiInteractor.get())
            DeviceType.HUAWEI -> createAlertWrapper(type, huaweiInteractor.get())
            DeviceType.UNSPECIFIED -> throw IllegalStateException("trying to alert unspecified device!")
        }
    }

    private fun createAlertWrapper(
        deviceType: DeviceType,
        interactor: DevicePermissionInteractor
    ): AlertWrapper {
        // The anonymous wrapper captures deviceType and interactor, so every showWithContext call
        // on it shows the same vendor's message and records the same DeviceAlert.
        return object : AlertWrapper {
            override fun showWithContext(activityCtx: AppCompatActivity) {
                // If the activity is not alive, nothing is stored and no dialog is shown, so a
                // skipped call leaves no trace in storage.
                if (activityCtx.isAlive()) {
                    // The shown state is saved with place ALERT_WRAPPER before the dialog is
                    // built, so it stays recorded even if building or showing the dialog fails
                    // afterwards.
                    devicePermissionAlertStorage.setAlertShown(DeviceAlert(deviceType, DeviceAlertPlace.ALERT_WRAPPER))

                    val alertMessage = interactor.getAlertMessage()
                    val alert = AlertDialog.Builder(activityCtx, R.style.DeviceAlertDialog)
                            .setMessage(alertMessage)
                            .setNegativeButton(R.string.device_cancel, ::dismissDialog)
                            .setPositiveButton(R.string.device_go_to_settings) { dialog, which ->
                                openPermissionSettings(interactor, activityCtx, dialog, which)
                            }
                            .setTitle(R.string.device_app_name)
                            .create()
                    alert.show()
                }
            }

            private fun dismissDialog(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }

            private fun openPermissionSettings(interactor: DevicePermissionInteractor,
                                               activityCtx: AppCompatActivity,
                                               dialog: DialogInterface,
                                               which: Int) {
                dialog.dismiss()
                // Any Throwable from starting the settings activity is logged and swallowed. The
                // dialog is already dismissed at this point, so the user stays on the current
                // screen.
                try {
                    interactor.startPermissionActivity(activityCtx)
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }
    }
}
