/*
 * Handles MIUI devices by delegating detection, the permission check and the settings intent to
 * XiaomiUtilities, with texts from ResourceProvider.
 */
package com.selmetec.youla.base.device.domain

import android.content.Context
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.device.R
import com.selmetec.youla.base.device.data.XiaomiUtilities
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

class XiaomiPermissionInteractor @Inject constructor(
        private val utils: XiaomiUtilities,
        private val rp: ResourceProvider
) : DevicePermissionInteractor {

    /**
     * True only on MIUI, which lets CompositeDevicePermissionInteractor choose this interactor
     * there ahead of Huawei.
     */
    override fun canHandle(): Boolean = utils.isMiUi()

    override fun getAlertMessage(): String = rp.getString(R.string.xiaomi_permission_dialog_message_calls)

    override fun getBlockedTexts(): DevicePermissionInteractor.PermissionBlocked {
        return DevicePermissionInteractor.PermissionBlocked(
            rp.getString(R.string.pib_xiaomi_title),
            rp.getString(R.string.pib_xiaomi_description)
        )
    }

    override fun hasPermission(): Boolean = utils.hasPermission()

    override fun startPermissionActivity(context: Context) {
        context.startActivity(utils.createShowWhenLockedPermissionIntent())
    }

    override fun startPermissionActivityForResult(fragment: Fragment, requestCode: Int) {
        // The result comes back to the fragment's onActivityResult with requestCode, unlike
        // startPermissionActivity, which expects no result.
        fragment.startActivityForResult(utils.createShowWhenLockedPermissionIntent(), requestCode)
    }
}
