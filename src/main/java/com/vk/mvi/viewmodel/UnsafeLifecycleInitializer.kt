/*
 * Exposes a lifecycle-bound feature as a Kotlin delegated property, passing its arguments with a
 * fixed false flag to LifecycleInitializer.
 */
package com.vk.mvi.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.mvi.core.LifecycleCleaner
import com.vk.mvi.core.StateSaver
import kotlin.reflect.KProperty

class UnsafeLifecycleInitializer<LL : LifecycleCleaner, State : Any>(
    clazz: Class<LL>?,
    fragment: Fragment,
    featureFactory: (Bundle?, State?) -> LL,
    stateSaver: StateSaver<State>? = null
) : LifecycleInitializer<LL, State>(clazz, false, fragment, featureFactory, stateSaver) {

    /**
     * Reading the property throws NullPointerException if the inherited getValue() returns null.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): LL = getValue()!!
}
