/*
 * Pairs a section title with the adapter items listed beneath it.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsListData(
        val title: String,
        val items: List<AdapterItem>
)
