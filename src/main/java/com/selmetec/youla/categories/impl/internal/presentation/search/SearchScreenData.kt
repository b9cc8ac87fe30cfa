/*
 * The search field's initial text and hint, applied by SearchQueryFragment.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

data class SearchScreenData(val prevSearch: String?, val hint: String?)
