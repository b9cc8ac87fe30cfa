/*
 * Computes the device id once at construction via TypeFormatter, so it stays fixed afterwards.
 */
package com.selmetec.youla.network.providers

import android.content.Context

import com.selmetec.youla.utils.TypeFormatter

class DeviceIdProviderImpl(context: Context) : DeviceIdProvider {
    override val deviceId: String = TypeFormatter.getUDID(context)
}
