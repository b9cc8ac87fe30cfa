/*
 * Provides a top-level factory that builds a new saved searches fragment.
 */
@file:JvmName("SavedSearchesFragmentKt")

package com.selmetec.youla.saved_search.savedsearches.presentation

fun createSavedSearchesFragment(): SavedSearchesFragment =
    SavedSearchesFragment()
