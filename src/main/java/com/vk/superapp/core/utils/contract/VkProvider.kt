package com.vk.superapp.core.utils.contract

/**
 * Provider class.
 * @param T - type of a class providing data.
 */
public fun interface VkProvider<T> {

    /**
     * Returns directly an object with the given type.
     */
    public fun get(): T
}
