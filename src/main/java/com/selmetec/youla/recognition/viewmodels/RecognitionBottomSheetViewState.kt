/*
 * Holds the whole bottom sheet screen state as one immutable value, where most sections pair a
 * show flag with optional content.
 */
package com.selmetec.youla.recognition.viewmodels

import com.selmetec.youla.models.AdapterItem

/**
 * Every field has a default, so a state can be built naming only what differs or derived with
 * copy; a default-built state has every flag false and both counters at -1, which is never a valid
 * index.
 */
data class RecognitionBottomSheetViewState(

    val title: String? = null,

    val showDescription: Boolean = false,
    val description: String? = null,

    val showPositiveButton: Boolean = false,
    val positiveButtonText: String? = null,

    val showNegativeButton: Boolean = false,
    val negativeButtonText: String? = null,

    val showApplyButton: Boolean = false,
    val applyButtonText: String? = null,

    val showFields: Boolean = false,
    val fields: List<AdapterItem>? = null,

    val showProgress: Boolean = false,

    val showError: Boolean = false,
    val errorText: String? = null,
    val errorButtonText: String? = null,

    val showSelector: Boolean = false,
    val selectorValues: List<AdapterItem>? = null,

    val showPriceResult: Boolean = false,
    val valuesCount: Int = -1,
    val currentPosition: Int = -1,
    val hintText: String? = null,
    val hintClickable: Boolean = false,
    val priceText: String? = null,
    val priceHighlighted: Boolean = false,

    val dateText: String? = null,

    val showFullscreenProgress: Boolean = false
)
