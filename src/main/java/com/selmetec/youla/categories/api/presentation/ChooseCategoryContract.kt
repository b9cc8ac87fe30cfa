/*
 * String keys for passing a suggested category's position, category and id.
 */
package com.selmetec.youla.categories.api.presentation

object ChooseCategoryContract {

    const val SUGGEST_POS_KEY = "suggest_pos_key"
    const val SUGGEST_CATEGORY_KEY = "suggest_category_key"
    const val SUGGEST_ID_KEY = "suggest_id_key"

}
