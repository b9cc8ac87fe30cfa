/*
 * Resolves and caches DI component nodes for one context that can look into a chain of parent
 * contexts. A component request first finds the single owning context in the chain by its
 * associated component classes. The owner builds the node once, from the one factory found in
 * itself or its ancestors, and links it to the dependencies its provider reports. A non-owner
 * links its own context node to the node it got from the owner. Node creation and teardown both
 * run under DI.obtainReleaseLock, and removal walks dependencies back to their owners.
 */
package com.vk.di.internal.context

import com.vk.di.ComponentParams
import com.vk.di.DiSettings
import com.vk.di.component.DiComponent
import com.vk.di.component.PermanentDiComponent
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.experiment.DiExperiments
import com.vk.di.internal.ComponentNode
import com.vk.di.internal.ComponentNodeKey
import com.vk.di.internal.DI
import com.vk.di.internal.DiContextNode
import com.vk.di.internal.DiContextNodeKey
import com.vk.di.internal.Nodes
import com.vk.di.internal.component.factory.DiComponentFactoryWrapper
import com.vk.di.internal.component.factory.DiComponentProviderImpl
import com.vk.di.internal.component.factory.DiFactoryKey
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class ChainDiContextImpl(
    val name: String? = null,
    override val parentDiContexts: List<DiContextInternal>,
    private val settings: DiSettings,
    private val experiments: DiExperiments,
    override val associatedComponents: List<KClass<out DiComponent>>,
) : ChainDiContextInternal {

    private val nodes = Nodes()
    /**
     * Factories registered on this context only; parents keep their own maps and are searched
     * separately by getSelectedFactory.
     */
    private val factories = ConcurrentHashMap<DiFactoryKey, DiComponentFactoryWrapper>()

    /**
     * Cache for diContextNode; clear() resets it to null so the next access adds a fresh node to
     * nodes.
     */
    private var _diContextNode: DiContextNode? = null

    /**
     * This context's own node in the graph, used as the consumer of permanent components and of
     * nodes borrowed from owner contexts.
     */
    private val diContextNode: DiContextNode
        get() {
            _diContextNode?.let { return it }
            val key = DiContextNodeKey(this)
            val node = nodes.getOrAddNode(key) { DiContextNode(key, this) } as DiContextNode
            _diContextNode = node
            return node
        }

    /**
     * Called only for keys this context owns; returns the existing node or builds one with the
     * selected factory and wires up its dependencies.
     */
    private fun getOrCreateComponentNode(componentNodeKey: ComponentNodeKey<out DiComponent>): ComponentNode {
        (nodes.getNode(componentNodeKey) as? ComponentNode)?.let { return it }

        // The check is repeated under the lock so two threads that both missed the unlocked lookup
        // do not build two nodes for one key.
        synchronized(DI.obtainReleaseLock) {
            val parentNode = (nodes.getNode(componentNodeKey) as? ComponentNode)
            if (parentNode != null) return parentNode

            val selectedFactory = getSelectedFactory(componentNodeKey)
            val provider = DiComponentProviderImpl(diContext = this, experiments = experiments)
            val component = selectedFactory.createComponentProxy(provider, componentNodeKey.params)
            val newNode = ComponentNode(
                nodeKey = componentNodeKey,
                component = component,
            )
            // The node is stored before its dependencies are linked, so a later lookup of this key
            // returns this node rather than building it again.
            nodes.addNode(componentNodeKey, newNode)

            // Dependencies that the provider recorded while the factory built the component are
            // linked here.
            provider.dependencies.forEach { dependency ->
                Nodes.attachConsumerToDependency(newNode, dependency)
            }
            // A permanent component gets this context's node as a consumer, so removeComponentNode
            // keeps it until clear() detaches that link.
            if (component is PermanentDiComponent) {
                Nodes.attachConsumerToDependency(diContextNode, newNode)
            }
            // After creation the provider keeps reporting dependencies the component asks for
            // later, and each is linked to the same node.
            provider.setUsePhase { dependency ->
                Nodes.attachConsumerToDependency(newNode, dependency)
            }

            return newNode
        }
    }

    /**
     * Exactly one factory must be reachable from this context and its ancestors, or one is stubbed
     * when settings allow it.
     */
    private fun getSelectedFactory(componentNodeKey: ComponentNodeKey<*>): DiComponentFactoryWrapper {
        val componentClass = componentNodeKey.kClass

        val possibleFactories = mutableSetOf<DiComponentFactoryWrapper>()

        // One key serves both this context and every ancestor, so the search compares the same
        // class everywhere.
        val factoryKey = DiFactoryKey(componentClass)
        this.getFactory(factoryKey)?.let(possibleFactories::add)
        // Breadth-first walk over the parents, in list order; only parents that are
        // ChainDiContextInternal add their own parents to the queue.
        var nexts = parentDiContexts.toMutableList()
        while (nexts.isNotEmpty()) {
            val next = nexts.removeAt(0)
            next.getFactory(factoryKey)?.let(possibleFactories::add)
            (next as? ChainDiContextInternal)?.let { nexts.addAll(it.parentDiContexts) }
        }

        // The set merges one wrapper instance reached through two paths: if parents A and B share
        // grandparent G holding factory F, the set is {F} and F is chosen.
        return when {
            possibleFactories.isEmpty() -> {
                // The stub selector is registered on this context, so later lookups here find it
                // as the single factory.
                if (settings.allowStubs) {
                    val allSelector = AllSelector(componentClass)
                    this.registerComponentFactory(
                        key = DiFactoryKey(componentClass),
                        factory = allSelector,
                    )
                    allSelector
                } else {
                    error("$componentClass has no registered factories")
                }
            }
            possibleFactories.size == 1 -> possibleFactories.first()
            else -> error("Multiple possible factories founded: ${possibleFactories.joinToString()}")
        }
    }

    /**
     * Picks the context whose associatedComponents cover kClass, searching this context first and
     * then the parents breadth-first like getSelectedFactory.
     */
    private fun findOwner(componentNodeKey: ComponentNodeKey<*>): DiContextInternal {
        val kClass = componentNodeKey.kClass

        val allOwners = mutableSetOf<DiContextInternal>()

        this.associatedComponents.forEach {
            // isAssignableFrom accepts an associated supertype as well as the class itself.
            if (it.java.isAssignableFrom(kClass.java)) allOwners.add(this)
        }
        var nexts = parentDiContexts.toMutableList()
        while (nexts.isNotEmpty()) {
            val next = nexts.removeAt(0)
            next.associatedComponents.forEach {
                if (it.java.isAssignableFrom(kClass.java)) allOwners.add(next)
            }
            (next as? ChainDiContextInternal)?.let { nexts.addAll(it.parentDiContexts) }
        }

        return when {
            allOwners.isEmpty() -> error("No owner registered for $kClass")
            allOwners.size == 1 -> allOwners.first()
            else -> {
                // Several matches are settled by an exact class entry: if X lists Base and Y lists
                // Impl, a request for Impl matches both and only Y lists Impl directly, so Y owns
                // it.
                val directOwners = mutableListOf<DiContextInternal>()
                allOwners.forEach { owner ->
                    if (kClass in owner.associatedComponents) {
                        directOwners.add(owner)
                    }
                }

                if (directOwners.size == 1) {
                    directOwners.first()
                } else if (directOwners.size > 1) {
                    error("Multiple possible owners founded: ${directOwners.joinToString()}")
                } else {
                    error("Multiple possible owners founded: ${allOwners.joinToString()}")
                }
            }
        }
    }

    /**
     * Replaces any factory already stored under the key.
     */
    override fun registerComponentFactory(key: DiFactoryKey, factory: DiComponentFactoryWrapper) {
        factories[key] = factory
    }

    override fun registerComponentFactoryIfNoneExists(
        key: DiFactoryKey,
        factory: DiComponentFactoryWrapper
    ) {
        // Keeps the first factory stored under the key and drops the new one.
        factories.putIfAbsent(key, factory)
    }

    override fun getFactory(key: DiFactoryKey): DiComponentFactoryWrapper? {
        return factories[key]
    }

    /**
     * Owner nodes are built here; other contexts link their context node to the owner's node so
     * clear() can release it.
     */
    override fun <C : DiComponent> obtainComponentNode(componentNodeKey: ComponentNodeKey<C>): ComponentNode {
        val owner = findOwner(componentNodeKey)
        if (owner === this) {
            return getOrCreateComponentNode(componentNodeKey)
        } else {
            return owner.obtainComponentNode(componentNodeKey).also { node ->
                Nodes.attachConsumerToDependency(diContextNode, node)
            }
        }
    }

    /**
     * A node that still has consumers is left untouched.
     */
    override fun removeComponentNode(componentNode: ComponentNode) {
        if (componentNode.consumers.isEmpty()) {
            // Copies the dependencies first so the loop does not read a collection that detaching
            // may change.
            val dependencies = HashSet(componentNode.dependencies)
            dependencies.forEach { dependency ->
                Nodes.detachConsumerFromDependency(componentNode, dependency)
                // Each dependency is handed to its own owner, which removes it only if it has no
                // consumers left, so removal can cascade down the chain.
                findOwner(dependency.nodeKey).removeComponentNode(dependency)
            }
            // так как постоянным узлам всегда добавляется консумер
            // больше нет зависимых узлов и можно не заходить
            nodes.removeNode(componentNode.nodeKey)
        }
    }

    /**
     * Releases everything this context's node consumes and removes that node, under the same lock
     * as node creation.
     */
    override fun clear() {
        synchronized(DI.obtainReleaseLock) {
            val deps = HashSet(diContextNode.dependencies)

            deps.forEach { dependency ->
                Nodes.detachConsumerFromDependency(diContextNode, dependency)
                findOwner(dependency.nodeKey).removeComponentNode(dependency)
            }
            nodes.removeNode(diContextNode.nodeKey)
            // Clearing the cache lets the context be used again after clear() with a new context
            // node.
            _diContextNode = null
        }
    }

    /**
     * Fallback factory used when no factory is registered, returning a STUB instance read by
     * reflection from the component's companion; provider and params are ignored.
     */
    private class AllSelector(private val kClass: KClass<out DiComponent>) :
        DiComponentFactoryWrapper {

        /**
         * Reflection runs once; the first stub found is reused on every later call.
         */
        private var _stub: DiComponent? = null

        override fun createComponentProxy(
            provider: DiComponentProvider,
            params: ComponentParams?
        ): DiComponent = _stub ?: run {
            try {
                val javaClass = kClass.java
                // Reads the static Companion field of the component class; a class without a
                // companion throws here and ends in the error below.
                val companion = javaClass.getField("Companion").get(null)

                // the stub is either a static STUB field or exposed through a getSTUB() accessor
                val stub = runCatching {
                    // The static STUB field is tried first, then the companion's getSTUB accessor.
                    companion.javaClass.getDeclaredField("STUB")
                        .apply { isAccessible = true }[null]
                }.getOrElse {
                    companion.javaClass.getDeclaredMethod("getSTUB")
                        .apply { isAccessible = true }(companion)
                }

                // Rejects a stub that is not an instance of the requested component class.
                check(javaClass.isInstance(stub)) {
                    "$kClass has a STUB field of a wrong type"
                }

                val component = stub as DiComponent
                _stub = component
                component
            } catch (e: Throwable) {
                // Every failure, including the type check above, is rethrown as one error that
                // names the class and the cause.
                error("$kClass has no registered factories and lacks STUB field, $e")
            }
        }
    }
}
