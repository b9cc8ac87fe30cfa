/*
 * Builds device snapshots from InfoHelper plus an advertising id fetched by a background task
 * started at construction; reads made before that task finishes carry the default id.
 */
package ru.brisarex.geo.device.info.impl

import java.util.concurrent.atomic.AtomicReference

import ru.pelraro.background.worker.AsyncWorker
import ru.brisarex.geo.data.device.DeviceInfoData
import ru.brisarex.geo.device.info.DeviceInfo
import ru.pelraro.gpslib.initializer.InfoHelper

class DeviceInfoImpl(
        private val infoHelper: InfoHelper,
        private val asyncWorker: AsyncWorker
) : DeviceInfo {

    /**
     * Atomic because the background task writes it while deviceInfo may read it from another
     * thread.
     */
    private val advertisingId = AtomicReference(DEFAULT_ADVERTISING_ID)

    init {
        // The advertising id is fetched in the background; results and errors are ignored
        asyncWorker.runAsync(
                {
                    // A null id from the helper keeps the default rather than storing null.
                    advertisingId.set(
                            infoHelper.getAdvertisingId() ?: DEFAULT_ADVERTISING_ID
                    )
                },
                { },
                { }
        )
    }

    /**
     * Computed on each read, so every call queries the helper again.
     */
    override val deviceInfo: DeviceInfoData
        get() = DeviceInfoData(
                infoHelper.getDeviceId(),
                infoHelper.getOsVersion(),
                infoHelper.getSdkVersion(),
                advertisingId.get()
        )

    private companion object {
        const val DEFAULT_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
    }

}
