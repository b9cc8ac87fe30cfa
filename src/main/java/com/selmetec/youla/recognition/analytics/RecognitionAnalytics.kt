/*
 * Declares the analytics events of the photo recognition flow, together with the allowed codes for
 * their price-type and rescan-source arguments. Callers pass a PRICE_TYPE_* value to sellClick and
 * a RESCAN_SOURCE_* value to clickRescan and photoRecognizedAfterRescan. The interface itself does
 * not check those values.
 */
package com.selmetec.youla.recognition.analytics

import com.selmetec.youla.image.ContentSource

/**
 * Price-type codes for how the final price was set: left unchanged, moved with the seekbar, or
 * typed in. The integer itself is what sellClick receives.
 */
const val PRICE_TYPE_UNCHANGED = 0
const val PRICE_TYPE_SEEKBAR_CHANGED = 1
const val PRICE_TYPE_CUSTOM_INPUT = 2

/**
 * Rescan-source codes, one for each place a rescan can start: three different-category cases, the
 * no-category case and the general scan-again button.
 */
const val RESCAN_SOURCE_CATEGORY_SINGLE = "different_category_single"
const val RESCAN_SOURCE_CATEGORY_MULTI = "different_category_multi"
const val RESCAN_SOURCE_CATEGORY_AUTO = "different_category_auto"
const val RESCAN_SOURCE_NO_CATEGORY = "different_category_no_category"
const val RESCAN_SOURCE_GENERAL_BUTTON = "scan_again_button"

/**
 * Events of the photo recognition flow. imageId is the id of the uploaded photo the event is about;
 * it is null before the photo is uploaded.
 */
interface RecognitionAnalytics {

    fun showRecognitionOnboarding()

    fun openRecognitionInOnboardingClick()

    /**
     * Reports the first recognition of a photo. A recognition after a rescan goes to
     * photoRecognizedAfterRescan, which also names the rescan source.
     */
    fun photoRecognizedFirstTime(contentSource: ContentSource, imageId: String?)

    /**
     * rescanSource is one of the RESCAN_SOURCE_* values.
     */
    fun photoRecognizedAfterRescan(rescanSource: String, contentSource: ContentSource, imageId: String?)

    fun recognitionError(imageId: String?)

    fun clickRescan(rescanSource: String, imageId: String?)

    fun showSingleNonAutoSubcategory(imageId: String?)

    fun showNoCategories(imageId: String?)

    fun showAutoCategory(imageId: String?)

    /**
     * subcategoryId is the confirmed subcategory. The single and multiple variants separate the
     * two ways the subcategories were offered.
     */
    fun clickSingleSubcategotyConfirm(subcategoryId: Long, imageId: String?)

    fun clickMultipleSubcategoryConfim(subcategoryId: Long, imageId: String?)

    fun clickSlugValue(slug: String, value: String?, imageId: String?)

    fun clickSlugValueAtAllValues(slug: String, value: String?, imageId: String?)

    fun clickNotInTheList(imageId: String?)

    fun showSlugAllValues(imageId: String?)

    fun showAllSlugsSelected(imageId: String?)

    fun clickPublishAuto(imageId: String?)

    fun skipClick(imageId: String?)

    fun priceClick(imageId: String?)

    fun priceCalculationError(imageId: String?)

    /**
     * priceType is one of the PRICE_TYPE_* values.
     */
    fun sellClick(price: Long, date: String, priceType: Int, imageId: String?)

    fun showProductPublishedPopup(imageId: String?)

    fun editAdvertClick(imageId: String?)

    fun closeClick(imageId: String?)
}
