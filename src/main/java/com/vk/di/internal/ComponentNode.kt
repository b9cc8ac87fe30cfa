/*
 * Graph node that pairs a component with its key and adds a copy-on-write set of consumer nodes
 * next to the inherited dependencies.
 */
package com.vk.di.internal

import com.vk.di.component.DiComponent
import java.util.concurrent.CopyOnWriteArraySet

internal class ComponentNode(
    val nodeKey: ComponentNodeKey<*>,
    val component: DiComponent
) : Node() {

    val consumers = CopyOnWriteArraySet<Node>()
}
