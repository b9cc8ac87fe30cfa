/*
 * Pages the screen can show, in order, plus the one on display. In the shown view model the
 * current page is always the first of pages.
 */
package com.selmetec.youla.profileconfirmation

import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.profileconfirmation.adapter.Page

class ProfileConfirmationViewState(
    val pages: List<Page>,
    val currentPage: Page
) : ViewState
