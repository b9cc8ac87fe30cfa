/*
 * Selects whether StepsStore.processSteps patches, overwrites or leaves the cache.
 */
package com.vk.superapp.vkrun.store

enum class StepsStoreSyncReason {
    UPDATE, SAVE, SKIP
}
