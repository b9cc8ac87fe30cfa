/*
 * Groups two @Parcelize variants that both pass 78 to YAction. OpenTab carries nothing, and
 * OpenCategory carries optional screen data and a clearStack flag.
 */
package com.selmetec.youla.appactions

import com.selmetec.youla.categories.api.presentation.CategoriesScreenData
import kotlinx.parcelize.Parcelize

sealed class ShowCategoryAction : YAction(78) {
    @Parcelize
    class OpenTab() : ShowCategoryAction()

    @Parcelize
    class OpenCategory(
        val screenData: CategoriesScreenData?,
        val clearStack: Boolean
    ) : ShowCategoryAction()
}
