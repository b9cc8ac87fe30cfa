/*
 * Property-delegate form of LifecycleInitializer with isSafe fixed to true, so reading the
 * delegated property gives null while the fragment is not added.
 */
package com.vk.mvi.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.mvi.core.LifecycleCleaner
import com.vk.mvi.core.StateSaver
import kotlin.reflect.KProperty

class SafeLifecycleInitializer<LL : LifecycleCleaner, State : Any>(
    clazz: Class<LL>?,
    fragment: Fragment,
    featureFactory: (Bundle, State?) -> LL,
    stateSaver: StateSaver<State>? = null
) : LifecycleInitializer<LL, State>(
    clazz,
    true,
    fragment,
    featureFactory,
    stateSaver
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): LL? {
        return getValue()
    }
}
