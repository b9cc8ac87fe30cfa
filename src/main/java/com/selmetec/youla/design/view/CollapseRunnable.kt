package com.selmetec.youla.design.view

import com.selmetec.youla.base.design_resources.R

/**
 * Restores the collapsed state of [view] after its height animation.
 */
internal class CollapseRunnable(private val view: AnimatedExpandableTextView) : Runnable {

    override fun run() {
        view.run {
            // Restores the line limit so toggle sees lineCount == maxLines and can expand again.
            textTextView.maxLines = maxLines
            readMoreTextView.text = context.getString(R.string.read_more)
        }
    }
}
