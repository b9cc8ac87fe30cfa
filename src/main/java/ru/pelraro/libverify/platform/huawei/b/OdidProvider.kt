/*
 * Turns the asynchronous Open Device ID lookup into a blocking call. get starts the request, then
 * waits on a one-count latch that onOdidComplete releases after storing the id in a shared
 * reference.
 */
package ru.pelraro.libverify.platform.huawei.b

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.opendevice.OpenDevice
import com.huawei.hms.support.api.opendevice.OdidResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.gcm.IDv2ProviderService

internal class OdidProvider(
    private val context: Context,
    private val log: ILog?
) : IDv2ProviderService {
    override fun get(): String? {
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<String>()
        OpenDevice.getOpenDeviceClient(context).odid
            .addOnCompleteListener { onOdidComplete(result, this, latch, it) }
        // The wait is capped at one second. If the listener has not run by then, result.element
        // still holds its initial null, so get returns null. A completed lookup always leaves a
        // string, which is empty on failure or when the id is missing.
        latch.await(1000, TimeUnit.MILLISECONDS)
        return result.element
    }

    companion object {
        private fun onOdidComplete(
            result: Ref.ObjectRef<String>,
            provider: OdidProvider,
            latch: CountDownLatch,
            task: Task<OdidResult>
        ) {
            if (task.isSuccessful) {
                result.element = task.result?.id.orEmpty()
                provider.log?.d("IDV2Provider", "OnSuccessListener ${result.element}")
            } else {
                result.element = ""
                provider.log?.d("IDV2Provider", "OnFailureListener ${task.exception}")
            }
            latch.countDown()
        }
    }
}
