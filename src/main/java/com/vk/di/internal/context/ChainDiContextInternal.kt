/*
 * Marks a context that can hand lookups to parent contexts.
 */
package com.vk.di.internal.context

internal interface ChainDiContextInternal : DiContextInternal {

    val parentDiContexts: List<DiContextInternal>
}
