/*
 * Keeps the DI context's nodes in one map keyed by NodeKey and links them into a dependency graph.
 * The writing methods are marked as needing DI.obtainReleaseLock. The companion keeps a consumer's
 * dependency set and a dependency's consumer set in step.
 */
package com.vk.di.internal

import androidx.annotation.GuardedBy

/**
 * Хранит все состояние контекста di
 * - разные ноды
 * - графы зависимостей нод
 */
internal class Nodes {

    private val keyToNodeMap = mutableMapOf<NodeKey, Node>()

    /**
     * A live view of the map's values, in insertion order, that changes as nodes are added or
     * removed.
     */
    val entries: Collection<Node>
        get() = keyToNodeMap.values

    @GuardedBy("DI.obtainReleaseLock")
    fun addNode(key: NodeKey, node: Node) {
        keyToNodeMap[key] = node
    }

    fun getNode(key: NodeKey): Node? {
        return keyToNodeMap[key]
    }

    /**
     * defaultValue runs only when the key is absent; its node is then stored and returned.
     */
    @GuardedBy("DI.obtainReleaseLock")
    fun getOrAddNode(key: NodeKey, defaultValue: () -> Node): Node =
        keyToNodeMap.getOrPut(key, defaultValue)

    @GuardedBy("DI.obtainReleaseLock")
    fun removeNode(key: NodeKey) {
        keyToNodeMap.remove(key)
    }

    companion object {
        /**
         * Links both directions at once, so each node can reach the other; detaching must undo
         * both sides.
         */
        fun attachConsumerToDependency(consumer: Node, dependency: ComponentNode) {
            dependency.consumers.add(consumer)
            consumer.dependencies.add(dependency)
        }

        fun detachConsumerFromDependency(consumer: Node, dependency: ComponentNode) {
            dependency.consumers.remove(consumer)
            consumer.dependencies.remove(dependency)
        }
    }
}
