/*
 * Dagger module that binds the two domain interfaces to their composite implementations, so
 * anything injecting DeviceAlertInteractor or DevicePermissionInteractor gets the versions that
 * consult both the Xiaomi and Huawei interactors.
 */
package com.selmetec.youla.base.device.di

import com.selmetec.youla.base.device.domain.CompositeDeviceAlertInteractor
import com.selmetec.youla.base.device.domain.CompositeDevicePermissionInteractor
import com.selmetec.youla.base.device.domain.DeviceAlertInteractor
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor
import dagger.Binds
import dagger.Module

@Module
internal interface DeviceBindsModule {

    @Binds
    fun bindDeviceAlertInteractor(interactor: CompositeDeviceAlertInteractor): DeviceAlertInteractor

    @Binds
    fun bindDevicePermissionInteractor(interactor: CompositeDevicePermissionInteractor): DevicePermissionInteractor
}
