package com.vk.superapp.api.core

import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps requests marked persistent whose call failed, so they can be sent again later. The queue
 * lives in memory only.
 */
internal object WebPersistentRequestManager {

    private val requests = ConcurrentLinkedQueue<WebApiRequest<*>>()

    fun persistRequest(request: WebApiRequest<*>) {
        requests.add(request)
    }

    /**
     * Sends the kept requests in order on the io scheduler. The first one that fails again goes
     * back to the queue and stops this run.
     */
    fun runPersistedRequestsImmediate() {
        Schedulers.io().scheduleDirect {
            while (true) {
                val request = requests.poll() ?: break
                try {
                    request.execute(SuperappApiCore.apiManager)
                } catch (e: Exception) {
                    WebLogger.e(e)
                    requests.add(request)
                    break
                }
            }
        }
    }
}
