/*
 * Collects measurement events as query-string fragments in an in-memory queue and sends them one
 * at a time through WorkManager. activate copies the configuration, restores persisted events and
 * runs GetInfoWorker; when it succeeds, the shared request prefix is built, configured becomes
 * true and a heartbeat timer starts. Every add or remove on the queue calls sendQueuedEvents,
 * which sends only the head, and only while configured, online, in the foreground and idle; a
 * successful send removes the head, which starts the next send. Pausing an activity stops sending
 * and persists the newest events; resuming rebuilds the prefix.
 */
package net.dorrara.mediatagsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import net.dorrara.mediatagsdk.app.AppCommonConfig;
import net.dorrara.mediatagsdk.app.AppConfig;
import net.dorrara.mediatagsdk.app.AppPreferences;
import net.dorrara.mediatagsdk.models.ListBehaviorHandler;
import net.dorrara.mediatagsdk.net.InetModel;
import net.dorrara.mediatagsdk.net.MSMeterApiWrapper;
import net.dorrara.mediatagsdk.net.MSMeterModule;
import net.dorrara.mediatagsdk.repo.RepositoryImpl;
import net.dorrara.mediatagsdk.workers.GetInfoWorker;
import net.dorrara.mediatagsdk.workers.SendDataWorker;

public class Mediatag {

    /**
     * Set only by instance(Context) and cleared by release(); calling the public constructor
     * directly does not set it.
     */
    private static Mediatag sInstance;

    /**
     * Throws IllegalArgumentException if no singleton was created through instance(Context), or if
     * release() has run since.
     */
    public static Mediatag instance() {
        if (sInstance == null) {
            throw new IllegalArgumentException("Can't create instance without context");
        } else {
            return sInstance;
        }
    }

    // Singleton
    public static Mediatag instance(@NonNull Context context) {
        // Creates the singleton from the application context on the first call; later calls ignore
        // their context and return the same object.
        if (sInstance == null) {
            sInstance = new Mediatag(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Once the queue holds this many events, the oldest is dropped before each append.
     */
    private final int queueLimit = 1000;
    /**
     * Only the newest this many events are saved when persisting.
     */
    private final int batchLimit = 1000;

    /**
     * Held weakly and cleared by release(); sendQueuedEvents, stopAndPersist and activate return
     * early when get() is null.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Shared prefix passed with each sent event; buildRequestParams rebuilds it while holding its
     * lock.
     */
    private final StringBuilder requestParams = new StringBuilder();

    /**
     * Synchronized list whose add and remove hooks call sendQueuedEvents; it is also locked
     * explicitly where a size check and a change must happen together.
     */
    private final List<String> eventQueue;
    private CountDownTimer heartbeatTimer;

    /**
     * Sending is refused while this is false; stopAndPersist clears it on every pause.
     */
    private boolean configured = false;
    /**
     * Enforces one request at a time; set before enqueueing and cleared by the work observer once
     * the work finishes in any state.
     */
    private boolean sendInProgress = false;
    private boolean inBackground = false;
    private boolean activated = false;
    /**
     * Set once GetInfoWorker succeeds, so onActivityResumed can rebuild the prefix without running
     * that worker again.
     */
    private boolean setupSucceeded = false;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Each single-element add or remove, by index or by object, notifies the handler after the
     * list has changed; other list methods are not overridden.
     */
    private <E> LinkedList<E> createEventQueue(ListBehaviorHandler handler) {
        return new LinkedList<E>() {
            @Override
            public boolean add(E e) {
                boolean result = super.add(e);
                handler.afterAdded();
                return result;
            }

            @Override
            public E remove(int index) {
                E result = super.remove(index);
                handler.afterDeleted();
                return result;
            }

            @Override
            public void add(int index, E element) {
                super.add(index, element);
                handler.afterAdded();
            }

            @Override
            public boolean remove(Object o) {
                boolean result = super.remove(o);
                handler.afterDeleted();
                return result;
            }
        };
    }

    /**
     * The application context is cast to Application to register the lifecycle callbacks, so it
     * must be Application-backed.
     */
    public Mediatag(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());

        // lifecycle listener. activate/deactivate timer
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Foreground and configured are restored before the heartbeat is queued, because
                // that add triggers a send which is refused while either is off.
                inBackground = false;
                // stopAndPersist cleared configured on pause, so the prefix is rebuilt here once
                // setup has succeeded.
                if (setupSucceeded) configured = buildRequestParams(AppCommonConfig.instance());
                addHeartbeatEvent();
                if (activated) startHeartbeatTimer();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Set first so that any send triggered while persisting is refused.
                inBackground = true;
                // Сохраняем очередь событий сразу при уходе в фон.
                stopAndPersist();
                stopHeartbeatTimer();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        };

        ((Application) contextRef.get()).registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Both hooks try to send, so adding an event or finishing a send, which removes the head,
        // starts the next transfer without a separate loop.
        eventQueue = Collections.synchronizedList(createEventQueue(new ListBehaviorHandler() {
            @Override
            public void afterAdded() {
                // ленивая инициализация воркера
                sendQueuedEvents();
            }

            @Override
            public void afterDeleted() {
                // ленивая инициализация воркера
                sendQueuedEvents();
            }
        }));
    }

    /**
     * Rebuilds the whole prefix from scratch: uidc is added only when nonzero, uid and hid only
     * when non-null. Example: cid c1, tms t1, uidc 0, uid null and hid h give
     * cid=c1&tms=t1&hid=h&dvn=.... Returns false when the context has been collected; activate and
     * onActivityResumed store the result in configured.
     */
    private boolean buildRequestParams(@NonNull AppCommonConfig conf) {
        synchronized (requestParams) {
            requestParams.setLength(0);
            requestParams.append("cid=").append(conf.getCid())
                    .append("&tms=").append(conf.getTms())
                    .append(conf.getUidc() != 0 ? ("&uidc=" + conf.getUidc()) : "")
                    .append(conf.getUid() != null ? ("&uid=" + conf.getUid()) : "")
                    .append(conf.getHid() != null ? ("&hid=" + conf.getHid()) : "")
                    .append("&dvn=").append(conf.deviceBrand())
                    .append("&dvm=").append(conf.deviceModel())
                    .append("&appv=").append("event1.0.10")
                    .append("&dvi=").append(conf.getDvi())
                    .append("&typ=2");
            // A collected context shows up as a NullPointerException from a contextRef.get() call
            // inside this block.
            try {
                String appName = contextRef.get().getPackageName();

                requestParams.append("&sid=").append(AppPreferences.getUUID(contextRef.get()))
                        .append("&os=").append(conf.deviceOS(contextRef.get()));
                try {
                    // The package name is URL-encoded as UTF-8 because it goes into a query
                    // string.
                    requestParams.append("&appn=")
                            .append(URLEncoder.encode(appName, StandardCharsets.UTF_8.name()));
                } catch (UnsupportedEncodingException ignored) {
                    requestParams.append("&appn=").append(appName);
                }

            } catch (NullPointerException ignored) {
                // не будем продолжать, так как контекст был уничтожен, а значит работать с prefs не получится
                return false;
            }
        }
        return true;
    }

    @NonNull
    private InetModel getNetworkState(Context context) {
        // Starts as disconnected, so a null context and a missing active network both report no
        // connection.
        InetModel model = new InetModel();
        model.state = false;

        if (context == null) return model;

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        model.state = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return model;
    }

    /**
     * The size check, drop and append run under the list's lock, so concurrent calls here cannot
     * push the queue past queueLimit. Example: with 1000 entries the head is removed and the new
     * event appended, leaving 1000. Each event gets &tsu= in whole seconds, e.g. 1700000000999 ms
     * becomes 1700000000.
     */
    private void addEventToQueue(@NonNull String event) {
        synchronized (eventQueue) {
            // если переполнение
            if (eventQueue.size() >= queueLimit) {
                eventQueue.remove(0); // delete first item
            }
            long tunix = System.currentTimeMillis() / 1000;
            eventQueue.add(event + "&tsu=" + tunix);
        }
    }

    /**
     * Heartbeats carry the ordinals of HEARTBEAT and UNDEFINED, so reordering those enums changes
     * the values sent.
     */
    private void addHeartbeatEvent() {
        addEventToQueue("&view=" + MediatagEvent.ViewTypes.HEARTBEAT.ordinal()
                + "&type=" + MediatagEvent.ContactTypes.UNDEFINED.ordinal());
    }

    /**
     * Returns early unless configured, non-empty, idle, connected and in the foreground; otherwise
     * it sends only the head, with the root URL and the current prefix as worker input.
     */
    @SuppressLint("RestrictedApi")
    private void sendQueuedEvents() {
        if (contextRef.get() == null) return;

        InetModel networkState = getNetworkState(contextRef.get());
        if (!configured || eventQueue.size() <= 0 || sendInProgress
                || !networkState.state || inBackground) return;


        // Set before enqueueing, so calls triggered by the hooks during this send see it and
        // return.
        sendInProgress = true;

        //PREPARE
        Data inputData = new Data.Builder()
                .putString("url", AppCommonConfig.instance().getRootUrl())
                .putString("staticStringFullInfo", requestParams.toString())
                .putString("mediatag", eventQueue.get(0))
                .build();

        //WORKER
        final WorkRequest sendDataWorkRequest = new OneTimeWorkRequest.Builder(SendDataWorker.class)
                .setInputData(inputData)
                .addTag("onSendData")
                .build();

        try {
            WorkManager.getInstance(contextRef.get()).enqueue(sendDataWorkRequest);

            final LiveData<WorkInfo> workInfoLiveData = WorkManager.getInstance(contextRef.get()).getWorkInfoByIdLiveData(sendDataWorkRequest.getId());

            // LiveData.observeForever must be called on the main thread, so registration is posted
            // to the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> workInfoLiveData.observeForever(new Observer<WorkInfo>() {
                @Override
                public void onChanged(WorkInfo workInfo) {
                    // Any finished state clears the flag, FAILED and CANCELLED included; only
                    // SUCCEEDED removes the head, and that removal triggers the next send. A
                    // failed head stays and is sent again on a later add or remove.
                    if (workInfo != null && workInfo.getState().isFinished()) {
                        workInfoLiveData.removeObserver(this);
                        sendInProgress = false;
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            eventQueue.remove(0);
                        }
                    }
                }
            }));

        } catch (Exception ignored) {
        }
    }

    /**
     * Needs a prior instance(Context), or instance() throws. Persisting runs before the context
     * reference is cleared because stopAndPersist needs the context, and sInstance is nulled last
     * so the next instance(Context) builds a new object.
     */
    public static void release() {
        // остановка воркера и таймера
        if (Mediatag.instance().contextRef.get() != null) {
            WorkManager.getInstance(Mediatag.instance().contextRef.get()).cancelAllWorkByTag("GetInfoWorker");
            ((Application) Mediatag.instance().contextRef.get()).unregisterActivityLifecycleCallbacks(Mediatag.instance().lifecycleCallbacks);
        }
        Mediatag.instance().stopHeartbeatTimer();
        Mediatag.instance().stopAndPersist();

        RepositoryImpl.release();
        Mediatag.instance().contextRef.clear();
        // нулим instance для возможности создания заново
        Mediatag.sInstance = null;
    }

    /**
     * configured is cleared even without a context, so sending stays blocked. The heartbeat is
     * queued before saving so it is persisted too. Cancelling onSendData work lets the observer
     * see CANCELLED and clear sendInProgress while keeping the head. Example: 1500 events save
     * subList(500, 1500), the newest 1000; 300 events save all 300.
     */
    private void stopAndPersist() {
        configured = false;
        if (contextRef.get() == null) return;

        addHeartbeatEvent();

        WorkManager.getInstance(contextRef.get()).cancelAllWorkByTag("onSendData");

        AppPreferences.saveArrayList(contextRef.get(), eventQueue.subList(Math.max(eventQueue.size() - batchLimit, 0), eventQueue.size()));
    }

    // при активации копируем настройки
    private void applyConfiguration(@NonNull AppCommonConfig config, @NonNull MediatagConfiguration source) {
        // Every field is copied, so a null uid, hid or root URL in the source replaces the earlier
        // value.
        config.setCid(source.getCid());
        config.setTms(source.getTms());
        config.setUid(source.getUid());
        config.setUidc(source.getUidc());
        config.setHid(source.getHid());
        config.setRootUrl(source.getRootUrl());
        config.setHeartbeatInterval(source.getHeartbeatInterval());
    }

    /**
     * The timer is created once, reading the interval in seconds at creation, and is reused until
     * stopHeartbeatTimer nulls it. Example: an interval of 30 gives a 30000 ms countdown with
     * unused 15000 ms ticks. cancel then start restarts the full countdown.
     */
    private void startHeartbeatTimer() {
        if (heartbeatTimer == null) {
            final int duration = AppCommonConfig.instance().getHeartbeatInterval() * 1000;
            heartbeatTimer = new CountDownTimer(duration, duration / 2) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Queues a heartbeat and restarts the countdown, so the one-shot timer repeats
                    // every interval.
                    addHeartbeatEvent();
                    heartbeatTimer.start();
                }
            };
        }
        heartbeatTimer.cancel();
        heartbeatTimer.start();
    }

    /**
     * Nulling the timer makes the next start read the interval again.
     */
    private void stopHeartbeatTimer() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    // region PUBLIC API

    /**
     * Активация библиотеки. Происходит запрос данных для построения параметров.
     * Происходит запуск таймера, отсылающего периодические heartbeat события.
     * Может быть вызвана многократно, при этом отработает только первый вызов.
     *
     * @param config - данные для построения служебных параметров
     */
    public void activate(@NonNull MediatagConfiguration config) {

        // Invalid input or a collected context returns silently without setting activated, so a
        // later valid call can still activate.
        if (config == null
                || config.getCid() == null
                || config.getTms() == null
                || contextRef.get() == null)
            return;

        // Если активация уже была проведена
        if (activated) return;

        applyConfiguration(AppCommonConfig.instance(), config);

        // Set before the worker runs, so repeat calls return even if GetInfoWorker later fails.
        activated = true;

        // цепляем все накопленное из prefs
        ArrayList<String> items = AppPreferences.getArrayList(contextRef.get());
        // Persisted events are appended after anything already queued, such as heartbeats added on
        // resume.
        if (items != null && items.size() > 0) eventQueue.addAll(items);

        // The sid value is generated once and then read back from preferences.
        if (AppPreferences.getUUID(contextRef.get()) == null) {
            AppPreferences.setUUID(contextRef.get(), UUID.randomUUID().toString());
        }

        RepositoryImpl.instance(new MSMeterApiWrapper(MSMeterModule.provideMSMeterApiClient()));

        // WORKER
        final WorkRequest getInfoWorkRequest = new OneTimeWorkRequest.Builder(GetInfoWorker.class)
                .addTag("GetInfoWorker")
                .build();
        // Tagged GetInfoWorker so release() can cancel it.
        WorkManager.getInstance(contextRef.get()).enqueue(getInfoWorkRequest);

        final LiveData<WorkInfo> workInfoLiveData = WorkManager.getInstance(contextRef.get()).getWorkInfoByIdLiveData(getInfoWorkRequest.getId());


        Handler mainHandler = new Handler(Looper.getMainLooper());
        // On success the prefix is built, setupSucceeded lets later resumes rebuild it, and the
        // queued start event triggers the first send because configured is now true. If the worker
        // does not succeed, configured stays false and events accumulate unsent.
        mainHandler.post(() -> workInfoLiveData.observeForever(workInfo -> {
            if (workInfo != null && workInfo.getState().isFinished()) {
                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    configured = buildRequestParams(AppCommonConfig.instance());
                    setupSucceeded = true;

                    addEventToQueue("&type=" + MediatagEvent.ContactTypes.UNDEFINED.ordinal());
                    startHeartbeatTimer();
                }
            }
        }));
    }

    /**
     * Получение значения по ключу служебных параметров
     *
     * @param key - ключ
     * @return значение
     */
    public String getAttributeValue(@NonNull String key) {
        // Returns the literal string null for an unknown key, before activation, or when the value
        // is null; uidc always comes back as a number string.
        AppConfig conf = AppCommonConfig.instance();
        String value = null;
        if (key != null && activated) {
            switch (key) {
                case "sid":
                    value = AppPreferences.getUUID(contextRef.get());
                    break;
                case "uid":
                    value = conf.getUid();
                    break;
                case "uidc":
                    value = String.valueOf(conf.getUidc());
                    break;
                case "hid":
                    value = conf.getHid();
                    break;
                case "dvn":
                    value = conf.deviceBrand();
                    break;
                case "dvm":
                    value = conf.deviceModel();
                    break;
                case "cid":
                    value = conf.getCid();
                    break;
                case "tms":
                    value = conf.getTms();
                    break;
                case "appv":
                    value = "event1.0.10";
                    break;
                case "appn":
                    value = contextRef.get().getPackageName();
                    break;
                case "os":
                    value = conf.deviceOS(contextRef.get());
                    break;
            }
        }


        return value != null ? value : "null";
    }

    /**
     * Установка Хэшированного идентификатора пользователя
     *
     * @param hid - идентификатор
     */
    public void setHid(String hid) {
        // Ignored before activation; afterwards the prefix is rebuilt so the next send carries the
        // new hid.
        if (activated) {
            AppCommonConfig.instance().setHid(hid);
            // hid входит в строку запроса, строим её вновь
            buildRequestParams(AppCommonConfig.instance());
        }
    }

    /**
     * Установка Идентификатора пользователя
     *
     * @param uid - идентификатор
     */
    public void setUid(String uid) {
        // Ignored before activation; afterwards the prefix is rebuilt so the next send carries the
        // new uid.
        if (activated) {
            AppCommonConfig.instance().setUid(uid);
            // uid входит в строку запроса, строим её вновь
            buildRequestParams(AppCommonConfig.instance());
        }
    }

    /**
     * Добавление события
     *
     * @param event - событие
     * @return true - успех, false - при неверных параметрах
     */
    public boolean addEvent(@NonNull MediatagEvent event) {
        // Only a null event or a null contactType is rejected; anything else is queued with a
        // timestamp and may trigger a send.
        if (event == null || event.contactType == null) return false;
        String eventString = event.toQueryString();

        addEventToQueue(eventString);

        return true;
    }

    // endregion PUBLIC API

}
