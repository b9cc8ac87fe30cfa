/*
 * The six kinds of title or search app bar, including Unset.
 */
package com.selmetec.youla.models

enum class TitleSearchAppBarType {
    Header, Toolbar, EmptySearchView, FilledSearchInput, FilledSearchInputEditable, Unset
}
