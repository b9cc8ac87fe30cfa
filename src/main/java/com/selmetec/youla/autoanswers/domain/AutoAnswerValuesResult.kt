/*
 * Pairs auto-answer item values with the adapter items built for displaying them.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.presentation.model.AdapterItem

class AutoAnswerValuesResult(
    val items: List<AutoAnswerItemValues>,
    val adapterItems: List<AdapterItem>
)
