/*
 * Collects analytics events and delivers them to the /events/batch endpoint, either at once or
 * through a persistent queue. The queueEvent overloads stamp each event with base parameters and
 * insert a row into a content-provider table asynchronously; an in-memory counter caps the queue
 * at 10,000 rows. A Handler, built on a looper that YExecutors supplies, reads all queued rows
 * into one JSON array every two minutes, or immediately through onBackground. It posts the array
 * and deletes the rows up to the highest id read, but only after a successful response. The
 * sendEvent overloads and k skip the queue, and the pixel calls are forwarded to a PixelEngine.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.api.AnalyticsApi;
import com.selmetec.youla.database.YAsyncQueryHandler;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.analytics.Event;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.CursorsKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@javax.inject.Singleton
public class YTracker {

	/**
	 * The single queue table; the inserts, the flush query and the post-send delete all use this
	 * URI.
	 */
	private final Uri EVENT_URI = YContentProvider.buildUri(Event.URI.ANALYTICS_EVENT.toString());
	private final YRequestManager requestManager;
	/**
	 * Stays null until the looper observable emits, which is why sendQueueEvents checks it before
	 * use.
	 */
	private Handler serviceHandler;
	private final AnalyticsApi analyticsApi;
	private final SchedulersFactory schedulersFactory;
	private PixelEngine pixelEngine;

	private AsyncQueryHandler insertHandler;
	/**
	 * Assigned by the constructor. getInstance returns null before any YTracker is built, and
	 * afterwards the most recently constructed one.
	 */
	private static YTracker tracker;
	/**
	 * Approximate queue size used for the 10,000 cap. Each accepted queueEvent increments it, each
	 * flush resets it to the cursor's row count, and a successful delete sets it to zero.
	 */
	private AtomicInteger eventCount;

	@javax.inject.Inject
	public YTracker(YRequestManager requestManager,
					ContentResolver contentResolver,
					final YExecutors yExecutors,
					AnalyticsApi analyticsApi,
					SchedulersFactory schedulersFactory,
					PixelEngine pixelEngine) {
		this.requestManager = requestManager;
		this.analyticsApi = analyticsApi;
		this.schedulersFactory = schedulersFactory;
		this.pixelEngine = pixelEngine;
		this.eventCount = new AtomicInteger(0);

		insertHandler = new YAsyncQueryHandler(contentResolver);
		tracker = this;
		// Until the looper arrives, events can be queued but no flush is scheduled.
		yExecutors.getLooperObservable()
			.observeOn(yExecutors.main())
			.subscribe(looper -> createServiceHandler(contentResolver, looper));
	}

	public static YTracker getInstance() {
		return tracker;
	}

	private void createServiceHandler(ContentResolver contentResolver, Looper looper) {
		serviceHandler = new Handler(looper) {

			@Override
			public void handleMessage(Message msg) {

				// Code 1 is the only message this handler acts on.
				if (msg.what == 1) {
					// With null selection and arguments, every queued row is read.
					Cursor cursor = contentResolver.query(EVENT_URI, Event.PROJECTION,
							null, null, null);

					if (cursor != null) {
						// Resyncs the cap with the rows actually stored. With 10,000 rows stored,
						// queueEvent keeps dropping events until a send succeeds.
						eventCount.set(cursor.getCount());

						JSONArray array = new JSONArray();
						int maxId = 0;
						while (cursor.moveToNext()) {
							try {
								int id = CursorsKt.getInt(cursor, "id", 0);
								String eventName = CursorsKt.getString(cursor, "event_name");
								String uuid = CursorsKt.getString(cursor, "uuid");
								String jsonParams = CursorsKt.getString(cursor, "event_parameters");

								// The id is taken before parsing. A row with malformed parameters
								// therefore still counts toward maxId and is deleted with the
								// batch; the JSONException skips it and the later rows are read.
								if (maxId < id) maxId = id;
								JSONObject params = new JSONObject(jsonParams);

								// org.json putOpt ignores a null value. A row whose name column is
								// null therefore keeps any event_name already inside its stored
								// JSON.
								params.putOpt("event_name", eventName);
								// Overwrites any uuid in the stored params with the row's own
								// uuid.
								params.put("uuid", uuid);

								array.put(params);
							} catch (JSONException ignore) {}
						}

						cursor.close();

						if (array.length() > 0) {
							// Deletion is by range. Reading rows 3, 7 and 9 gives maxId 9, and the
							// delete removes every row with an id up to 9.
							final String[] deleteArgs = new String[]{maxId + ""};
							// sent events are removed from the queue only after a successful request
							sendBatchRequest(array, () -> {
								contentResolver.delete(EVENT_URI, "id <= ?", deleteArgs);
								eventCount.set(0);
							});
						}
					}
					//через определённый промежуток времени повторять отправку данных
					serviceHandler.removeMessages(1);
					// The removeMessages call just before this line leaves only one pending flush,
					// so an early trigger from onBackground does not add a second timer. 1000 * 60
					// * 2 = 120,000 ms.
					serviceHandler.sendEmptyMessageDelayed(1, 1000 * 60 * 2);
				}

			}

		};

		// The first flush comes two minutes after the handler is created, not immediately.
		serviceHandler.sendEmptyMessageDelayed(1, 1000 * 60 * 2);
	}


	/**
	 * Each map entry is copied into JSON; an entry whose put fails is logged and skipped. The
	 * JSONObject overload of addBaseParams then adds the base fields.
	 */
	@Deprecated
	void queueEvent(EVENT_TYPE event, Map<String, String> params) {
		ContentValues values = new ContentValues();
		values.put("event_name", event.getLabel());
		values.put("uuid", UUID.randomUUID().toString());

		JSONObject jsonParams = new JSONObject();
		for (String key : params.keySet()) {
			try {
				jsonParams.put(key, params.get(key));
			} catch (JSONException e) {
				Timber.e(e);
			}
		}
		addBaseParams(jsonParams);

		values.put("event_parameters", jsonParams.toString());

		// Once the counter reaches 10,000, the event is dropped without notice.
		if (eventCount.get() < 10_000) {
			eventCount.incrementAndGet();
			// The insert is asynchronous, so a flush that starts right after this call may not see
			// the row yet.
			insertHandler.startInsert(0, null, EVENT_URI, values);
		}
	}

	@Deprecated
	public void queueEvent(EVENT_TYPE event, JSONObject jsonParams) {
		ContentValues values = new ContentValues();
		values.put("event_name", event.getLabel());
		values.put("uuid", UUID.randomUUID().toString());

        // addBaseParams returns a new object when given null, hence the reassignment. Otherwise
        // the caller's object is changed in place.
        jsonParams = addBaseParams(jsonParams);
		values.put("event_parameters", jsonParams.toString());

		if (eventCount.get() < 10000) {
			eventCount.incrementAndGet();
			insertHandler.startInsert(0, null, EVENT_URI, values);
		}
	}

	/**
	 * No event_name column is written. At flush time putOpt then leaves any event_name inside the
	 * JSON as it is.
	 */
	public void queueEvent(JSONObject jsonParams) {
		ContentValues values = new ContentValues();
		values.put("uuid", UUID.randomUUID().toString());

		jsonParams = addBaseParams(jsonParams);
		values.put("event_parameters", jsonParams.toString());

		if (eventCount.get() < 10000) {
			eventCount.incrementAndGet();
			insertHandler.startInsert(0, null, EVENT_URI, values);
		}
	}

	@Deprecated
	public void sendEvent(EVENT_TYPE event, YParams params) {
		// Unlike k, the map returned by getMap is stamped directly and is not copied first.
		Map<String, String> map = params.getMap();
        addBaseParams(map);
        // Runs on the work scheduler; the result is discarded and failures are only logged.
        analyticsApi.sendEvent(event, map)
			.subscribeOn(schedulersFactory.getWork())
			.subscribe(YTracker::ignoreResult, Timber::e);
	}

	private static void ignoreResult() {}

	/**
	 * The map form of sendEvent(EVENT_TYPE, YParams): sent right away, without the queue. The
	 * caller's map is copied, not changed.
	 */
	public void k(EVENT_TYPE event, Map<String, String> params) {
		Map<String, String> map = new java.util.HashMap<>(params);
		addBaseParams(map);
		analyticsApi.sendEvent(event, map)
			.subscribeOn(schedulersFactory.getWork())
			.subscribe(YTracker::ignoreResult, Timber::e);
	}

	/**
	 * Sent as a one-element batch on the calling thread. With no callback, a failed send is
	 * neither queued nor retried.
	 */
	public void sendEvent(JSONObject params) {
		params = addBaseParams(params);
		JSONArray array = new JSONArray();
		array.put(params);
		sendBatchRequest(array, null);
	}


    void onBackground() {
		sendQueueEvents();
	}

	private void sendQueueEvents() {
		if (serviceHandler != null) {
			// Flushes as soon as the looper is free, after which the handler reschedules itself.
			serviceHandler.sendEmptyMessage(1);
		}
	}



	public PixelEngine getPixelEngine() {
		return pixelEngine;
	}

	/**
	 * Click and show differ only in the code passed to PixelEngine: 100 here, 200 in
	 * touchShowPixels.
	 */
	public void touchClickPixels(String workPlace, String tag) {
		pixelEngine.sendEvent(workPlace, 100, tag);
	}

	public void touchShowPixels(String workPlace, String tag) {
		pixelEngine.sendEvent(workPlace, 200, tag);
	}


	/**
	 * The callback runs only for a 2xx response. Any exception is swallowed, so rows from a failed
	 * batch stay queued for the next flush. try-with-resources closes the response.
	 */
	private void sendBatchRequest(JSONArray array, Runnable callback) {
		Request.Builder builder = requestManager.getRequestBuilder();
		Uri url = Uri.parse("/events/batch");
		builder.url(YRequestManager.getUrl(url, null));
		builder.post(RequestBody.create(NetworkConstants.MEDIA_TYPE, array.toString()));
		Request request = builder.build();
		try (Response response = requestManager.executeRequest(request)) {
			if (response.isSuccessful() && callback != null) {
				callback.run();
			}
		} catch (Exception ignore) {}
	}


	@Deprecated
	private Map<String, String> addBaseParams(Map<String, String> params) {
		params.put("event_time_ms", String.valueOf(System.currentTimeMillis()));
		params.put("user_id", requestManager.getUserIdWithAnon());
		return params;
	}

    private JSONObject addBaseParams(JSONObject params) {
    	// A null argument becomes an empty object, so callers may pass null.
    	if (params == null) params = new JSONObject();
        try {
        	// An event_time_ms the caller already set is kept, while user_id is always
        	// overwritten.
        	if (!params.has("event_time_ms")) {
				params.put("event_time_ms", System.currentTimeMillis());
			}
			params.put("user_id", requestManager.getUserIdWithAnon());
        } catch (JSONException e) {
			e.printStackTrace();
		}
        return params;
    }
}
