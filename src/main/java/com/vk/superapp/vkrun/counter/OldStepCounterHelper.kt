/*
 * Syncs the device's step and distance counts from Google Fit to the server. startRecording
 * subscribes the recording client to step and distance deltas. updateSteps reads aggregated
 * history from yesterday 00:00 until now and passes the response to HistoryReadSuccessListener
 * together with a decision callback. That callback either sends only today's totals with setSteps
 * or sends the whole history with importSteps. parseSteps turns the buckets into StepCounterInfo
 * records. The object keeps three pieces of shared state: a concurrent observer set, one lazily
 * built Calendar that every updateSteps call overwrites, and the latest parse subscription.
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
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.vk.core.preference.Preference
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.SyncStepsReason
import com.vk.superapp.vkrun.VkRunPermissionHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Helper для работы с шагомером
 */
@Deprecated("Будет удален как только sa_new_monthly_steps_sync toggle будет выкручен на 100")
internal object OldStepCounterHelper : StepCounterInterface {

    private val TAG: String = this::class.java.simpleName
    /**
     * The set is backed by ConcurrentHashMap, so observers can be added, removed and iterated from
     * different threads without ConcurrentModificationException, and adding the same observer
     * twice keeps one entry.
     */
    private val stepsReadObservers: MutableSet<StepsReadObserver> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Holds the latest parse started by dataLoaded, which disposes the previous handle before
     * replacing it, so a parse still running is dropped in favour of the newer one.
     */
    private var currentSubscription: Disposable? = null
    /**
     * One Calendar shared by all calls and created on first access; updateSteps sets every time
     * field before reading it.
     */
    private val calendarLazy = lazy { Calendar.getInstance() }

    /**
     * Wraps DataReadCallable for this response in a single-item Flowable. The item is computed on
     * the io scheduler and delivered to StepsConsumer(onNext) on the main thread, and errors go to
     * StepsErrorConsumer.
     */
    private fun dataLoaded(dataReadResponse: DataReadResponse, onNext: (List<StepCounterInfo>) -> Unit) {
        currentSubscription?.dispose()
        currentSubscription = Flowable.fromCallable(DataReadCallable(dataReadResponse))
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StepsConsumer(onNext), StepsErrorConsumer.INSTANCE)
    }

    /**
     * Builds a Google sign-in intent with the default sign-in options plus the email scope.
     */
    private fun getRequestAuthIntent(context: Context): Intent {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val signInClient = GoogleSignIn.getClient(context, signInOptions)

        return signInClient.signInIntent
    }

    /**
     * Sends the history only if at least one entry has a positive distance and at least one step,
     * and otherwise sends nothing. The reason is lowercased with Locale.ENGLISH so the device
     * locale cannot change the string, and the two local counts go to ImportStepsConsumer.
     */
    private fun importSteps(historyStepsList: List<StepCounterInfo>, localSteps: Long, localServerSteps: Int, syncStepsReason: SyncStepsReason) {
        if (historyStepsList.isNotEmpty() && historyStepsList.any { it.distanceKm > 0f && it.steps >= 1 }) {
            superappApi.vkRun.importSteps(
                historyStepsList,
                syncStepsReason.name.lowercase(Locale.ENGLISH),
                isManualStepsDetectionEnabled()
            ).subscribe(ImportStepsConsumer(localSteps, localServerSteps), ImportStepsErrorConsumer.INSTANCE)
        }
    }

    /**
     * The default of 0 is the epoch, which is never today, so a missing preference counts as not
     * sent today.
     */
    private fun isStepsSentToday() = DateUtils.isToday(
        Preference.getNumber("time_of_the_last_sent_step", "time_of_the_last_sent_step", 0L)
    )

    /**
     * Adds one day and checks for today. For example, yesterday 23:30 becomes today 23:30 and
     * gives true, while today 08:00 becomes tomorrow and gives false.
     */
    private fun isYesterday(timestamp: Long) = DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)

    /**
     * Local totals are sums of step counts and cannot be -1, so with nothing stored this returns
     * true and forces a full import.
     */
    private fun isYesterdayStepsChanged(localSteps: Long) =
        localSteps != Preference.getNumber("steps_sent_yesterday", "steps_sent_yesterday", -1L)

    private fun notifyLocalStepsReceived(stepsCount: List<StepCounterInfo>) {
        stepsReadObservers.forEach { it.onLocalStepsUpdated(stepsCount) }
    }

    private fun notifyServerStepsReceived(stepsCount: List<StepCounterInfo>) {
        stepsReadObservers.forEach { it.onServerStepsUpdated(stepsCount) }
    }

    /**
     * Builds one StepCounterInfo per bucket from the first data point of each data set. Depending
     * on the massive-import check, it then returns either all buckets or two merged entries.
     */
    private fun parseSteps(dataReadResponse: DataReadResponse): List<StepCounterInfo> {
        return dataReadResponse.buckets.map { bucket ->
            var totalSteps = 0
            var totalDistanceMeters = 0f
            var totalManualSteps = 0
            var totalManualDistanceMeters = 0f
            bucket.dataSets.forEach {
                when (it.dataType) {
                    DataType.TYPE_STEP_COUNT_DELTA -> {
                        // Only the first data point is read; an empty data set gives 0 steps.
                        totalSteps = it.dataPoints.takeIf { it.isNotEmpty() }
                            ?.let { dataPoints ->
                                dataPoints[0].getValue(Field.FIELD_STEPS).asInt()
                            } ?: 0
                        // If manual detection is on and the first point came from the stream named
                        // user_input, all of this bucket's steps are counted as manual as well.
                        if (isManualStepsDetectionEnabled() && it.dataPoints.isNotEmpty() && it.dataPoints[0].originalDataSource.streamName == "user_input") {
                            totalManualSteps = totalSteps
                        }
                    }
                    DataType.TYPE_DISTANCE_DELTA -> {
                        // The stored value is kilometres rounded to two decimals. For example,
                        // 12345.6 m becomes 1234.56, which rounds to 1235, and dividing by 100
                        // gives 12.35.
                        totalDistanceMeters = it.dataPoints.takeIf { it.isNotEmpty() }
                            ?.let { dataPoints ->
                                val formattedDistanceKm = dataPoints[0].getValue(Field.FIELD_DISTANCE).asFloat().div(10).roundToInt().div(100f)
                                formattedDistanceKm
                            } ?: 0f
                        if (isManualStepsDetectionEnabled() && it.dataPoints.isNotEmpty() && it.dataPoints[0].originalDataSource.streamName == "user_input") {
                            totalManualDistanceMeters = totalDistanceMeters
                        }
                    }
                    else -> error("You must not request custom DataTypes, or add handling")
                }
            }
            // The bucket start time in milliseconds becomes the timestamp that the today and
            // yesterday checks use later.
            StepCounterInfo(totalSteps, totalDistanceMeters, bucket.getStartTime(TimeUnit.MILLISECONDS), totalManualSteps, totalManualDistanceMeters)
        }.let {
            // Unless massive import is still needed (the preference defaults to true) and the
            // feature is available, the result is exactly two entries: today's first, then
            // yesterday's. Each entry is built by StepCounterInfo.mapListToObject from that day's
            // buckets.
            if (!Preference.getBoolean("is_need_massive_import", "is_need_massive_import", true) || superappBrowserFeatures?.vkRunMassiveImportFeature?.isFeatureAvailable() != true) {
                listOf(
                    StepCounterInfo.mapListToObject(
                        it.filter { info -> DateUtils.isToday(info.timestamp) }
                    ),
                    StepCounterInfo.mapListToObject(
                        it.filter { info -> isYesterday(info.timestamp) }
                    )
                )
            } else {
                // With massive import, every bucket is returned as is, so with 10-minute buckets
                // the list can hold many entries.
                it
            }
        }
    }

    /**
     * Sends only when steps or distance is nonzero and the step count differs from
     * steps_sent_today. That preference defaults to -1, so the first send passes. For example,
     * with 5000 stored, 5000 steps are skipped and 5200 are sent.
     */
    private fun setSteps(
        steps: Int,
        distanceMeters: Float,
        manualSteps: Int,
        manualDistanceKm: Float,
        syncStepsReason: SyncStepsReason
    ) {
        if ((steps != 0 || distanceMeters != 0f) && steps.toLong() != Preference.getNumber("steps_sent_today", "steps_sent_today", -1L)) {
            superappApi.vkRun.setSteps(
                steps,
                distanceMeters,
                manualSteps,
                manualDistanceKm,
                syncStepsReason.name.lowercase(Locale.ENGLISH),
                isManualStepsDetectionEnabled()
            )
                .doAfterSuccess(SetStepsSuccessConsumer.INSTANCE)
                .subscribe(SetStepsConsumer.INSTANCE, SetStepsErrorConsumer.INSTANCE)
        }
    }

    /**
     * A missing browser-features bridge or a missing feature counts as disabled; the flag is read
     * again on every call.
     */
    private fun isManualStepsDetectionEnabled(): Boolean {
        return superappBrowserFeatures?.manualStepsDetectionFeature?.isFeatureAvailable() == true
    }

    override fun addObserver(observer: StepsReadObserver) {
        stepsReadObservers.add(observer)
    }

    override fun hasObserver(observer: StepsReadObserver): Boolean {
        return stepsReadObservers.contains(observer)
    }

    /**
     * Only SUCCESS counts; any other status, such as an update being required, gives false.
     */
    override fun isGoogleServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * A null context, a missing sensor service or the absence of an accelerometer gives false.
     */
    override fun isVkRunAvailable(context: Context?): Boolean {
        return context?.let {
            isGoogleServicesAvailable(context) &&
                    (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        } == true
    }

    override fun removeObserver(observer: StepsReadObserver) {
        stepsReadObservers.remove(observer)
    }

    /**
     * Does nothing without permissions or availability. Each data type gets its own subscription
     * and listeners, so one can succeed while the other fails.
     */
    override fun startRecording(context: Context) {
        val permissionHelper = VkRunPermissionHelper
        if (permissionHelper.hasPermissions(context) && isVkRunAvailable(context)) {
            val account = GoogleSignIn.getAccountForExtension(context, permissionHelper.fitnessOptions)
            val recordingClient = Fitness.getRecordingClient(context, account)
            recordingClient
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(StepRecordingSuccessListener)
                .addOnFailureListener(StepRecordingFailureListener)
            recordingClient.subscribe(DataType.TYPE_DISTANCE_DELTA)
                .addOnSuccessListener(DistanceRecordingSuccessListener)
                .addOnFailureListener(DistanceRecordingFailureListener)
        }
    }

    override fun updateSteps(
        context: Context,
        syncStepsReason: SyncStepsReason,
        startTime: Long?,
        endTime: Long?,
        errorCallback: ((Intent, Exception) -> Unit)?,
        stepsSuccessfullySentCallback: ((startTimeDate: String, endTimeDate: String) -> Unit)?,
    ) {

        // Sets the shared calendar to today 00:00 and then steps back one day. For example, a call
        // at 15:20 reads from yesterday 00:00 local time up to now.
        getCalendar().time = Date()
        getCalendar()[Calendar.HOUR_OF_DAY] = 0
        getCalendar()[Calendar.MINUTE] = 0
        getCalendar()[Calendar.SECOND] = 0
        getCalendar()[Calendar.MILLISECOND] = 0
        getCalendar().add(Calendar.DATE, -1)

        val timeInMillisMinToUse: Long = getCalendar().timeInMillis
        val timeInMillisMaxToUse = System.currentTimeMillis()

        // If steps were already sent today and yesterday's local total equals the stored yesterday
        // count, only today's sums go to setSteps. Otherwise the full list is imported. For
        // example, with a stored 8000 and a local 8000 today's sums are sent, while a local 8200
        // triggers an import.
        val onDataLoaded: (List<StepCounterInfo>) -> Unit = { historyStepsList ->
                val localYesterdaySteps = historyStepsList
                    .filter { isYesterday(it.timestamp) }
                    .sumOf(StepCounterInfo::steps)
                    .toLong()

                val localTodayStepsInfo = historyStepsList
                    .filter { DateUtils.isToday(it.timestamp) }
                if (isStepsSentToday() && !isYesterdayStepsChanged(localYesterdaySteps)) {
                    setSteps(
                        localTodayStepsInfo.sumOf(StepCounterInfo::steps),
                        localTodayStepsInfo.map { it.distanceKm }.sum(),
                        localTodayStepsInfo.sumOf { it.manualSteps },
                        localTodayStepsInfo.map { it.manualDistanceKm }.sum(),
                        syncStepsReason
                    )
                } else {
                    // The parameter named localServerSteps receives today's local step sum.
                    importSteps(historyStepsList, localYesterdaySteps, localTodayStepsInfo.sumOf(StepCounterInfo::steps), syncStepsReason)
                }
            }

        val account = GoogleSignIn.getAccountForExtension(context, VkRunPermissionHelper.fitnessOptions)
        val historyClient = Fitness.getHistoryClient(context, account)
        // Aggregates both delta types over the range; these are the only types parseSteps accepts.
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
            .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
            .setTimeRange(timeInMillisMinToUse, timeInMillisMaxToUse, TimeUnit.MILLISECONDS)
            .also {
                // With manual detection on, the user_input check in parseSteps applies to each
                // 10-minute bucket. Otherwise there is one bucket per day, which gives two buckets
                // starting at yesterday 00:00 and today 00:00.
                if (isManualStepsDetectionEnabled()) {
                    it.bucketByTime(10, TimeUnit.MINUTES)
                } else {
                    it.bucketByTime(1, TimeUnit.DAYS)
                }
            }
            .build()

        // A successful read goes to HistoryReadSuccessListener with onDataLoaded. A failure goes
        // to HistoryReadFailureListener with the context and errorCallback.
        historyClient.readData(request)
            .addOnSuccessListener(HistoryReadSuccessListener(onDataLoaded))
            .addOnFailureListener(HistoryReadFailureListener(context, errorCallback))
    }

    private fun getCalendar(): Calendar {
        return calendarLazy.value
    }
}
