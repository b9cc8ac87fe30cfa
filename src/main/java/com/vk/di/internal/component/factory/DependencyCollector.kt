package com.vk.di.internal.component.factory

import com.vk.di.internal.ComponentNode

/**
 * Collects the nodes a component obtains while it is being built into its owner's dependency list.
 */
internal class DependencyCollector(private val dependencies: MutableList<ComponentNode>) {

    operator fun invoke(node: ComponentNode) {
        dependencies.add(node)
    }
}
