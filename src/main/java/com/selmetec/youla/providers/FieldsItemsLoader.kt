/*
 * Loads the field items under a parent id for a category, in either create or edit presentation.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.interfaces.FieldItem

import io.reactivex.Single

interface FieldsItemsLoader {

    /**
     * Each constant carries its lowercase name as presentation, so EDIT holds "edit".
     */
    enum class Presentation(val presentation: String) {
        CREATE("create"),
        EDIT("edit")
    }

    fun loadFieldItems(
            parentId: Long,
            presentation: Presentation,
            categoryId: String
    ): Single<List<FieldItem>>
}
