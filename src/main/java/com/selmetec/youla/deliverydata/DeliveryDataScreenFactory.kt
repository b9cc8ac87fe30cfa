/*
 * Builds the title, row list, button text and navigation icon for each delivery-data screen from
 * the delivery props held in a DeliveryDataHolder. init must run first to store the holder and the
 * go-back flag. createScreenData then picks a builder by type string, and the builder assembles
 * rows from lazily loaded resources and the holder's current values. Field ids passed to
 * setInvalidItems are used up by the next createScreenData call, which flags the matching rows as
 * errors and may focus one edit row. The department and courier screens also get a price breakdown
 * built from the holder's order and delivery price.
 */
package com.selmetec.youla.deliverydata

import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.ADDRESS_ID
import com.selmetec.youla.models.APARTMENTS_ID
import com.selmetec.youla.models.BUILDING_ID
import com.selmetec.youla.models.FIRST_NAME_ID
import com.selmetec.youla.models.LAST_NAME_ID
import com.selmetec.youla.models.MIDDLE_NAME_ID
import com.selmetec.youla.models.PHONE_ID
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.models.ZIP_CODE_ID
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryScreenData
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class DeliveryDataScreenFactory @Inject constructor(
        private val resourceProvider: ResourceProvider) {

    /**
     * Read through chinaData, getButtonText and getPricesItem, so building any screen before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryDataHolder: DeliveryDataHolder

    /**
     * Each string is loaded from the resource provider on first use and then cached for the life
     * of this factory.
     */
    private val settingsTitle by lazy { resourceProvider.getString(R.string.your_contacts) }
    private val chinaTitle by lazy { resourceProvider.getString(R.string.delivery_by_rus_post) }
    private val departmentTitle by lazy { resourceProvider.getString(R.string.delivery_department) }
    private val courierTitle by lazy { resourceProvider.getString(R.string.delivery_by_courier) }

    private val next by lazy { resourceProvider.getString(R.string.next) }
    private val save by lazy { resourceProvider.getString(R.string.save) }
    private val pay by lazy { resourceProvider.getString(R.string.pay) }
    private val rub by lazy { resourceProvider.getString(R.string.roubles_short) }
    private val firstNameTitle by lazy { resourceProvider.getString(R.string.name) }
    private val lastNameTitle by lazy { resourceProvider.getString(R.string.surname) }
    private val middleNameTitle by lazy { resourceProvider.getString(R.string.lastname) }
    private val fioLabel by lazy { resourceProvider.getString(R.string.delivery_fio_label) }
    private val addressTitle by lazy { resourceProvider.getString(R.string.address) }
    private val streetTitle by lazy { resourceProvider.getString(R.string.delivery_street) }
    private val apartmentsTitle by lazy { resourceProvider.getString(R.string.apartment_or_office) }
    private val zipCodeTitle by lazy { resourceProvider.getString(R.string.zip_code) }
    private val phoneTitle by lazy { resourceProvider.getString(R.string.phone) }

    private val howWorksDelivery by lazy {
        resourceProvider.getString(R.string.how_works_delivery)
    }

    private val notSpecified by lazy { resourceProvider.getString(R.string.not_specified) }
    private val phoneDeliveryDescription by lazy {
        resourceProvider.getString(R.string.phone_delivery_description)
    }
    private val boxberryPayDescription by lazy {
        resourceProvider.getString(R.string.delivery_pay_description)
    }
    private val boxberryOffer by lazy {
        resourceProvider.getString(R.string.boxberry_offer)
    }
    /**
     * These hold color resource ids, not resolved color values; they are passed through unchanged
     * to the adapter items.
     */
    private val blueColor by lazy { R.color.accent }
    private val greyColor by lazy { R.color.gray_70 }
    private val warmGrayColor by lazy { R.color.warm_gray }
    private val alertColor by lazy { R.color.alert }
    private val textContainerMinHeight by lazy {
        resourceProvider.getDimensionPixelSize(R.dimen.text_container_min_height)
    }
    private val textContainerTopTextMargin by lazy {
        resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_top_margin)
    }
    private val textContainerLeftTextMargin by lazy {
        resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_left_margin)
    }
    private val textContainerBottomTextMargin by lazy {
        resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_bottom_margin)
    }
    private val subTextSize by lazy { resourceProvider.getDimension(R.dimen.sub_text_size) }

    /**
     * Field ids still waiting to be marked as errors. setInvalidItems fills this list and
     * isErrorField removes entries as the matching rows are found.
     */
    private val invalidItems = ArrayList<Int>()

    private val textContainerLineSpacingMultiplier = 1.5f

    /**
     * Defaults to true, so the back icon is used unless init reads a false extra.
     */
    private var goBack = true

    fun init(bundle: Bundle, holder: DeliveryDataHolder) {
        deliveryDataHolder = holder
        // A bundle without the GO_BACK extra keeps the back icon.
        goBack = bundle.getBoolean(YIntent.ExtraKeys.GO_BACK, true)
    }

    /**
     * A getter rather than a stored value, so every row reads the holder's props at the moment it
     * is built.
     */
    private val chinaData
        get() = deliveryDataHolder.deliveryProps()

    fun createScreenData(
            type: String
    ): DeliveryScreenData {
        // Any type not listed here, including a wrong letter case, throws
        // IllegalArgumentException.
        val data = when (type) {
            "search" -> createSearchAddressScreenData()
            "china" -> createChinaScreenData()
            "department" -> createDepartmentScreenData()
            "courier" -> createCourierScreenData()
            "settings" -> createSettingsScreenData()
            else -> throw IllegalArgumentException("Wrong type value : $type")
        }

        // Marks invalid fields; only the first invalid edit field gets focus
        if (invalidItems.isNotEmpty()) {
            // Cleared by the first error row of either kind. Example: with invalid ids
            // [LAST_NAME_ID, PHONE_ID] on the settings screen, the last-name row gets error and
            // focus, and the phone row gets error only.
            var canFocus = true

            data.listItems.forEach { adapterItem ->
                when (adapterItem) {
                    is YAdapterItem.BaseRow -> {
                        // A BaseRow cannot take focus, but its error still stops any later edit
                        // row from getting focus.
                        val hasError = isErrorField(adapterItem.fieldId)
                        adapterItem.hasError = hasError
                        if (hasError) {
                            canFocus = false
                        }
                    }
                    is YAdapterItem.RowEditItem -> {
                        val hasError = isErrorField(adapterItem.fieldId)
                        adapterItem.hasFocus =
                                (hasError && canFocus)
                        adapterItem.hasError = hasError
                        if (hasError) {
                            canFocus = false
                        }
                    }
                    else -> {}
                }
            }
        }

        return data
    }

    /**
     * Removes the first matching id and reports whether one was found. A matched id therefore
     * flags only one row on one build, and ids for rows absent from this screen stay pending for
     * later calls.
     */
    private fun isErrorField(fieldId: Int) =
            invalidItems.remove(fieldId)

    private fun createSettingsScreenData(): DeliveryScreenData {
        return DeliveryScreenData("settings",
                settingsTitle, getSettingsListItems(), getButtonText("settings"),
                getIcon(goBack))
    }

    private fun createChinaScreenData(): DeliveryScreenData {
        return DeliveryScreenData("china",
                chinaTitle, getChinaListItems(), getButtonText("china"),
                getIcon(goBack))
    }

    private fun createDepartmentScreenData(): DeliveryScreenData {
        return DeliveryScreenData("department",
                departmentTitle, getDepartmentListItems(),
                getButtonText("department"), getIcon(goBack))
    }

    private fun createCourierScreenData(): DeliveryScreenData {
        return DeliveryScreenData("courier",
                courierTitle, getCourierListItems(), getButtonText("courier"),
                getIcon(goBack))
    }

    private fun createSearchAddressScreenData(): DeliveryScreenData {
        // The title joins the address and a space-prefixed street, skipping placeholder values.
        // Example: address "Moscow" and street "Tverskaya 1" give "Moscow Tverskaya 1". The search
        // screen has no rows and a null button text.
        return (StringBuilder()).apply {
            getSpecifiedValue(chinaData.addressValue())?.let { append(it) }
            getSpecifiedValue(chinaData.streetValue())?.let { append(" $it") }
        }.let { text ->
            DeliveryScreenData(
                    "search",
                    text.toString(),
                    emptyList(),
                    null,
                    getIcon(goBack)
            )
        }
    }

    /**
     * Blank values, or values equal to the not-specified hint, count as absent and give null.
     */
    private fun getSpecifiedValue(value: String): String? {
        return when {
            value.isBlank() || value == notSpecified -> null
            else -> value
        }
    }

    /**
     * The settings list is the only one that ends with the how-delivery-works row. Paddings called
     * with true draw a top divider.
     */
    private fun getSettingsListItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            addAll(getNameItems())
            addAll(getAddressItems())
            add(getZipCodeItem())
            add(getPadding(true))
            addAll(getPhoneItemList())
            add(getPadding(false))
            add(getHowDeliveryWorksItem())
            add(getPadding(true))
        }
    }

    /**
     * Same fields as settings, but without the promo row; the trailing padding has no divider.
     */
    private fun getChinaListItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            addAll(getNameItems())
            addAll(getAddressItems())
            add(getZipCodeItem())
            add(getPadding(true))
            addAll(getPhoneItemList())
            add(getPadding())
        }
    }

    /**
     * Only name and phone are collected here, with no address or zip rows, followed by the price
     * breakdown and the offer text.
     */
    private fun getDepartmentListItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            addAll(getNameItems())
            addAll(getPhoneItemList())
            add(getPadding())
            add(getPricesItem())
            add(getPadding())
            add(getBoxberryOfferItem())
            add(getPadding())
        }
    }

    /**
     * Address rows are included here, but there is no zip code row, unlike the settings and china
     * lists.
     */
    private fun getCourierListItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            addAll(getNameItems())
            addAll(getAddressItems())
            add(getPadding())
            addAll(getPhoneItemList())
            add(getPadding())
            add(getPricesItem())
            add(getPadding())
            add(getBoxberryOfferItem())
            add(getPadding())
        }
    }

    /**
     * Starts with a plain padding and ends with a label under the three name rows. Empty values
     * show the not-specified hint in grey.
     */
    private fun getNameItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            add(getPadding())
            add(YAdapterItem.RowEditItem(FIRST_NAME_ID, firstNameTitle, chinaData.firstNameValue(),
                    validationRule = 2,
                    hintText = notSpecified,
                    hintColor = greyColor,
                    valueTextColor = blueColor, errorTextColor = alertColor))
            add(YAdapterItem.RowEditItem(LAST_NAME_ID, lastNameTitle, chinaData.lastNameValue(),
                    validationRule = 2,
                    hintText = notSpecified,
                    hintColor = greyColor,
                    valueTextColor = blueColor, errorTextColor = alertColor))
            add(YAdapterItem.RowEditItem(MIDDLE_NAME_ID, middleNameTitle, chinaData.middleNameValue(),
                    validationRule = 4,
                    hintText = notSpecified,
                    hintColor = greyColor,
                    valueTextColor = blueColor, errorTextColor = alertColor))
            add(YAdapterItem.TextContainer(fioLabel,
                    warmGrayColor,
                    subTextSize,
                    textContainerTopTextMargin,
                    textContainerLeftTextMargin,
                    textContainerBottomTextMargin,
                    textContainerLeftTextMargin,
                    isTopSeparatorVisible = true))
        }
    }

    private fun getAddressItems(): List<YAdapterItem> {
        return mutableListOf<YAdapterItem>().apply {
            // The address is a non-editable row with an arrow that sends the SEARCH_ADDRESS event
            // instead of taking typed input.
            add(YAdapterItem.BaseRow(addressTitle,
                    valueText = chinaData.addressValue(),
                    hintText = notSpecified,
                    valueTextColor = blueColor, errorTextColor = alertColor,
                    showArrow = true,
                    eventAction = LegacyYUIEvent.Base(LegacyYUIEvent.SEARCH_ADDRESS),
                    id = ADDRESS_ID,
                    validationRule = 16))
            // Holds the street value under BUILDING_ID, which is the same value the search screen
            // title appends after the address.
            add(YAdapterItem.RowEditItem(BUILDING_ID, streetTitle, chinaData.streetValue(),
                    validationRule = 16,
                    hintText = notSpecified,
                    hintColor = greyColor,
                    valueTextColor = blueColor, errorTextColor = alertColor))
            // No validationRule is passed here, so the row keeps whatever default RowEditItem
            // declares.
            add(YAdapterItem.RowEditItem(APARTMENTS_ID, apartmentsTitle, chinaData.roomValue(),
                    hintText = notSpecified,
                    hintColor = greyColor,
                    valueTextColor = blueColor, errorTextColor = alertColor))
        }
    }

    private fun getZipCodeItem(): YAdapterItem.RowEditItem {
        return YAdapterItem.RowEditItem(ZIP_CODE_ID, zipCodeTitle, chinaData.zipCodeValue(),
                validationRule = 32,
                hintText = notSpecified,
                hintColor = greyColor,
                valueTextColor = blueColor, errorTextColor = alertColor)
    }

    private fun getPhoneItemList(): List<YAdapterItem> {
        // The phone edit row is always paired with a description text below it, and both show a
        // top separator.
        return listOf(YAdapterItem.RowEditItem(PHONE_ID, phoneTitle, chinaData.phoneValue(),
                validationRule = 8,
                hintText = notSpecified,
                hintColor = greyColor, isTopSeparatorVisible = true,
                valueTextColor = blueColor, errorTextColor = alertColor),
                YAdapterItem.TextContainer(phoneDeliveryDescription,
                        warmGrayColor,
                        subTextSize,
                        textContainerTopTextMargin,
                        textLeftMargin = textContainerLeftTextMargin,
                        textRightMargin = textContainerLeftTextMargin,
                        textLineSpacingMultiplier = textContainerLineSpacingMultiplier,
                        isTopSeparatorVisible = true))
    }

    /**
     * The pay description is the body text and the offer string is passed as its hyperlink text.
     */
    private fun getBoxberryOfferItem(): YAdapterItem.TextContainer {
        return YAdapterItem.TextContainer(boxberryPayDescription,
                warmGrayColor,
                subTextSize,
                textContainerTopTextMargin,
                textLeftMargin = textContainerLeftTextMargin,
                textRightMargin = textContainerLeftTextMargin,
                hyperLinkText = boxberryOffer)
    }

    private fun getHowDeliveryWorksItem(): YAdapterItem.BaseRow {
        return YAdapterItem.BaseRow(howWorksDelivery,
                showArrow = true,
                eventAction = LegacyYUIEvent.Base(LegacyYUIEvent.DELIVERY_PROMO))
    }

    /**
     * An empty text container sized to the minimum container height, used as vertical spacing; the
     * divider is off by default.
     */
    private fun getPadding(visibleDivider: Boolean = false): YAdapterItem.TextContainer {
        return YAdapterItem.TextContainer(
                containerHeight = textContainerMinHeight,
                isTopSeparatorVisible = visibleDivider)
    }

    /**
     * Only called for the four list screens; the search screen passes a null button text and never
     * reaches here.
     */
    private fun getButtonText(type: String): String =
            when (type) {
                "china" -> {
                    // The china screen shows save when the holder already has a delivery and next
                    // when it does not.
                    if (deliveryDataHolder.hasDelivery())
                        save
                    else next
                }
                "department" -> pay
                "courier" -> pay
                "settings" -> save
                else -> throw IllegalStateException("Unsupported type $type")
            }

    /**
     * Replaces any earlier pending ids with a copy of the given list.
     */
    fun setInvalidItems(items: ArrayList<Int>) {
        invalidItems.clear()
        invalidItems.addAll(items)
    }

    private fun getPricesItem(): YAdapterItem {
        // A null delivery price, or a missing order below, counts as zero.
        val deliveryPrice = deliveryDataHolder.getPrice()?.toLong() ?: 0L
        val order = deliveryDataHolder.order
        val productPrice = order?.productPrice ?: 0L
        val discountPrice = order?.discountPrice ?: 0L

        // Example: product 1000, delivery 300 and discountPrice 200 give a total of 1100. The
        // total uses order.discountPrice, not the sum of the discounts list.
        val totalPrice = productPrice + deliveryPrice - discountPrice
        // Keeps insertion order, so rows show product price first, then each discount, then
        // delivery. A later discount with the same name overwrites the earlier value but keeps the
        // earlier position.
        val prices = LinkedHashMap<String, String>()

        // Zero amounts yield null from formatPrice, so their rows are left out entirely.
        formatPrice(productPrice)?.let {
            prices[resourceProvider.getString(R.string.product_price)] = it
        }

        order?.discounts?.let {
            for(discount in it) {
                // Negated so each discount shows as a deduction, for example a value of 200
                // becomes -200.
                val discountValue = -discount.value.toLong()
                formatPrice(discountValue)?.let { value ->
                    prices[discount.name] = value
                }
            }
        }

        formatPrice(deliveryPrice)?.let {
            prices[resourceProvider.getString(R.string.delivery)] = it
        }

        // A zero total formats to null and is shown as an empty string.
        return YAdapterItem.OrderPrice(prices, formatPrice(totalPrice).orEmpty())
    }

    private fun formatPrice(price: Long): String? {
        if (price == 0L) {
            return null
        }
        // The cast to String? chooses which formatCost overload is called; the short roubles label
        // is passed as the currency text.
        return TypeFormatter.formatCost(null as String?, rub, price.toDouble())
    }

    /**
     * Back icon when the screen can return to the previous one, otherwise the close icon.
     */
    private fun getIcon(isGoBack: Boolean): Int =
            if (isGoBack)
                R.drawable.icon_back
            else R.drawable.icon_close

}
