/*
 * Immutable texts the fragment renders: title, description and footer button label.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.models.ViewState

data class BenefitsLandingViewState(
    val title: String,
    val description: String,
    val buttonText: String,
): ViewState
