/*
 * Base for factory keys; every subclass must define its own equality and hashing.
 */
package com.vk.di.internal.component.factory

public sealed class DiFactoryKey {
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
