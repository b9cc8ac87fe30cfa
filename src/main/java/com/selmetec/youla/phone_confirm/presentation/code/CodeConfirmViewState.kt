/*
 * Holds the single piece of screen state, the phone title text the fragment writes into its title
 * view.
 */
package com.selmetec.youla.phone_confirm.presentation.code

import com.selmetec.youla.presentation.model.ViewState

data class CodeConfirmViewState(
    val phoneTitle: String
) : ViewState
