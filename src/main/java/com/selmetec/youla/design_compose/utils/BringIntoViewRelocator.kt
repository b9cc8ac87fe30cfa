/*
 * Interface callers use to change the extra bring-into-view height.
 */
package com.selmetec.youla.design_compose.utils

interface BringIntoViewRelocator {

    fun relocate(newHeightOffset: Float? = null)
}
