package com.selmetec.youla.models

/**
 * A short property of a product shown as a chip (LablesChipGroup).
 */
data class Label(val text: String)
