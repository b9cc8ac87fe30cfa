/*
 * Keeps pixel event URLs in a repository and retries sending them on a timer. addToQueue only
 * stores a URL. The handler is built once the looper observable emits on the main scheduler, and
 * it posts itself MISSED_EVENTS_TRIGGER every MISSED_EVENTS_DELAY. Each tick hands sendEvents to
 * the low-priority executor, which issues a blocking GET for every stored URL and removes only the
 * ones that get a successful status, so failed URLs wait for the next tick. Until a looper
 * arrives, URLs accumulate but nothing is sent.
 */
package com.selmetec.youla.base.pixel

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.selmetec.youla.analitycs.api.pixel.PixelEvent
import com.selmetec.youla.base.pixel.datasource.EventsRepository
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/*
Ссылки для отправки аналитики сохраняются в очередь.
Раз в MISSED_EVENTS_DELAY хендлер получает сообщение MISSED_EVENTS_TRIGGER,
и тогда происходит попытка отправить все события из очереди;
успешно отправленные события удаляются из очереди.

Хендлер создаётся на лупере из looperObservable, который обрабатывается на main-потоке.
*/
class AnalyticsQueue(
    private val okHttpClient: Provider<OkHttpClient>,
    private val eventsStorage: EventsRepository,
    private val lowPriorityExecutor: Executor,
    schedulersFactory: SchedulersFactory,
    looperObservable: Observable<Looper>
) {
    private var subscription: Disposable? = null
    private var handler: Handler? = null

    init {
        subscription = looperObservable
            .observeOn(schedulersFactory.main)
            .subscribe(::initHandler)
    }

    private fun initHandler(looper: Looper) {
        handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MISSED_EVENTS_TRIGGER) {
                    Timber.tag(PIXEL_LOG_TAG).d("received message, start sending pixel events")
                    sendPendingEvents()

                    // Clearing pending triggers before posting keeps at most one trigger queued,
                    // so sends stay one tick every 12 seconds.
                    handler?.removeMessages(MISSED_EVENTS_TRIGGER)
                    handler?.sendEmptyMessageDelayed(MISSED_EVENTS_TRIGGER, MISSED_EVENTS_DELAY)
                }
            }
        }
        handler?.sendEmptyMessageDelayed(MISSED_EVENTS_TRIGGER, MISSED_EVENTS_DELAY)
    }

    private fun sendPendingEvents() {
        // The HTTP calls block, so they run on the executor rather than on the handler's looper
        // thread.
        lowPriorityExecutor.execute(::sendEvents)
    }

    private fun sendEvents() {
        val requests = eventsStorage.getEvents()
        requests.forEach { url ->
            try {
                Timber.tag(PIXEL_LOG_TAG).d("start send event: $url")
                val response = okHttpClient.get().newCall(
                    Request.Builder()
                        .url(url)
                        .get()
                        .build()
                ).execute()
                // Any unsuccessful status leaves the URL stored for a retry, and the catch below
                // is per URL, so one failing request does not stop the rest.
                if (response.isSuccessful) {
                    eventsStorage.removeEvent(url)
                    Timber.tag(PIXEL_LOG_TAG).d("successfully sent event: $url")
                }
                runCatching { response.close() }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun addToQueue(event: PixelEvent) {
        addUrlToQueue(event.getUrl())
    }

    fun addToQueue(event: com.selmetec.youla.base.pixel.models.PixelEvent) {
        addUrlToQueue(event.url)
    }

    private fun addUrlToQueue(url: String) {
        eventsStorage.putEvent(url)
        Timber.tag(PIXEL_LOG_TAG).d("added url: $url")
    }
}
