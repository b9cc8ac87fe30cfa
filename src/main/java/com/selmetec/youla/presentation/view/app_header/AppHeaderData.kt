/*
 * Records the view holder built for a model together with the mode and islandStyle it was built
 * for, so AppHeader can tell whether it can reuse it.
 */
package com.selmetec.youla.presentation.view.app_header

import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

class AppHeaderData(
    val viewHolder: AppHeaderViewHolder,
    val type: TitleSearchAppBarType,
    val islandStyle: Boolean
) {

    fun isSameType(model: TitleSearchAppBarModel): Boolean {
        return type == model.mode && islandStyle == model.islandStyle
    }
}
