/*
 * Deprecated extension overloads of obtainComponent on DiContext, kept so older call sites still
 * compile; each forwards its arguments to this.obtainComponent.
 */
package com.vk.di

import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.context.DiContext
import kotlin.reflect.KClass

@Deprecated(
    message = "You cant get WithParamsDiComponent by only class. Add params argument too",
    replaceWith = ReplaceWith("this.obtainComponent(kClass, params =)"),
    level = DeprecationLevel.ERROR
)
/**
 * The empty body returns Unit. Its bound is narrower than DiComponent, so overload resolution
 * picks it for parameterized components, and the ERROR level stops compilation.
 */
fun <C : WithParamsDiComponent<*>> DiContext.obtainComponent(kClass: KClass<C>) {
}

@Deprecated(
    message = "Call to obtainComponent from DiContext directly",
    replaceWith = ReplaceWith("this.obtainComponent(kClass, params)"),
    level = DeprecationLevel.WARNING
)
fun <C : WithParamsDiComponent<P>, P : ComponentParams> DiContext.obtainComponent(kClass: KClass<C>, params: P): C {
    return this.obtainComponent(kClass, params)
}

@Deprecated(
    message = "Call to obtainComponent from DiContext directly",
    replaceWith = ReplaceWith("this.obtainComponent(kClass)"),
    level = DeprecationLevel.WARNING
)
fun <T : DiComponent> DiContext.obtainComponent(kClass: KClass<T>): T {
    return this.obtainComponent(kClass)
}

@Deprecated(
    message = "Call to obtainComponent from DiContext directly",
    replaceWith = ReplaceWith("this.obtainComponent(kClass)"),
    level = DeprecationLevel.WARNING
)
/**
 * Converts the Java Class to a KClass with .kotlin before forwarding.
 */
fun <T : DiComponent> DiContext.obtainComponent(kClass: Class<T>): T {
    return this.obtainComponent(kClass.kotlin)
}
