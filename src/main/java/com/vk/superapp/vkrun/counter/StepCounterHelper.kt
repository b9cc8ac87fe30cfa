/*
 * Reads step and distance history from Google Fit, turns it into per-day `StepCounterInfo` lists,
 * and sends the changed days to the VK Run backend while telling registered observers.
 * `updateSteps` is the main entry point. It picks a monthly sync, a full read or a partial read
 * depending on the cache state and the requested range. Each path goes through `readFitnessData`,
 * and then through the parse and send helpers. The singleton holds shared state: the observer set,
 * a reused `Calendar`, and Rx disposables that stop overlapping monthly syncs and stale parses.
 */
package com.vk.superapp.vkrun.counter

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.format.DateUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.SyncStepsReason
import com.vk.superapp.vkrun.VkRunPermissionHelper
import com.vk.superapp.vkrun.store.StepsStore
import com.vk.superapp.vkrun.store.StepsStoreSyncReason
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Singleton, so its disposables, observer set and calendar are shared by every caller in the
 * process.
 */
internal object StepCounterHelper : StepCounterInterface {

    internal enum class StepsReadFormat {
        HOUR, DAY, WEEK, MONTH, YEAR;
        companion object {
            /**
             * Name matching ignores case, and unknown strings fall back to DAY; for example "week"
             * gives WEEK and "foo" gives DAY.
             */
            fun findByValue(value: String) = values().find { it.name.equals(value, ignoreCase = true) } ?: DAY
            /**
             * Only HOUR maps to hour buckets; DAY, WEEK, MONTH and YEAR all read in one-day
             * buckets.
             */
            fun getTimeUnitFormat(stepsReadFormat: StepsReadFormat) = when (stepsReadFormat) {
                HOUR -> TimeUnit.HOURS
                else -> TimeUnit.DAYS
            }
        }
    }

    private val logTag = StepCounterHelper::class.java.simpleName
    /**
     * A set backed by a concurrent map lets observers be added or removed while the notify loops
     * iterate, without a ConcurrentModificationException.
     */
    private val stepsReadObservers = Collections.newSetFromMap(ConcurrentHashMap<StepsReadObserver, Boolean>())

    /**
     * Holds the latest parse started by `dataLoaded`, which disposes it before starting the next
     * one.
     */
    private var pendingDisposable: Disposable? = null
    /**
     * While this is non-null and not disposed, `updateSteps` will not start another monthly sync;
     * read failures dispose it so a later call can retry.
     */
    private var monthlySyncDisposable: Disposable? = null
    /**
     * Disposed before each partial sync and on any History API read failure.
     */
    private var monthlyPartialSyncDisposable: Disposable? = null
    /**
     * `getPreviousMonthStartMillis` reuses this single instance and overwrites its time on every
     * call.
     */
    private val calendarLazy = lazy { Calendar.getInstance() }
    private val calendar: Calendar by calendarLazy

    override fun addObserver(observer: StepsReadObserver) {
        stepsReadObservers.add(observer)
    }

    override fun hasObserver(observer: StepsReadObserver): Boolean = stepsReadObservers.contains(observer)

    override fun isGoogleServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * A null context gives false; otherwise Play services must report SUCCESS and the device must
     * have an accelerometer.
     */
    override fun isVkRunAvailable(context: Context?): Boolean {
        return context?.let {
            isGoogleServicesAvailable(it) &&
                (it.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        } ?: false
    }

    override fun removeObserver(observer: StepsReadObserver) {
        stepsReadObservers.remove(observer)
    }

    /**
     * Does nothing unless permissions are granted and VK Run is available; the step and distance
     * subscriptions are separate calls, so one can fail while the other succeeds.
     */
    override fun startRecording(context: Context) {
        if (VkRunPermissionHelper.hasPermissions(context) && isVkRunAvailable(context)) {
            val googleAccount = GoogleSignIn.getAccountForExtension(context, VkRunPermissionHelper.fitnessOptions)
            val recordingClient = Fitness.getRecordingClient(context, googleAccount)
            recordingClient.subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener {
                    logTag
                }
                .addOnFailureListener {
                    logTag
                }
            recordingClient.subscribe(DataType.TYPE_DISTANCE_DELTA)
                .addOnSuccessListener {
                    logTag
                }
                .addOnFailureListener {
                    logTag
                }
        }
    }

    override fun updateSteps(
        context: Context,
        syncStepsReason: SyncStepsReason,
        startTime: Long?,
        endTime: Long?,
        errorCallback: ((Intent?, Exception) -> Unit)?,
        stepsSuccessfullySentCallback: ((String, String) -> Unit)?
    ) {
        // Midnight of the same day one month ago; this is the default start, and equality with it
        // marks a default-range request below.
        val monthEndTime = getPreviousMonthStartMillis()
        val fromTime = startTime ?: monthEndTime
        val toTime = endTime ?: System.currentTimeMillis()
        val isManualStepsDetectionAvailable = isManualStepsDetectionAvailable()
        val timeUnit = when {
            // Minute buckets are used only when manual step detection is enabled;
            // `readFitnessData` then groups them by 10.
            isManualStepsDetectionAvailable -> TimeUnit.MINUTES
            else -> TimeUnit.DAYS
        }

        val isCacheEmpty = StepsStore.isCacheEmpty()
        WebLogger.d(
            "updateSteps -> syncStepsReason: ${syncStepsReason}, fromTime: ${TimeUtils.parseTimestampToDate(fromTime)}, toTime: ${TimeUtils.parseTimestampToDate(toTime)}, " +
                "isManualStepsDetectionAvailable: $isManualStepsDetectionAvailable, isCacheEmpty: $isCacheEmpty"
        )

        // `?.isDisposed != false` holds when no monthly sync exists or the last one is disposed.
        // The monthly path runs only with an empty cache and the default range, meaning startTime
        // is null or exactly monthEndTime and endTime is null.
        if ((monthlySyncDisposable?.isDisposed != false) && isCacheEmpty && fromTime == monthEndTime && endTime == null) {
            val isMonthlyManualSyncAvailable = isMonthlyManualSyncAvailable()
            val startProcessTime = System.currentTimeMillis()
            val previousMonthStartTime = getPreviousMonthStartMillis()
            // The emitter receives this read-start time and the success consumer receives
            // startProcessTime taken above.
            val readStartTime = System.currentTimeMillis()

            // The emitter does its work on the IO scheduler, and the consumers run on the main
            // thread.
            monthlySyncDisposable = Single.create(
                MonthlySyncEmitter(
                    isMonthlyManualSyncAvailable = isMonthlyManualSyncAvailable,
                    context = context,
                    monthEndTime = previousMonthStartTime,
                    startProcessTime = readStartTime,
                    errorCallback = errorCallback
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    MonthlySyncSuccessConsumer(
                        fromTime = fromTime,
                        toTime = toTime,
                        isMonthlyManualSyncAvailable = isMonthlyManualSyncAvailable,
                        startProcessTime = startProcessTime,
                        syncStepsReason = syncStepsReason,
                        stepsSuccessfullySentCallback = stepsSuccessfullySentCallback
                    ), MonthlySyncErrorConsumer
                )
        } else if (isCacheEmpty || fromTime != monthEndTime || endTime != null) {
            val startProcessTime = System.currentTimeMillis()
            readFitnessData(
                context,
                fromTime,
                toTime,
                timeUnit,
                isManualStepsDetectionAvailable,
                errorCallback,
                FullSyncReadCallback(
                    fromTime = fromTime,
                    toTime = toTime,
                    isManualStepsDetectionAvailable = isManualStepsDetectionAvailable,
                    startProcessTime = startProcessTime,
                    syncStepsReason = syncStepsReason,
                    stepsSuccessfullySentCallback = stepsSuccessfullySentCallback
                )
            )
        } else {
            // Cache is non-empty and the range is the default, so only a day-bucketed read without
            // manual detection is done here.
            val isMonthlyManualSyncAvailable = isMonthlyManualSyncAvailable()
            monthlyPartialSyncDisposable?.dispose()
            val startProcessTime = System.currentTimeMillis()
            readFitnessData(
                context,
                fromTime,
                toTime,
                TimeUnit.DAYS,
                false,
                errorCallback,
                PartialSyncReadCallback(
                    fromTime = fromTime,
                    toTime = toTime,
                    startProcessTime = startProcessTime,
                    isMonthlyManualSyncAvailable = isMonthlyManualSyncAvailable,
                    context = context,
                    syncStepsReason = syncStepsReason,
                    stepsSuccessfullySentCallback = stepsSuccessfullySentCallback
                )
            )
        }
    }

    /**
     * Reads local history at the resolution of `format`, parses it and hands it to
     * `LocalStepsCallback`; this path does not call `sendStepsToServer` itself.
     */
    fun updateStepsWithoutBackend(
        context: Context,
        startTime: Long,
        endTime: Long,
        format: StepsReadFormat,
        errorCallback: ((Intent?, Exception) -> Unit)? = null
    ) {
        readFitnessData(
            context,
            startTime,
            endTime,
            StepsReadFormat.getTimeUnitFormat(format),
            false,
            errorCallback,
            successListener = { dataReadResponse ->
                dataLoaded(
                    dataReadResponse,
                    false,
                    LocalStepsCallback(
                        startTime,
                        endTime,
                        format
                    ),
                    startTime,
                    endTime
                )
            }
        )
    }

    /**
     * Parsing runs on the computation scheduler, and results reach `onStepsParsed` on the main
     * thread; a newer response cancels a parse still in progress.
     */
    private fun dataLoaded(
        dataReadResponse: DataReadResponse,
        isManualStepsDetectionAvailable: Boolean,
        onStepsParsed: (List<StepCounterInfo>) -> Unit,
        fromTime: Long,
        toTime: Long
    ) {
        // Disposing first means only the most recent response is delivered when reads overlap.
        pendingDisposable?.dispose()
        pendingDisposable = Single.fromCallable(ParseStepsCallable(dataReadResponse, fromTime, toTime, isManualStepsDetectionAvailable))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                StepsSuccessConsumer(onStepsParsed),
                ReadErrorConsumer
            )
    }

    /**
     * Reads the range one day at a time and collects results in `loadedSteps`; the day bounds live
     * in mutable refs so the reader can move them forward. For example, fromTime 0 gives a first
     * window of 0..86399999, and the next starts at 86400000.
     */
    private fun getAllMonthlyStepsWithManualData(
        context: Context,
        fromTime: Long,
        toTime: Long,
        errorCallback: ((Intent?, Exception) -> Unit)?,
        stepsLoadedCallback: (List<StepCounterInfo>) -> Unit
    ) {
        val dayStart = Ref.LongRef()
        dayStart.element = fromTime
        val dayEnd = Ref.LongRef()
        // end of the first day: one day minus one millisecond
        dayEnd.element = dayStart.element + 86399999L
        val loadedSteps = ArrayList<StepCounterInfo>()
        // Filled after the reader is built so the reader can schedule its own next run through it.
        val readNextDay = Ref.ObjectRef<(() -> Unit)?>()
        // the reader receives a reference to itself
        val readDay: () -> Unit = MonthlyStepsDayReader(
            dayStart,
            dayEnd,
            toTime,
            context,
            errorCallback,
            loadedSteps,
            86400000L,
            readNextDay,
            stepsLoadedCallback
        )
        // Must be set before the first call, or the reader would find no next-day function when it
        // advances.
        readNextDay.element = readDay
        readDay()
    }

    /**
     * Covers the whole local day containing `timestamp`; with a null error callback, a failed read
     * only logs and disposes the monthly syncs.
     */
    private fun getOneDayStepsWithManualData(
        context: Context,
        timestamp: Long,
        stepsLoadedCallback: (List<StepCounterInfo>) -> Unit
    ) {
        val startOfDay = TimeUtils.getStartOfDay(timestamp)
        val endOfDay = TimeUtils.getEndOfDay(timestamp)
        val isManualStepsDetectionAvailable = isManualStepsDetectionAvailable()
        WebLogger.d(
            "one day steps with manual data, getStepsWithManualData,fromTime: ${TimeUtils.parseTimestampToDate(startOfDay, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"))}, " +
                "toTime: ${TimeUtils.parseTimestampToDate(endOfDay, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"))}, " +
                "isManualStepsDetectionAvailable: $isManualStepsDetectionAvailable, thread: ${Thread.currentThread().name}"
        )
        readFitnessData(
            context,
            startOfDay,
            endOfDay,
            TimeUnit.MINUTES,
            isManualStepsDetectionAvailable,
            null,
            OneDayStepsReadCallback(stepsLoadedCallback, startOfDay, endOfDay, isManualStepsDetectionAvailable)
        )
    }

    /**
     * Builds a default sign-in client that also requests the email, and returns its intent for the
     * caller to launch.
     */
    private fun getRequestAuthIntent(context: Context): Intent {
        WebLogger.d("Request default sign in")
        val googleSignInClient = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        )
        return googleSignInClient.signInIntent
    }

    private fun notifyLocalStepsReceived(steps: List<StepCounterInfo>) {
        for (observer in stepsReadObservers) {
            observer.onLocalStepsUpdated(steps)
        }
    }

    private fun notifyServerStepsReceived(steps: List<StepCounterInfo>) {
        for (observer in stepsReadObservers) {
            observer.onServerStepsUpdated(steps)
        }
    }

    /**
     * `Single.create` defers the work: nothing runs until subscription, and it runs again for each
     * subscriber.
     */
    private fun updateCacheAndSendSteps(context: Context, steps: List<StepCounterInfo>) =
        Single.create(CacheUpdateEmitter(steps, context))

    /**
     * For each manual entry it takes the first entry in `steps` on the same calendar day, then
     * copies that entry with the manual values capped at the day totals. Example: day steps 5000
     * and manual 7000 give manualSteps 5000. Manual entries without a matching day are dropped.
     */
    private fun updateOnlyManualData(
        steps: List<StepCounterInfo>,
        manualSteps: List<StepCounterInfo>
    ): List<StepCounterInfo> {
        val updatedSteps = ArrayList<StepCounterInfo>()
        for (manualInfo in manualSteps) {
            val dayInfo = steps.find {
                TimeUtils.getStartOfDay(it.timestamp) == TimeUtils.getStartOfDay(manualInfo.timestamp)
            }
            if (dayInfo != null) {
                updatedSteps.add(
                    dayInfo.copy(
                        manualSteps = if (manualInfo.manualSteps > dayInfo.steps) dayInfo.steps else manualInfo.manualSteps,
                        manualDistanceKm = if (manualInfo.manualDistanceKm > dayInfo.distanceKm) dayInfo.distanceKm else manualInfo.manualDistanceKm
                    )
                )
            }
        }
        // If no manual entry matched any day, the manual list is returned unchanged.
        return if (updatedSteps.isNotEmpty()) updatedSteps else manualSteps
    }

    internal fun readFitnessData(
        context: Context,
        fromTime: Long,
        toTime: Long,
        readFormat: TimeUnit,
        isManualStepsDetectionAvailable: Boolean,
        errorCallback: ((Intent?, Exception) -> Unit)?,
        successListener: (DataReadResponse) -> Unit
    ) {
        val googleAccount = GoogleSignIn.getAccountForExtension(context, VkRunPermissionHelper.fitnessOptions)
        // Aggregates step and distance deltas over the range; server queries let the read include
        // history not stored on the device.
        val dataReadRequest = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
            .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
            .setTimeRange(fromTime, toTime, TimeUnit.MILLISECONDS)
            .enableServerQueries()
        when {
            // With manual detection, buckets are 10 units wide, so MINUTES gives 144 ten-minute
            // buckets over 24 hours; otherwise each bucket is one unit.
            isManualStepsDetectionAvailable -> dataReadRequest.bucketByTime(10, readFormat)
            else -> dataReadRequest.bucketByTime(1, readFormat)
        }

        Fitness.getHistoryClient(context, googleAccount)
            .readData(dataReadRequest.build())
            .addOnSuccessListener {
                WebLogger.d("GF steps returned, thread: ${Thread.currentThread().name}")
                successListener(it)
            }
            .addOnFailureListener {
                // Disposing here lets the check in `updateSteps` start a new monthly sync on a
                // later call.
                monthlySyncDisposable?.dispose()
                monthlyPartialSyncDisposable?.dispose()
                WebLogger.d("Error while reading data from History API: $it")
                WebLogger.d("Is all permissions granted: ${VkRunPermissionHelper.hasPermissions(context)}")
                val errorIntent = when {
                    // The match is on the API status code. A status of 4 or 17 gets a
                    // sign-in intent; any other failure passes a null intent to errorCallback.
                    (it as? ApiException)?.statusCode == 4 || (it as? ApiException)?.statusCode == 17 -> {
                        getRequestAuthIntent(context)
                    }
                    else -> null
                }
                errorCallback?.invoke(errorIntent, it)
            }
    }

    internal fun sendStepsToServer(
        stepsToStore: List<StepCounterInfo>,
        syncStepsReason: SyncStepsReason,
        fromTime: Long,
        toTime: Long,
        isManualStepsDetectionAvailable: Boolean,
        stepsStoreSyncReason: StepsStoreSyncReason? = null,
        diffWithCache: List<StepCounterInfo>? = null,
        stepsSuccessfullySentCallback: ((String, String) -> Unit)? = null
    ) {
        val monthEndTime = getPreviousMonthStartMillis()
        // An explicit reason wins. Otherwise the range ending today and starting exactly at the
        // previous-month start gives SAVE; any start at or after that boundary gives UPDATE;
        // earlier starts give SKIP. Example: the default start with toTime yesterday gives UPDATE.
        val cacheSyncReason = stepsStoreSyncReason.takeIf { it != null } ?: when {
            DateUtils.isToday(toTime) && fromTime == monthEndTime -> {
                StepsStoreSyncReason.SAVE
            }
            fromTime >= monthEndTime -> {
                StepsStoreSyncReason.UPDATE
            }
            else -> {
                StepsStoreSyncReason.SKIP
            }
        }

        // Takes the first entry whose timestamp falls on the current local day.
        val todaySteps = stepsToStore.find { DateUtils.isToday(it.timestamp) }
        // A precomputed diff is used as given; otherwise the cache is compared with the new list.
        val stepsDiff = diffWithCache ?: StepsStore.findDifferences(stepsToStore)
        WebLogger.d(
            "sendStepsOnTheServer, cacheSyncReason -> ${cacheSyncReason}, fromTime: ${TimeUtils.parseTimestampToDate(fromTime)}, toTime: ${TimeUtils.parseTimestampToDate(toTime)}, " +
                "isManualStepsDetectionAvailable: $isManualStepsDetectionAvailable, differencesWithCache: $stepsDiff, thread: ${Thread.currentThread().name}"
        )
        // Passes the range bounds, formatted as dates, to the caller's callback; the success
        // consumers decide when it runs.
        val onSuccessfulSend: () -> Unit = {
            stepsSuccessfullySentCallback?.invoke(
                TimeUtils.parseTimestampToDate(fromTime),
                TimeUtils.parseTimestampToDate(toTime)
            )
        }
        // When the only changed entry is today's and today is present, just today's totals are
        // sent through `setSteps`.
        if (stepsDiff.size == 1 && DateUtils.isToday(stepsDiff.firstOrNull()?.timestamp ?: 0L) && todaySteps != null) {
            // A today entry with zero steps and zero distance is not sent at all.
            if (todaySteps.steps != 0 || todaySteps.distanceKm != 0f) {
                // The reason is lowercased with an English locale so the result does not change
                // with the device language.
                superappApi.vkRun.setSteps(
                    todaySteps.steps,
                    todaySteps.distanceKm,
                    todaySteps.manualSteps,
                    todaySteps.manualDistanceKm,
                    syncStepsReason.name.lowercase(Locale.ENGLISH),
                    isManualStepsDetectionAvailable
                )
                    .subscribe(
                        SetStepsSuccessConsumer(
                            stepsToStore = stepsToStore,
                            syncStepsReason = cacheSyncReason,
                            successfulSend = onSuccessfulSend
                        ),
                        SetStepsErrorConsumer
                    )
            }
        } else if (stepsDiff.isNotEmpty() && stepsDiff.any { it.distanceKm > 0 && it.steps >= 1 }) {
            superappApi.vkRun.importSteps(stepsDiff, syncStepsReason.name.lowercase(Locale.ENGLISH), isManualStepsDetectionAvailable)
                .subscribe(
                    ImportStepsSuccessConsumer(
                        stepsToStore = stepsToStore,
                        syncStepsReason = cacheSyncReason,
                        successfulSend = onSuccessfulSend
                    ),
                    ImportStepsErrorConsumer
                )
        }
    }

    /**
     * Returns midnight today in the default time zone, moved back one calendar month. On 15 March
     * at 10:30 it returns 15 February at 00:00. `Calendar.add` clamps the day, so on 31 March it
     * lands on the last day of February.
     */
    private fun getPreviousMonthStartMillis(): Long {
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis
    }

    /**
     * Returns false when the browser features object or the flag is absent.
     */
    internal fun isManualStepsDetectionAvailable() =
        superappBrowserFeatures?.manualStepsDetectionFeature?.isFeatureAvailable ?: false

    private fun isMonthlyManualSyncAvailable() = superappBrowserFeatures?.monthlyManualSync?.isFeatureAvailable ?: false
}
