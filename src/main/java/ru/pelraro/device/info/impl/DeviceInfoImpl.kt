/*
 * Assembles DeviceInfoData from InfoHelper. The advertising id is fetched once, on AsyncWorker,
 * when the object is constructed, and is then cached. Every other field is read fresh from
 * InfoHelper on each access to deviceInfo.
 */
package ru.pelraro.device.info.impl

import java.util.concurrent.atomic.AtomicReference

import ru.pelraro.background.worker.AsyncWorker
import ru.pelraro.common.data.device.DeviceInfoData
import ru.pelraro.device.info.DeviceInfo
import ru.pelraro.gpslib.initializer.InfoHelper

internal class DeviceInfoImpl(
    private val infoHelper: InfoHelper,
    private val asyncWorker: AsyncWorker
) : DeviceInfo {

    /**
     * Starts at EMPTY_ID_VALUE. A deviceInfo read made before the background fetch finishes, or
     * after it throws, reports that placeholder.
     */
    private val advertisingId: AtomicReference<String> = AtomicReference(EMPTY_ID_VALUE)

    init {
        asyncWorker.runAsync(
            {
                // A null id from InfoHelper is replaced by the placeholder, so the reference never
                // holds null.
                val advertisingIdData = infoHelper.getAdvertisingId() ?: EMPTY_ID_VALUE
                advertisingId.set(advertisingIdData)
            },
            onError = {},
            onSuccess = {}
        )
    }

    /**
     * This builds a new DeviceInfoData on every access. The device id, OS version and SDK version
     * are requeried each time.
     */
    override val deviceInfo: DeviceInfoData
        get() = DeviceInfoData(
            infoHelper.getDeviceId(),
            infoHelper.getOsVersion(),
            infoHelper.getSdkVersion(),
            advertisingId.get()
        )

    private companion object {
        const val EMPTY_ID_VALUE = "00000000-0000-0000-0000-000000000000"
    }
}
