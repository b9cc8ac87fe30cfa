/*
 * Contract for components taking one value for their side margins.
 */
package com.selmetec.youla.design.util.interfaces

interface HasCustomSideMargins {
    fun setSideMargins(marginSide: Int)
}
