/*
 * Builds a ChooseCategoryFragment with its listener set directly on the instance. The presentation
 * string and source screen are put into the argument bundle that the fragment passes to its view
 * model in Init.
 */
@file:JvmName("ChooseCategoryFragmentKt")

package com.selmetec.youla.categories.impl.internal.presentation.choose

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.presentation.OnCategoryLoadFinishedListener

fun createChooseCategoryFragmentInstance(
    loadFinishedListener: OnCategoryLoadFinishedListener,
    presentation: String,
    sourceScreen: SourceScreen?
): ChooseCategoryFragment {
    return ChooseCategoryFragment()
        .apply {
            // The listener is held only as a field and is not put in the bundle.
            setLoadFinishedListener(loadFinishedListener)
            arguments = Bundle().apply {
                putString("CATEGORY_PRESENTATION_EXTRA_KEY", presentation)
                putParcelable("y_extra_key_source_screen", sourceScreen)
            }
        }
}
