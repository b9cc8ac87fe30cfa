// Stand-in for the VK DI library's com.vk.di.internal.context.RootTypedDiContext (the maker's own SDK): the application-wide DI context, typed to application components.
package com.vk.di.internal.context

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.context.DiContext
import kotlin.reflect.KClass

class RootTypedDiContext(private val rootDiContext: DiContext) {

    /** The untyped context that registrations go to. */
    val delegate: DiContext get() = rootDiContext

    fun <T : ApplicationDiComponent> obtainComponent(kClass: KClass<T>): T = rootDiContext.obtainComponent(kClass)

    fun <T : ApplicationDiComponent> obtainComponent(jClass: Class<T>): T = rootDiContext.obtainComponent(jClass)
}
