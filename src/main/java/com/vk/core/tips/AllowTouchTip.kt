/*
 * Tip whose dismiss sends state code 4 to its listener and whose repositioning is delegated to the
 * anchor view.
 */
package com.vk.core.tips

class AllowTouchTip(private val listener: (Int) -> Unit, private val anchorView: TipAnchorView) :
    Tip {

    override fun dismiss() {
        listener(4)
    }

    override fun updatePosition() {
        anchorView.updatePosition()
    }

}
