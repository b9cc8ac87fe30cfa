/*
 * Gives Java Class overloads as extensions that convert with .kotlin and forward to the DiContext
 * KClass members. JvmName sets the class name Java callers use, so they call these as static
 * methods that take the context first.
 */
@file:JvmName("DiContextExtKt")

package com.vk.di.context

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import kotlin.jvm.kotlin

@Deprecated(
    "You cant get WithParamsDiComponent by only class. Add params argument too",
    ReplaceWith("this.obtainComponent(kClass, params =)"), level = DeprecationLevel.ERROR
)
fun <C: WithParamsDiComponent<*>> DiContext.obtainComponent(kClass: Class<C>) {
}

fun <T: DiComponent> DiContext.obtainComponent(kClass: Class<T>): T {
    return obtainComponent(kClass.kotlin)
}

fun <C: WithParamsDiComponent<P>, P: ComponentParams> DiContext.obtainComponent(kClass: Class<C>, params: P): C {
    return obtainComponent(kClass.kotlin, params)
}
