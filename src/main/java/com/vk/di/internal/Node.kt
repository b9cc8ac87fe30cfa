/*
 * Sealed base of the graph nodes, each holding a copy-on-write set of ComponentNode dependencies.
 */
package com.vk.di.internal

import java.util.concurrent.CopyOnWriteArraySet

internal sealed class Node {
    val dependencies = CopyOnWriteArraySet<ComponentNode>()
}
