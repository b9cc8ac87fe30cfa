package com.vk.di.internal.context

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.context.DiContext
import com.vk.di.internal.ComponentNode
import com.vk.di.internal.ComponentNodeKey
import com.vk.di.internal.component.factory.DiComponentFactoryWrapper
import com.vk.di.internal.component.factory.DiFactoryKey
import kotlin.reflect.KClass

/**
 * Internal side of DiContext: factory registration, component nodes and clearing. The public
 * obtainComponent calls are built on these.
 */
internal interface DiContextInternal : DiContext {

    /**
     * Очищает все зависимости из этого контекста
     */
    fun clear()

    /**
     * Список компонентов, чьи зависимости будут доступны из этого контекста
     */
    val associatedComponents: List<KClass<out DiComponent>>

    /**
     * Вернет фабрику компоненты среди зарегистрированных фабрик.
     * Если фабрика не была найдена вернет `null`
     */
    fun getFactory(key: DiFactoryKey): DiComponentFactoryWrapper?

    /**
     * Внутреннее представление [obtainComponent]
     */
    fun <T : DiComponent> obtainComponentNode(componentNodeKey: ComponentNodeKey<T>): ComponentNode

    /**
     * Внутреннее представление [registerIfNoneExists]
     */
    fun registerComponentFactoryIfNoneExists(key: DiFactoryKey, factory: DiComponentFactoryWrapper)

    /**
     * Внутреннее представление [registerComponentFactory]
     */
    fun registerComponentFactory(key: DiFactoryKey, factory: DiComponentFactoryWrapper)

    /**
     * Uses a key with null params. The unchecked cast holds only if the node for this key holds a
     * T.
     */
    override fun <T : DiComponent> obtainComponent(kClass: KClass<T>): T =
        obtainComponentNode(ComponentNodeKey(kClass = kClass, params = null)).component as T

    /**
     * The params go into the key together with kClass. The cast relies on the node's component
     * being a C.
     */
    override fun <C : WithParamsDiComponent<P>, P : ComponentParams> obtainComponent(
        kClass: KClass<C>,
        params: P
    ): C =
        obtainComponentNode(ComponentNodeKey(kClass = kClass, params = params)).component as C

    /**
     * Удаляет узел компонента из этого контекста
     */
    fun removeComponentNode(componentNode: ComponentNode)

}
