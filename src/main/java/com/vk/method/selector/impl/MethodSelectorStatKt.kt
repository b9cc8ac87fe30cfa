@file:JvmName("MethodSelectorStatKt")

package com.vk.method.selector.impl

import com.vk.method.selector.api.MethodSelectorItem

/**
 * Converts timer value to [TypeAvailability] value that enables or disables
 * verification type.
 */
internal val MethodSelectorItem.VerificationType.typeAvailability: TypeAvailability
    get() = if (timeoutSeconds == 0L) {
        // A method is enabled only once its timeout is exactly zero. Any remaining seconds disable
        // it.
        TypeAvailability.ENABLED
    } else {
        TypeAvailability.DISABLED
    }
