/*
 * Lists two outcomes: an update is available, or it is not.
 */
package com.vk.update.core

enum class AvailabilityState {
    UPDATE_AVAILABLE,
    UPDATE_NOT_AVAILABLE,
}
