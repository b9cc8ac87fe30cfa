package com.vk.superapp.toggles

import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.Executor

/**
 * Represents the state of the anonymous feature manager, storing settings
 * and configuration required for managing feature syncing.
 *
 * @property anonymousFeatureSettings Configuration for anonymous feature handling.
 * @property isSyncWithInit Determines whether the sync should happen once on initialization.
 * @property executor Determines executor on which storage configuration will be stored.
 * @property trySyncForce If true, a sync is always attempted, as for an unauthorized user.
 */
@InternalVkSdkApi
data class AnonymousFeatureManagerState(
    val anonymousFeatureSettings: SuperappConfig.AnonymousFeatureSettings,
    val isSyncWithInit: Boolean,
    val executor: Executor,
    val trySyncForce: Boolean = false,
)
