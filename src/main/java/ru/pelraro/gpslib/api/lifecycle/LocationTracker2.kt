package ru.pelraro.gpslib.api.lifecycle

import androidx.lifecycle.LifecycleObserver
import ru.pelraro.gpslib.api.Api

/**
 * A tracker that follows the process lifecycle: foreground and background strategies.
 */
internal interface LocationTracker2 : Api, LifecycleObserver
