/*
 * Row holder for auth cells that binds the shared fields, then always shows the description on
 * exactly one line.
 */
package com.vk.auth.modal.base

import android.view.ViewGroup
import com.vk.auth.modal.base.ModalAuthContract.InfoCell.InfoAuthCell

internal class InfoViewHolder(override val parent: ViewGroup) : BaseViewHolder(parent) {
    fun bind(scope: InfoAuthCell, isUiLocked: Boolean) {
        super.bind(scope, isUiLocked)
        description.run {
            maxLines = 1
            setLines(1)
            text = scope.description
        }
    }
}
