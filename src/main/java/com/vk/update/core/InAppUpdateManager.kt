/*
 * Checks a list of update engines for a newer app build and drives the download and install
 * prompts through an InAppUpdateUi. checkForUpdate gates the check on free disk space and a stored
 * timestamp, waits five seconds, queries the applicable engines in order and pushes the first
 * available result into a PublishSubject. register consumes that subject and hands each distinct
 * event to onUpdateEvent once canShowInAppUpdate emits true. Because a PublishSubject does not
 * replay, register must already be active when an event is pushed, or the event is lost. Download
 * progress from startDownload is pushed into the same subject, so the UI moves from the download
 * offer to progress and then to the install prompt.
 */
package com.vk.update.core

import android.os.Environment
import androidx.activity.ComponentActivity
import com.vk.core.extensions.disposeOnDestroy
import com.vk.core.preference.fields.NumberPrefProperty
import com.vk.permission.PermissionHelper
import com.vk.utils.time.ServerClock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class InAppUpdateManager(
        private val versionCode: Int,
        private val activity: ComponentActivity,
        private val ui: InAppUpdateUi,
        private val canShowInAppUpdate: Observable<Boolean>,
        private val updateEngines: List<InAppUpdateEngine>,
        private val updateTimeInterval: Long = DEFAULT_UPDATE_TIME_INTERVAL,
        private val logger: Logger = Logger.DEFAULT,
        private val statListener: StatListener = StatListener.DEFAULT,
) {
    /**
     * Shared channel: checkForUpdate and onDownloadInfo push into it, and the subscription made in
     * register reads from it.
     */
    private val updateEvents: PublishSubject<UpdateEvent> = PublishSubject.create()
    /**
     * Starts out disposed, so the first register and any unregister can call dispose without a
     * null check.
     */
    private var updateDisposable: Disposable = Disposable.disposed()
    private val updateAvailableTimePref = NumberPrefProperty(PREF_NAME, "last_update_time")
    /**
     * Server time of the last shown or postponed update. markUpdateShown and postponeDownload set
     * it, and onInstallClick resets it to 0 so the next check passes the interval test.
     */
    private var updateAvailableTime by updateAvailableTimePref

    fun checkForUpdate() {
        logger.logDebug("start_update_checking: $versionCode")
        val currentTime = ServerClock.currentServerTimeMillis()
        logger.logDebug("current:$currentTime, interval:$updateTimeInterval, updateTime:$updateAvailableTime")
        logger.logDebug("current-updateAvailableTime:${currentTime - updateAvailableTime}")
        // The time condition is computed once, when the method is called. With the 7-day default
        // and a stored time of 1,000,000,000, the check passes only after currentTime exceeds
        // 1,604,800,000.
        checkAvailableSpace()
                .zipWith(
                        Single.just((currentTime - updateTimeInterval) > updateAvailableTime),
                        BiFunction(::shouldCheckForUpdate)
                )
                .delaySubscription(5000, TimeUnit.MILLISECONDS)
                .flatMapObservable { isAllowed ->
                    if (isAllowed) {
                        // Engines are queried one after another. firstElement below cancels the
                        // chain at the first UPDATE_AVAILABLE result, so later engines are not
                        // asked.
                        checkAllEngines()
                    } else {
                        // never() means firstElement emits nothing, so no event is pushed and the
                        // timestamp is left as it was.
                        Observable.never()
                    }
                }
                .filter { isUpdateAvailable(it) }
                .doOnNext { markUpdateShown() }
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::emitUpdateEvent)
                .disposeOnDestroy(activity)
    }

    fun register() {
        updateDisposable.dispose()
        // distinctUntilChanged uses UpdateEvent equality, so a repeated identical progress info is
        // skipped. concatMapMaybe holds each event until canShowInAppUpdate emits true, which
        // keeps events in order. If that stream ends without emitting true, the event is dropped.
        updateDisposable = updateEvents
                .distinctUntilChanged()
                .concatMapMaybe { event ->
                    canShowInAppUpdate
                            .filter { it }
                            .firstElement()
                            .map { event }
                }
                .subscribe(::onUpdateEvent)
                .also { it.disposeOnDestroy(activity) }
    }

    fun unregister() {
        updateDisposable.dispose()
    }

    private fun onUpdateEvent(updateEvent: UpdateEvent) {
        logger.logDebug("on receive update event:$updateEvent")
        val engineId = updateEvent.engine.engineId
        val availableVersionCode = updateEvent.info.availableVersionCode
        // NOT_LOADED offers a download, DOWNLOADING shows progress, and DOWNLOADED shows the
        // install prompt.
        when (updateEvent.info.downloadState) {
            DownloadState.DOWNLOADING -> {
                ui.showDownloading(
                        bytesDownloaded = updateEvent.info.downloadInfo.bytesDownloaded,
                        bytesToDownload = updateEvent.info.downloadInfo.bytesToDownload
                )
            }
            DownloadState.DOWNLOADED -> {
                showInstallPrompt(updateEvent)
            }
            DownloadState.NOT_LOADED -> {
                statListener.onInAppUpdateEvent(
                        engineId = engineId, statEvent = StatEvent.UpdateReadyToDownload(availableVersionCode)
                )
                // Postponing only moves the timestamp forward, so checkForUpdate skips engines for
                // another full interval.
                ui.showDownload(
                        onStartDownloadClick = { onDownloadClick(updateEvent) },
                        onPostponeDownloadClick = { postponeDownload() }
                )
            }
        }
    }

    private fun showInstallPrompt(updateEvent: UpdateEvent) {
        ui.showInstall(
                onStartInstallClick = { onInstallClick(updateEvent) }
        )
    }

    private fun onInstallClick(updateEvent: UpdateEvent) {
        val engineId = updateEvent.engine.engineId
        val availableVersionCode = updateEvent.info.availableVersionCode
        statListener.onInAppUpdateEvent(
                engineId = engineId, statEvent = StatEvent.UpdateReadyToInstall(availableVersionCode)
        )
        completeInstall(updateEvent, availableVersionCode)
        // Resetting to 0 makes the next checkForUpdate pass the time test no matter when the
        // prompt was last shown.
        updateAvailableTime = 0L
    }

    private fun isUpdateAvailable(updateEvent: UpdateEvent): Boolean {
        logger.logDebug("on get update event:$updateEvent")
        return updateEvent.info.availabilityState == AvailabilityState.UPDATE_AVAILABLE
    }

    private fun checkAllEngines(): Observable<UpdateEvent> {
        return Observable.fromIterable(updateEngines)
                .filter { isEngineApplicable(it) }
                .concatMapSingle { checkEngineForUpdate(it) }
    }

    private fun emitUpdateEvent(updateEvent: UpdateEvent) {
        updateEvents.onNext(updateEvent)
    }

    private fun checkEngineForUpdate(engine: InAppUpdateEngine): Single<UpdateEvent> {
        // An engine error becomes InAppUpdateInfo.EMPTY, so the concat chain in checkAllEngines
        // goes on to the next engine, and the filter in checkForUpdate decides about EMPTY.
        return engine
                .checkForUpdate(versionCode)
                .onErrorReturn { InAppUpdateInfo.EMPTY }
                .map { UpdateEvent(info = it, engine = engine) }
    }

    private fun isEngineApplicable(engine: InAppUpdateEngine): Boolean {
        return engine.isApplicable()
    }

    private fun postponeDownload() {
        updateAvailableTime = ServerClock.currentServerTimeMillis()
    }

    private fun onDownloadClick(updateEvent: UpdateEvent) {
        // Engines that can install at once skip the download stage and go straight to
        // onInstallClick, which also sends the ready-to-install stat.
        if (updateEvent.engine.canInstallImmediate) {
            onInstallClick(updateEvent)
        } else {
            startDownload(updateEvent)
        }
    }

    private fun startDownload(updateEvent: UpdateEvent) {
        val engineId = updateEvent.engine.engineId
        val availableVersionCode = updateEvent.info.availableVersionCode
        statListener.onInAppUpdateEvent(
                engineId = engineId, statEvent = StatEvent.UpdateDownloading(availableVersionCode)
        )
        // Each emission becomes a new UpdateEvent through onDownloadInfo. For
        // RuntimePermissionsNeededException, doOnError asks for the permissions before
        // onErrorResumeNext waits for the result and restarts the download. Any other error, or a
        // refusal, reaches onDownloadFailed.
        updateEvent.engine.downloadUpdate(updateEvent.info)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::onDownloadPermissionError)
                .onErrorResumeNext { ex -> retryAfterPermissions(ex, updateEvent) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onDownloadInfo(it, updateEvent) },
                        { onDownloadFailed(it, updateEvent) }
                )
                .disposeOnDestroy(activity)
    }

    private fun completeInstall(
            updateEvent: UpdateEvent,
            availableVersionCode: Long
    ) {
        val engineId = updateEvent.engine.engineId
        // On success only the installed stat is recorded. On failure the error is also shown in
        // the UI.
        updateEvent.engine.completeUpdate(updateEvent.info)
                .subscribe(
                        { onInstalled(engineId, availableVersionCode) },
                        { onInstallFailed(engineId, availableVersionCode, it) }
                )
                .disposeOnDestroy(activity)
    }

    private fun onInstalled(
            engineId: String,
            availableVersionCode: Long
    ) {
        statListener.onInAppUpdateEvent(
                engineId = engineId, statEvent = StatEvent.UpdateInstalled(availableVersionCode)
        )
    }

    private fun onInstallFailed(
            engineId: String,
            availableVersionCode: Long,
            ex: Throwable
    ) {
        statListener.onInAppUpdateEvent(
                engineId = engineId, statEvent = StatEvent.UpdateInstalledError(
                availableVersionCode = availableVersionCode, exception = ex
        )
        )
        ui.showInstallError(ex)
    }

    private fun onDownloadPermissionError(ex: Throwable) {
        if (ex is RuntimePermissionsNeededException) {
            logger.logDebug("request permissions")
            // ui.permissionsRationaleRes is passed as the rationale shown with the request.
            PermissionHelper.checkAndRequestPermissionsWithCallback(
                    activity, ex.permissions, ui.permissionsRationaleRes
            )
        }
    }

    private fun onDownloadFailed(
            ex: Throwable,
            updateEvent: UpdateEvent
    ) {
        logger.logError("error download the update", ex)
        val engineId = updateEvent.engine.engineId
        val availableVersionCode = updateEvent.info.availableVersionCode
        statListener.onInAppUpdateEvent(
                engineId = engineId, statEvent = StatEvent.UpdateErrorDownloading(availableVersionCode)
        )
        ui.showDownloadError(
                error = ex,
                onRetryDownloadClick = { retryDownload(updateEvent) }
        )
    }

    private fun retryDownload(updateEvent: UpdateEvent) {
        // A retry runs the whole start path again, so the UpdateDownloading stat is sent once per
        // attempt.
        startDownload(updateEvent)
    }

    private fun retryAfterPermissions(
            throwable: Throwable,
            updateEvent: UpdateEvent
    ): Observable<InAppUpdateInfo> {
        return if (throwable is RuntimePermissionsNeededException) {
            PermissionHelper
                    .observePermissions(throwable.permissions)
                    .flatMap { permissions ->
                        if (permissions.granted.containsAll(throwable.permissions.toList())) {
                            updateEvent.engine.downloadUpdate(updateEvent.info)
                        } else {
                            Observable.error(throwable)
                        }
                    }
        } else {
            Observable.error(throwable)
        }
    }

    private fun onDownloadInfo(
            info: InAppUpdateInfo,
            updateEvent: UpdateEvent
    ) {
        logger.logDebug("new download info:$info")
        // Routing progress through updateEvents lets register's subscriber switch the UI between
        // the DOWNLOADING and DOWNLOADED states.
        updateEvents.onNext(UpdateEvent(info, updateEvent.engine))
    }

    private fun checkAvailableSpace(): Single<Boolean> {
        // The free-space check reads the file system, so it runs on the io scheduler.
        return Single
                .fromCallable { hasEnoughSpace() }
                .subscribeOn(Schedulers.io())
    }

    private fun hasEnoughSpace(): Boolean {
        val dir = Environment.getDataDirectory()
        // The threshold is 256 MB, so 255 MB free yields false and blocks the engine check.
        return dir.getAvailableSpaceMb() >= 256L
    }

    private fun markUpdateShown() {
        // The stamp is set before the event reaches the UI, so the interval restarts even if
        // canShowInAppUpdate never becomes true.
        updateAvailableTime = ServerClock.currentServerTimeMillis()
    }

    private fun shouldCheckForUpdate(
            hasEnoughSpace: Boolean,
            shouldCheckForTime: Boolean
    ): Boolean {
        logger.logDebug("has_space:$hasEnoughSpace time_to_check:$shouldCheckForTime")
        // Engines are checked only when both conditions hold.
        return hasEnoughSpace && shouldCheckForTime
    }

    /**
     * As a data class its equality covers both info and engine, which is what distinctUntilChanged
     * in register relies on.
     */
    private data class UpdateEvent(
            val info: InAppUpdateInfo,
            val engine: InAppUpdateEngine
    )

    companion object {
        const val PREF_NAME = "in_app_update_prefs"
        /**
         * 7 days equals 604,800,000 ms.
         */
        val DEFAULT_UPDATE_TIME_INTERVAL = TimeUnit.DAYS.toMillis(7)
    }
}
