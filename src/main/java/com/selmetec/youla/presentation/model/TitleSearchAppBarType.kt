package com.selmetec.youla.presentation.model

/**
 * Lists the modes that TitleSearchAppBarModel's mode field chooses between.
 */
enum class TitleSearchAppBarType {
    Header,
    HeaderWithSearch,
    HeaderWithAnimatedSearch,
    Toolbar,
    EmptySearchView,
    EmptyAnimatedSearchView,
    FilledSearchInput,
    FilledSearchInputEditable,
    Unset
}
