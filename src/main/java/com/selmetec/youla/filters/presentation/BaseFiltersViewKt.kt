/*
 * Finds a tagged fragment, returning it only when it implements BaseFiltersView.
 */
@file:JvmName("BaseFiltersViewKt")

package com.selmetec.youla.filters.presentation

import androidx.fragment.app.FragmentManager

fun FragmentManager.getBaseFilterView(tag: String): BaseFiltersView? =
    findFragmentByTag(tag) as? BaseFiltersView
