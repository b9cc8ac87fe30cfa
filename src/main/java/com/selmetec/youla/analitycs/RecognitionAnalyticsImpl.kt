package com.selmetec.youla.analitycs

import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

/**
 * Events of the photo recognition flow, all under the "recognition" category. The photo's image_id
 * goes into values when it is known; putOpt leaves the key out while it is null.
 */
class RecognitionAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), RecognitionAnalytics {

    /**
     * The onboarding events have no photo yet, so null is passed and the values object handed on
     * is empty.
     */
    override fun showRecognitionOnboarding() =
        queue(createYTrackerEvent(CATEGORY, "onboarding").actionShow().element("screen"), null)

    override fun openRecognitionInOnboardingClick() =
        queue(createYTrackerEvent(CATEGORY, "onboarding").actionClick().element("open_recognition"), null)

    /**
     * The first successful recognition of a photo. content_source is the enum name in lowercase,
     * so a constant named ABC would be sent as "abc".
     */
    override fun photoRecognizedFirstTime(contentSource: ContentSource, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "photo").action("recognized").element("first_time"),
            imageId,
            JSONObject().put("content_source", contentSource.asValue())
        )

    /**
     * Same "recognized" action as the first pass, told apart by the element "rescan" and the extra
     * rescan_source.
     */
    override fun photoRecognizedAfterRescan(rescanSource: String, contentSource: ContentSource, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "photo").action("recognized").element("rescan"),
            imageId,
            JSONObject().put("content_source", contentSource.asValue()).put("rescan_source", rescanSource)
        )

    /**
     * A recognition failure is logged as a show of the "error" element, not as a separate action.
     */
    override fun recognitionError(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "photo").actionShow().element("error"), imageId)

    /**
     * The rescan click sits under the "category" subcategory, with the same rescan_source key that
     * the later rescan result carries.
     */
    override fun clickRescan(rescanSource: String, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "category").actionClick().element("rescan"),
            imageId,
            JSONObject().put("rescan_source", rescanSource)
        )

    /**
     * The three category-screen outcomes differ only by element: single, no_category and auto.
     */
    override fun showSingleNonAutoSubcategory(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "category").actionShow().element("single"), imageId)

    override fun showNoCategories(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "category").actionShow().element("no_category"), imageId)

    override fun showAutoCategory(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "category").actionShow().element("auto"), imageId)

    /**
     * subcategory_id is put as a number, not a string. Single and multi confirms differ only by
     * element.
     */
    override fun clickSingleSubcategotyConfirm(subcategoryId: Long, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "category").actionClick().element("single_confirm"),
            imageId,
            JSONObject().put("subcategory_id", subcategoryId)
        )

    override fun clickMultipleSubcategoryConfim(subcategoryId: Long, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "category").actionClick().element("multi_confirm"),
            imageId,
            JSONObject().put("subcategory_id", subcategoryId)
        )

    /**
     * A null value is left out by putOpt, so values then hold just slug, plus image_id if known.
     */
    override fun clickSlugValue(slug: String, value: String?, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "attributes").actionClick().element("value"),
            imageId,
            JSONObject().put("slug", slug).putOpt("value", value)
        )

    override fun clickSlugValueAtAllValues(slug: String, value: String?, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "attributes").actionClick().element("all_values_value"),
            imageId,
            JSONObject().put("slug", slug).putOpt("value", value)
        )

    override fun clickNotInTheList(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "attributes").actionClick().element("not_in_list"), imageId)

    override fun showSlugAllValues(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "attributes").actionShow().element("all_values"), imageId)

    override fun showAllSlugsSelected(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "attributes").actionShow().element("all_selected"), imageId)

    override fun clickPublishAuto(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "attributes").actionClick().element("publish_auto"), imageId)

    override fun skipClick(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "attributes").actionClick().element("skip"), imageId)

    /**
     * The price step: a click on the price field and a calculation error both sit under "price".
     */
    override fun priceClick(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "price").actionClick().element("price"), imageId)

    override fun priceCalculationError(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "price").actionShow().element("calculation_error"), imageId)

    /**
     * price and price_type go in as numbers and date as the given string, all next to image_id in
     * values.
     */
    override fun sellClick(price: Long, date: String, priceType: Int, imageId: String?) =
        queue(
            createYTrackerEvent(CATEGORY, "price").actionClick().element("sell"),
            imageId,
            JSONObject().put("price", price).put("date", date).put("price_type", priceType)
        )

    override fun showProductPublishedPopup(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "published_popup").actionShow().element("screen"), imageId)

    override fun editAdvertClick(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "published_popup").actionClick().element("edit_advert"), imageId)

    override fun closeClick(imageId: String?) =
        queue(createYTrackerEvent(CATEGORY, "published_popup").actionClick().element("close"), imageId)

    /**
     * Every event goes through here. image_id is added into the given values object, which
     * defaults to a new empty one per call, and the result becomes the event's values. putOpt
     * changes the passed object, and each caller builds a new one.
     */
    private fun queue(event: JSONObject, imageId: String?, values: JSONObject = JSONObject()) {
        queueYTrackerEvent(event.values(values.putOpt("image_id", imageId)))
    }

    private fun ContentSource.asValue(): String = name.lowercase(Locale.US)

    private companion object {
        const val CATEGORY = "recognition"
    }
}
