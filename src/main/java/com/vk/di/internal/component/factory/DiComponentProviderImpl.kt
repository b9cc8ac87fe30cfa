/*
 * Lets a factory obtain other components while recording which component nodes it asked for. In
 * Init, each obtainComponent call gets the node from the DI context and hands it to a
 * DependencyCollector over the Init list, which dependencies exposes. After setUsePhase, when the
 * twoPhaseDiProvider experiment is on, each node goes to the owner's callback instead.
 */
package com.vk.di.internal.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.experiment.DiExperiments
import com.vk.di.internal.ComponentNode
import com.vk.di.internal.ComponentNodeKey
import com.vk.di.internal.context.DiContextInternal
import kotlin.reflect.KClass

/**
 * Это класс делает общение между компонентами двух фазное
 * см. описание Phase
 */
internal class DiComponentProviderImpl(
    private val diContext: DiContextInternal,
    private val experiments: DiExperiments,
) : DiComponentProvider {

    /**
     * Starts in Init with an empty list; the only switch is to Use in setUsePhase, and nothing
     * switches back.
     */
    private var phase: Phase = Phase.Init(dependencies = mutableListOf())

    /**
     * The collected list is visible only while in Init; once in Use this returns an empty list, so
     * it must be read before the switch.
     */
    val dependencies: List<ComponentNode>
        get() = when (val phase = phase) {
            is Phase.Init -> phase.dependencies
            is Phase.Use -> emptyList()
        }

    /**
     * Переводит клиента в фазу usage, если включен эксперимент
     * а также замещает предыдущий способ
     */
    fun setUsePhase(addNewDependencyToOwner: (ComponentNode) -> Unit) {
        // With the experiment off, the provider stays in Init, keeps collecting into the list and
        // drops the callback.
        if (experiments.twoPhaseDiProvider) {
            phase = Phase.Use(addNewDependencyToOwner)
        }
    }

    override fun <C : DiComponent> obtainComponent(kClass: KClass<C>): C {
        val key = ComponentNodeKey(kClass)
        // Reading phase once into a local lets when smart-cast it and keeps one phase for the
        // whole call.
        return when (val phase = phase) {
            /**
             * Соберем зависимости у компонента
             */
            is Phase.Init -> {
                // The collector is built over the Init list and then called with the node.
                val rcCollector = DependencyCollector(phase.dependencies)
                val node = diContext.obtainComponentNode(key)
                rcCollector(node)
                // The cast to C is unchecked and depends on the node for this key holding a
                // component of kClass.
                node.component as C
            }

            /**
             * Передадим зависимость владельцу
             */
            is Phase.Use -> {
                val addNewDependencyToOwner = phase.addNewDependencyToOwner
                val node = diContext.obtainComponentNode(key)
                addNewDependencyToOwner(node)
                node.component as C
            }
        }
    }

    /**
     * обертка дефолтного метода
     */
    @Deprecated(
        message = "You cant get WithKeyOnlyDiComponent by only class. Add params argument too",
        replaceWith = ReplaceWith("this.obtainComponent(kClass, params =)"),
        level = DeprecationLevel.ERROR,
    )
    override fun <C : WithParamsDiComponent<*>> obtainComponent(kClass: KClass<C>) = Unit

    /**
     * То же самое, что и без params
     */
    override fun <C : WithParamsDiComponent<P>, P : ComponentParams> obtainComponent(
        kClass: KClass<C>,
        params: P
    ): C {
        val key = ComponentNodeKey(kClass, params)
        return when (val phase = phase) {
            is Phase.Init -> {
                val rcCollector = DependencyCollector(phase.dependencies)
                val node = diContext.obtainComponentNode(key)
                rcCollector(node)
                node.component as C
            }
            is Phase.Use -> {
                val addNewDependencyToOwner = phase.addNewDependencyToOwner
                val node = diContext.obtainComponentNode(key)
                addNewDependencyToOwner(node)
                node.component as C
            }
        }
    }

    /**
     * Init собирает зависимости в список,
     * Use передает каждую новую зависимость владельцу
     */
    private sealed interface Phase {

        class Init(val dependencies: MutableList<ComponentNode>) : Phase

        class Use(
            val addNewDependencyToOwner: (ComponentNode) -> Unit,
        ) : Phase
    }
}
