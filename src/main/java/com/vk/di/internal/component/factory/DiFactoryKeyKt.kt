/*
 * Builds factory keys from a component class or from a name. Equality works across the two types,
 * so a class key and a name key match when the name equals the class's qualified name.
 */
@file:JvmName("DiFactoryKeyKt")

package com.vk.di.internal.component.factory

import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

internal fun DiFactoryKey(kClass: KClass<out DiComponent>): DiFactoryKey = DiComponentClassKey(kClass)

internal fun DiFactoryKey(name: String): DiFactoryKey = DiComponentNameKey(name)

private class DiComponentClassKey(val kClass: KClass<out DiComponent>) : DiFactoryKey() {

    override fun equals(other: Any?): Boolean {
        if (other is DiComponentNameKey) {
            return kClass.qualifiedName == other.name
        }

        if (other is DiComponentClassKey) {
            return kClass == other.kClass
        }

        return false
    }

    // Hashes the qualified name, just as DiComponentNameKey hashes its name, so a class key and a
    // name key holding the same qualified name get the same hash.
    override fun hashCode(): Int {
        val name = kClass.qualifiedName
        if (name != null) {
            return name.hashCode()
        }

        // У локальных и анонимных классов нет qualifiedName.
        return kClass.hashCode()
    }
}

private class DiComponentNameKey(val name: String) : DiFactoryKey() {

    override fun equals(other: Any?): Boolean {
        if (other is DiComponentNameKey) {
            return name == other.name
        }

        if (other is DiComponentClassKey) {
            return name == other.kClass.qualifiedName
        }

        return false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
