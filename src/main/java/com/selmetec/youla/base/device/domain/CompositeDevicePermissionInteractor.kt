/*
 * Presents the Xiaomi and Huawei permission interactors as one: the first whose canHandle() is
 * true serves every call, and when none matches each method returns a neutral value (false, empty
 * strings) or does nothing.
 */
package com.selmetec.youla.base.device.domain

import android.content.Context
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor.PermissionBlocked
import javax.inject.Inject

class CompositeDevicePermissionInteractor @Inject constructor(
        huaweiPermissionInteractor: HuaweiPermissionInteractor,
        xiaomiPermissionInteractor: XiaomiPermissionInteractor
) : DevicePermissionInteractor {

    /**
     * Order is priority: if both report canHandle(), the Xiaomi interactor wins.
     */
    private val interactors: List<DevicePermissionInteractor> = listOf(xiaomiPermissionInteractor, huaweiPermissionInteractor)

    /**
     * Resolved once on first use and cached for this object's lifetime, so the vendors'
     * canHandle() is not queried again later.
     */
    private val activeInteractor by lazy {
        interactors.firstOrNull { it.canHandle() }
    }

    override fun canHandle(): Boolean = activeInteractor != null

    override fun getAlertMessage(): String = activeInteractor?.getAlertMessage() ?: ""

    override fun getBlockedTexts(): PermissionBlocked = activeInteractor?.getBlockedTexts()
            ?: PermissionBlocked("", "")

    override fun hasPermission(): Boolean = activeInteractor?.hasPermission() ?: false

    override fun startPermissionActivity(context: Context) {
        activeInteractor?.startPermissionActivity(context)
    }

    override fun startPermissionActivityForResult(fragment: Fragment, requestCode: Int) {
        activeInteractor?.startPermissionActivityForResult(fragment, requestCode)
    }
}
