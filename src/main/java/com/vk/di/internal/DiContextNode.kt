/*
 * Graph node that wraps a DiContext together with its key.
 */
package com.vk.di.internal

import com.vk.di.context.DiContext

internal class DiContextNode(
    val nodeKey: DiContextNodeKey, val diContext: DiContext
) : Node()
