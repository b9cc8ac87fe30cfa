package ru.pelraro.location.tracker.factory

import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import java.util.concurrent.Executor
import ru.pelraro.common.data.Background
import ru.pelraro.common.data.Foreground
import ru.pelraro.common.data.Strategy
import ru.pelraro.common.data.location.BackgroundLocationProvider
import ru.pelraro.gpslib.initializer.IntentHelper
import ru.pelraro.location.tracker.ForegroundFusedLocationTracker
import ru.pelraro.location.tracker.LocationTracker
import ru.pelraro.location.tracker.background.BroadcastBackgroundFusedLocationTracker
import ru.pelraro.location.tracker.background.BroadcastBackgroundLocationManagerTracker
import ru.pelraro.location.tracker.background.JobServiceBackgroundFusedLocationTracker
import ru.pelraro.location.tracker.background.JobServiceBackgroundLocationManagerTracker

/**
 * Фабрика, создающая локейшен трекер для конкретной стратегии
 *
 * @param locationClient - класс для работы с FusedLocationProvider
 * @param locationManager - класс для работы с LocationManager
 * @param looper - лупер, для FusedLocationProvider
 * @param callbackExecutor - экзекьютор, для коллбеков клиента
 * @param intentHelper - класс для работы с интентами
 * @param backgroundLocationProvider - статегия для использования определный сервис локации
 */
internal class LocationTrackerFactoryImpl(
    private val locationClient: FusedLocationProviderClient,
    private val locationManager: LocationManager,
    private val looper: Looper,
    private val callbackExecutor: Executor,
    private val intentHelper: IntentHelper,
    private var backgroundLocationProvider: BackgroundLocationProvider,
) : LocationTrackerFactory {
    /**
     * On API 26 (O) and above, only the broadcast-based trackers are chosen. Below it,
     * FUSED_LOCATION_PROVIDER gets the JobIntentService fused tracker. Every other combination,
     * including a provider other than the two named ones on 26 and above, falls to the
     * LocationManager JobIntentService tracker.
     */
    private fun createBackgroundTracker(): LocationTracker {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && backgroundLocationProvider == BackgroundLocationProvider.LOCATION_MANAGER) {
            BroadcastBackgroundLocationManagerTracker(locationManager, intentHelper, callbackExecutor)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && backgroundLocationProvider == BackgroundLocationProvider.FUSED_LOCATION_PROVIDER) {
            BroadcastBackgroundFusedLocationTracker(locationClient, intentHelper, callbackExecutor)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O  && backgroundLocationProvider == BackgroundLocationProvider.FUSED_LOCATION_PROVIDER) {
            JobServiceBackgroundFusedLocationTracker(locationClient, intentHelper, callbackExecutor)
        } else JobServiceBackgroundLocationManagerTracker(locationManager, intentHelper, callbackExecutor)
    }
    /**
     * Функция для создания локейшен трекера для определенной стратегии
     *
     * @param strategy - стратегия трекера, фореграунд или бекграунд
     */
    override fun createLocationTracker(strategy: Strategy): LocationTracker {
        // Each call returns a new tracker. Only Foreground and Background are accepted; any other
        // Strategy throws RuntimeException.
        return when (strategy) {
            // Only the foreground tracker receives looper.
            Foreground -> ForegroundFusedLocationTracker(locationClient, looper, callbackExecutor)
            Background -> createBackgroundTracker()
            else -> throw RuntimeException("No such state!")
        }
    }
}
