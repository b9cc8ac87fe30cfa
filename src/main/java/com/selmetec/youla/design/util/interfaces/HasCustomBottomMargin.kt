/*
 * Contract for components whose bottom margin is set from outside.
 */
package com.selmetec.youla.design.util.interfaces

interface HasCustomBottomMargin {
    fun setBottomMargin(margin: Int)
}
