/*
 * Shared header contract: expose the inflated view and refresh it from a model.
 */
package com.selmetec.youla.presentation.view.app_header

import android.view.View

import com.selmetec.youla.presentation.model.TitleSearchAppBarModel

interface AppHeaderViewHolder {
    val itemView: View

    fun update(model: TitleSearchAppBarModel)
}
