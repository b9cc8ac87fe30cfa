package com.selmetec.youla.categories.impl.internal.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.categories.api.presentation.CategoriesScreenData

fun createSearchTabCategoryFragment(data: CategoriesScreenData): Fragment =
    SearchTabCategoryFragment().apply {
        arguments = Bundle().apply {
            // The key is the class simple name, so reading it back must use the same key.
            putParcelable(CategoriesScreenData::class.simpleName, data)
        }
    }
