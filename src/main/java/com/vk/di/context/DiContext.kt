/*
 * Declares how components are obtained from a context: by Kotlin class, by Java class, or by class
 * plus params. An error-level overload stops components that take params from being requested
 * without them.
 */
package com.vk.di.context

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import kotlin.jvm.kotlin
import kotlin.reflect.KClass

interface DiContext {

    fun <T: DiComponent> obtainComponent(kClass: KClass<T>): T

    /**
     * Converting with .kotlin leaves a single abstract lookup for implementers to supply.
     */
    fun <T: DiComponent> obtainComponent(jClass: Class<T>): T {
        return obtainComponent(jClass.kotlin)
    }

    fun <C: WithParamsDiComponent<P>, P: ComponentParams> obtainComponent(kClass: KClass<C>, params: P): C

    @Deprecated(
        "You cant get WithParamsDiComponent by only class. Add params argument too",
        ReplaceWith("this.obtainComponent(kClass, params =)"), level = DeprecationLevel.ERROR
    )
    fun <C: WithParamsDiComponent<*>> obtainComponent(kClass: KClass<C>) {
    }

}
