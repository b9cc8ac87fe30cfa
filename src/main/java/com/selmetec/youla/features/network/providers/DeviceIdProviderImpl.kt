/*
 * Supplies a device id computed once, when the object is built, by TypeFormatter.getUDID.
 */
package com.selmetec.youla.features.network.providers

import android.content.Context
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.utils.TypeFormatter

internal class DeviceIdProviderImpl(
    context: Context
) : DeviceIdProvider {

    override val deviceId: String = TypeFormatter.getUDID(context)
}
