/*
 * Builds a list row for one category. It decides whether the category counts as selected, based on
 * the previously selected category. It then picks an optional end icon with its colour and a
 * divider drawable. The selected state drives both the icon and the divider.
 */
package com.selmetec.youla.mapper.category

import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.adapters.item.category.CategoryViewSettings
import com.selmetec.youla.core.R
import com.selmetec.youla.models.category.Category

class CategoryToCategoryItemMapper(
        private val settings: CategoryViewSettings,
        private val previousCategory: Category?
) {

    fun map(category: Category): CategoryItem =
            category.run {
                val checked = isChecked(this, previousCategory)
                with(calculateEndIcon(checked, this, settings)) {
                    // With no icon, both the icon and colour slots get -1.
                    val hasIcon = this != null
                    CategoryItem(
                            settings,
                            this@run,
                            hasIcon,
                            this?.first ?: -1,
                            this?.second ?: -1,
                            if (checked)
                                R.drawable.bottom_split_line_selected
                            else
                                R.drawable.bottom_split_line
                    )
                }
            }

    private fun calculateEndIcon(
            isChecked: Boolean,
            category: Category,
            settings: CategoryViewSettings
    ): Pair<Int, Int>? =
            when {
                // The link icon takes priority, so a selected category with children shows the
                // link icon rather than the check mark.
                settings.hasShownIcon && category.hasChilds ->
                    R.drawable.ic_link to settings.linkColorRes
                isChecked ->
                    R.drawable.icon_checksmall to R.color.icons_dark
                else ->
                    null
            }


    /**
     * With nothing selected before, only a fake category with no parent is selected. This is the
     * artificial top entry.
     */
    private fun isChecked(category: Category, previous: Category?): Boolean =
            if (previous == null) {
                // первый запуск (когда вообще ничего не выбрано)
                // или если в родительской категорией ничего
                // тогда просто искусственно выбираем верхний пункт
                category.isFake && !category.hasParent
            } else when {
                // A previous selection that was the fake top entry keeps that same top entry
                // selected.
                previous.isFake && !previous.hasParent ->
                    category.isFake && !category.hasParent

                // A fake previous entry with a parent matches the fake entry sharing its local
                // parent id. Otherwise a real category matches by its own id or by the id of the
                // previous category's last child.
                previous.isFake && previous.hasParent ->
                    // просто сравниваем локальные айди родителей
                    category.isFake && previous.localParentId == category.localParentId
                else ->
                    // сравниваем айди текущей категории с предыдущей или её последней дочерней
                    previous.id == category.id || previous.lastChildCategory.id == category.id
            }
}
