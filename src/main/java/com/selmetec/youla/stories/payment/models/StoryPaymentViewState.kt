/*
 * Immutable screen state: a loading flag plus optional desctiption and button text.
 */
package com.selmetec.youla.stories.payment.models

data class StoryPaymentViewState(
        val loading: Boolean = false,
        val desctiption: String? = null,
        val buttonText: String? = null
)
