/*
 * Lookup interface handed to factories: plain components by class, parameterized ones by class
 * plus params.
 */
package com.vk.di.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import kotlin.reflect.KClass

interface DiComponentProvider {

    fun <C : DiComponent> obtainComponent(kClass: KClass<C>): C

    fun <C : WithParamsDiComponent<P>, P : ComponentParams> obtainComponent(kClass: KClass<C>, params: P): C

    @Deprecated(
        message = "You cant get WithKeyOnlyDiComponent by only class. Add params argument too",
        replaceWith = ReplaceWith("this.obtainComponent(kClass, params =)"),
        level = DeprecationLevel.ERROR
    )
    /**
     * Never meant to run: its narrower bound wins overload resolution for parameterized classes,
     * and the ERROR deprecation rejects the call at compile time.
     */
    fun <C : WithParamsDiComponent<*>> obtainComponent(kClass: KClass<C>) {
    }

}
