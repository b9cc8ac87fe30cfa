package com.selmetec.youla.base.pixel.old

import android.content.ContentResolver
import com.selmetec.youla.analitycs.api.contract.PixelAnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelSession
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Keeps the tracking pixels (URLs) the server attached to the products of a list, by list
 * session, and calls them when a product is shown or clicked. Each pixel of a product fires once
 * per session; the requests run on the low-priority executor and their answers are ignored.
 */
class PixelEngineImpl(
    private val contentResolver: ContentResolver,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val workerExecutor: Executor,
    private val lowPriorityExecutor: Executor
) : PixelEngine {

    private val sessions = ConcurrentHashMap<String, PixelSession>()

    override fun addSession(key: String, session: PixelSession) {
        sessions.getOrPut(key) { PixelSession() }.addAll(session)
    }

    override fun sendEvent(sessionKey: String, eventId: Int, prodId: String) {
        val session = sessions[sessionKey] ?: return
        val pixels = when (eventId) {
            PixelAnalyticsContract.PIXEL_CLICK_EVENT -> session.clicks.remove(prodId)
            PixelAnalyticsContract.PIXEL_SHOW_EVENT -> session.shows.remove(prodId)
            else -> null
        }
        pixels?.forEach(::sendPixel)
    }

    override fun clearSession(key: String): PixelSession? = sessions.remove(key)

    override fun clearGroupSessionsByPrefix(prefix: String) {
        sessions.keys.filter { it.startsWith(prefix) }.forEach { sessions.remove(it) }
    }

    override fun sendPixel(pixel: String) {
        if (pixel.isBlank()) return
        lowPriorityExecutor.execute {
            try {
                val request = Request.Builder().url(pixel).get().build()
                okHttpClientProvider.get().newCall(request).execute().close()
            } catch (e: Exception) {
                Timber.w(e, "pixel not sent")
            }
        }
    }
}
