/*
 * Lets callers set and read the new-root flag on a search-tab category fragment.
 */
package com.selmetec.youla.categories.api.presentation

interface SearchTabCategoryFragmentContract {

    var newRoot: Boolean
}
