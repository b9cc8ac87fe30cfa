/*
 * Lists the metric keys a theme may define, with each constant paired with its camelCase key
 * string, and exposes those strings as one list.
 */
package com.ixrevan.sns.core.theme

internal enum class MetricElementName(val value: String) {

    COMMON_STATUS_BAR_STYLE("commonStatusBarStyle"),
    ACTIVITY_INDICATOR_STYLE("activityIndicatorStyle"),

    SCREEN_HORIZONTAL_MARGIN("screenHorizontalMargin"),

    BUTTON_HEIGHT("buttonHeight"),
    BUTTON_CORNER_RADIUS("buttonCornerRadius"),
    BUTTON_BORDER_WIDTH("buttonBorderWidth"),

    CAMERA_STATUS_BARSTYLE("cameraStatusBarStyle"),

    FIELD_HEIGHT("fieldHeight"),
    FIELD_CORNER_RADIUS("fieldCornerRadius"),
    FIELD_BORDER_WIDTH("fieldBorderWidth"),

    VIEWPORT_BORDER_WIDTH("viewportBorderWidth"),

    BOTTOM_SHEET_CORNER_RADIUS("bottomSheetCornerRadius"),

    BOTTOM_SHEET_HANDLE_SIZE("bottomSheetHandleSize"),

    VERIFICATION_STEP_CARD_STYLE("verificationStepCardStyle"),
    SUPPORT_ITEM_CARD_STYLE("supportItemCardStyle"),
    DOCUMENT_TYPE_CARD_STYLE("documentTypeCardStyle"),
    SELECTED_COUNTRY_CARDSTYLE("selectedCountryCardStyle"),

    CARD_CORNER_RADIUS("cardCornerRadius"),
    CARD_BORDER_WIDTH("cardBorderWidth"),

    LIST_SECTION_TITLE_ALIGNMENT("listSectionTitleAlignment");

    companion object {
        /**
         * Computed once when the companion initializes, from values(), so it follows declaration
         * order; it stays free of duplicates only while every constant's string is distinct.
         */
        val names = MetricElementName.values().map { it.value }
    }
}
