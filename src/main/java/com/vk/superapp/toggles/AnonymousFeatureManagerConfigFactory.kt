package com.vk.superapp.toggles

import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.toggle.FeatureManager
import com.vk.toggle.garbage.FeatureSet
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.FeatureRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * A factory class responsible for creating anonymous features configuration.
 */
@InternalVkSdkApi
class AnonymousFeatureManagerConfigFactory(
    private val shouldPreloaded: Boolean,
    private val featuresProvider: ToggleManager.() -> FeatureSet,
    private val featureSourceProvider: () -> FeatureManager.FeatureUpdateSource
) {
    /**
     * Creates a configuration for anonymous features.
     *
     * @param storageRepositoryProvider A lazy provider of the feature repository.
     * @param manager The toggle manager the features are provided for.
     * @return An instance of [ToggleManager.Config] representing the anonymous feature configuration.
     */
    fun create(
        storageRepositoryProvider: Lazy<FeatureRepository>,
        manager: ToggleManager
    ): ToggleManager.Config = ToggleManager.Config(
        shouldPreload = shouldPreloaded,
        storageRepositoryProvider = storageRepositoryProvider,
        featuresProvider = lazy { manager.featuresProvider() },
        updateSourceProvider = featureSourceProvider,
        schedulerProvider = lazy<Scheduler> {
            // Built lazily, so the worker thread is only created once a scheduler is first needed.
            // A single-thread executor runs toggle work one task at a time, and the true flag lets
            // disposing a running task interrupt its thread.
            Schedulers
                .from(
                    Executors.newSingleThreadExecutor {
                        // A fixed name makes this thread easy to spot in thread dumps.
                        Thread(it, "anonymous-toggles-scheduler-thread")
                    },
                    true
                )
        }
    )
}
