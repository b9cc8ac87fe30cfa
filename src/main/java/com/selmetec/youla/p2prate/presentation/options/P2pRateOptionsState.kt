/*
 * Options dialog state; the dialog binds only the option list.
 */
package com.selmetec.youla.p2prate.presentation.options

data class P2pRateOptionsState(
    val options: List<RatingOptionsAdapterItem>,
    val isError: Boolean = false,
    val isLoading: Boolean = false
)
