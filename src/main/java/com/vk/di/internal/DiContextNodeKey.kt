/*
 * Key for a context node; its equality follows the wrapped DiContext's equals.
 */
package com.vk.di.internal

import com.vk.di.context.DiContext

internal data class DiContextNodeKey(val diContext: DiContext) : NodeKey
