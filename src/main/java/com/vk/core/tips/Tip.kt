/*
 * Dismissable tip that can also be asked to recompute its position.
 */
package com.vk.core.tips

import com.vk.core.util.Dismissable

interface Tip : Dismissable {
    fun updatePosition()
}
