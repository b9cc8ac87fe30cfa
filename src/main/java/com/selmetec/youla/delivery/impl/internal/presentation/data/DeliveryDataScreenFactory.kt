/*
 * Builds the header data and adapter rows for the delivery form screens, choosing a layout from a
 * type string: "search", "department", "courier" or "settings". The caller must call init with a
 * DeliveryDataHolder before createScreenData, because the holder is lateinit and every builder
 * reads delivery props, price, order and the back-navigation flag from it. setInvalidItems stores
 * field ids flagged as invalid. The next createScreenData then marks the matching rows as errors,
 * focuses the first invalid edit row, and removes one occurrence of each id it matches. Labels,
 * colors and dimensions are read from the resource provider on first use and reused afterwards.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R as RDesign
import com.selmetec.youla.core.R as RCore
import com.selmetec.youla.data.model.IDeliveryProps
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.ADDRESS_ID
import com.selmetec.youla.presentation.events.APARTMENTS_ID
import com.selmetec.youla.presentation.events.BUILDING_ID
import com.selmetec.youla.presentation.events.FIRST_NAME_ID
import com.selmetec.youla.presentation.events.LAST_NAME_ID
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.MIDDLE_NAME_ID
import com.selmetec.youla.presentation.events.PHONE_ID
import com.selmetec.youla.presentation.events.ZIP_CODE_ID
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class DeliveryDataScreenFactory @Inject constructor(private val resourceProvider: ResourceProvider) {

    /**
     * Set only through init. Reading it before init throws UninitializedPropertyAccessException,
     * and calling init again replaces the holder for later builds.
     */
    private lateinit var deliveryDataHolder: DeliveryDataHolder

    /**
     * Each label is resolved the first time a screen needs it and then cached for the lifetime of
     * this factory, so a locale change after first access is not picked up.
     */
    private val yourContactsTitle by lazy { resourceProvider.getString(R.string.your_contacts) }
    private val departmentTitle by lazy { resourceProvider.getString(R.string.delivery_department) }
    private val courierTitle by lazy { resourceProvider.getString(R.string.delivery_by_courier) }
    private val saveLabel by lazy { resourceProvider.getString(RCore.string.save) }
    private val payLabel by lazy { resourceProvider.getString(R.string.pay) }
    private val roublesShort by lazy { resourceProvider.getString(RCore.string.roubles_short) }
    private val firstNameLabel by lazy { resourceProvider.getString(R.string.name) }
    private val surnameLabel by lazy { resourceProvider.getString(R.string.surname) }
    private val lastNameLabel by lazy { resourceProvider.getString(R.string.lastname) }
    private val fioLabel by lazy { resourceProvider.getString(R.string.delivery_fio_label) }
    private val addressLabel by lazy { resourceProvider.getString(R.string.address) }
    private val streetLabel by lazy { resourceProvider.getString(R.string.delivery_street) }
    private val apartmentLabel by lazy { resourceProvider.getString(R.string.apartment_or_office) }
    private val zipCodeLabel by lazy { resourceProvider.getString(R.string.zip_code) }
    private val phoneLabel by lazy { resourceProvider.getString(R.string.phone) }
    private val howWorksText by lazy { resourceProvider.getString(R.string.how_works_delivery) }
    private val notSpecifiedText by lazy { resourceProvider.getString(RCore.string.not_specified) }
    private val phoneDescription by lazy { resourceProvider.getString(R.string.phone_delivery_description) }
    private val payDescription by lazy { resourceProvider.getString(R.string.delivery_pay_description) }
    private val boxberryOffer by lazy { resourceProvider.getString(R.string.boxberry_offer) }

    /**
     * These hold color resource ids, not resolved colors. The row views turn them into actual
     * colors.
     */
    private val linkColor by lazy { RDesign.color.text_link }
    private val hintColor by lazy { RDesign.color.text_hint }
    private val secondaryColor by lazy { RDesign.color.text_secondary }
    private val errorColor by lazy { RDesign.color.text_error }

    /**
     * Pixel sizes shared by the spacer rows (textMinHeight) and by the margins of the explanatory
     * text blocks.
     */
    private val textMinHeight by lazy { resourceProvider.getDimensionPixelSize(R.dimen.text_container_min_height) }
    private val textTopMargin by lazy { resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_top_margin) }
    private val textLeftMargin by lazy { resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_left_margin) }
    private val textBottomMargin by lazy { resourceProvider.getDimensionPixelSize(R.dimen.text_container_text_bottom_margin) }

    private val subTextSize by lazy { resourceProvider.getDimension(R.dimen.sub_text_size) }
    /**
     * Ids waiting to be shown as errors. setInvalidItems fills this list and createScreenData
     * drains it as rows match.
     */
    private val invalidFieldIds = ArrayList<Int>()
    /**
     * Line spacing multiplier, applied only to the phone description text.
     */
    private val textSpacing = 1.5f

    /**
     * Replaces any ids left over from earlier and copies the elements, so later changes to the
     * caller's list have no effect here.
     */
    fun setInvalidItems(items: ArrayList<Int>) {
        invalidFieldIds.clear()
        invalidFieldIds.addAll(items)
    }

    /**
     * Throws IllegalArgumentException for any type other than the four literals. The also block
     * runs on every built screen, but it does nothing unless invalid ids are pending.
     */
    fun createScreenData(type: String): DeliveryScreenData = run {
        when (type) {
            "search" -> buildSearchScreen()
            "department" -> buildDepartmentScreen()
            "courier" -> buildCourierScreen()
            "settings" -> buildSettingsScreen()
            else -> throw IllegalArgumentException("Wrong type value : $type")
        }
    }.also { screenData ->
        // Marks rows reported as invalid; only the first invalid edit row gets focus
        if (invalidFieldIds.isNotEmpty()) {
            // Becomes false at the first error of either row kind. If the address BaseRow is
            // invalid, it therefore comes before every edit row below it and none of them is
            // focused. Example: with pending ids FIRST_NAME_ID and PHONE_ID on the courier screen,
            // the first-name row gets focus and error, and the phone row gets only the error.
            var isFirstRow = true
            screenData.listItems.forEach { item ->
                when (item) {
                    is YAdapterItem.BaseRow -> {
                        // The id is removed when found, so one stored id marks only the first row
                        // carrying that field id.
                        val hasError = removeInvalidField(item.fieldId)
                        item.hasError = hasError
                        if (hasError) {
                            isFirstRow = false
                        }
                    }
                    is YAdapterItem.RowEditItem -> {
                        val hasError = removeInvalidField(item.fieldId)
                        item.hasFocus = hasError && isFirstRow
                        item.hasError = hasError
                        if (hasError) {
                            isFirstRow = false
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The title is the address and street joined by a space, and blank or "not specified" values
     * are dropped. Example: address "Moscow" with a blank street gives "Moscow"; a blank address
     * with street "Lenina 1" gives " Lenina 1", with a leading space. This screen has no rows and
     * no button label.
     */
    private fun buildSearchScreen(): DeliveryScreenData {
        val sb = StringBuilder()
        nonBlankOrNull(deliveryProps.addressValue())?.let { sb.append(it) }
        nonBlankOrNull(deliveryProps.streetValue())?.let { sb.append(" $it") }
        return DeliveryScreenData(
            "search",
            sb.toString(),
            emptyList(),
            null,
            toolbarIcon = getBackIcon(deliveryDataHolder.getGoBack())
        )
    }

    /**
     * The pickup-point screen uses the pay label on its button.
     */
    private fun buildDepartmentScreen(): DeliveryScreenData = DeliveryScreenData(
        "department",
        departmentTitle,
        buildDepartmentItems(),
        getTitleForType("department"),
        toolbarIcon = getBackIcon(deliveryDataHolder.getGoBack())
    )

    /**
     * The courier screen also uses the pay label and differs from the department screen only in
     * its rows.
     */
    private fun buildCourierScreen(): DeliveryScreenData = DeliveryScreenData(
        "courier",
        courierTitle,
        buildCourierItems(),
        getTitleForType("courier"),
        toolbarIcon = getBackIcon(deliveryDataHolder.getGoBack())
    )

    /**
     * The settings screen saves contact data, so its button gets the save label and it has no
     * price or payment rows.
     */
    private fun buildSettingsScreen(): DeliveryScreenData = DeliveryScreenData(
        "settings",
        yourContactsTitle,
        buildSettingsItems(),
        getTitleForType("settings"),
        toolbarIcon = getBackIcon(deliveryDataHolder.getGoBack())
    )

    /**
     * Order: name block, phone block, spacer, price summary, spacer, payment note, spacer. It has
     * no address rows, since this variant collects no delivery address.
     */
    private fun buildDepartmentItems(): List<YAdapterItem> = ArrayList<YAdapterItem>()
        .apply {
            addAll(buildNameItems())
            addAll(buildPhoneItems())
            add(buildSeparator(topSeparatorVisible = false))
            add(buildPriceRow())
            add(buildSeparator(topSeparatorVisible = false))
            add(buildPayContainer())
            add(buildSeparator(topSeparatorVisible = false))
        }

    /**
     * Same as the department list, except that the address block and an extra spacer are inserted
     * between the names and the phone.
     */
    private fun buildCourierItems(): List<YAdapterItem> = ArrayList<YAdapterItem>()
        .apply {
            addAll(buildNameItems())
            addAll(buildAddressItems())
            add(buildSeparator(topSeparatorVisible = false))
            addAll(buildPhoneItems())
            add(buildSeparator(topSeparatorVisible = false))
            add(buildPriceRow())
            add(buildSeparator(topSeparatorVisible = false))
            add(buildPayContainer())
            add(buildSeparator(topSeparatorVisible = false))
        }

    /**
     * The editable phone row has the phone validator enabled, and a secondary-colored explanation
     * sits directly under it.
     */
    private fun buildPhoneItems(): List<YAdapterItem> = listOf(
        YAdapterItem.RowEditItem(
            PHONE_ID,
            titleText = phoneLabel,
            valueText = deliveryProps.phoneValue(),
            valueTextColor = linkColor,
            errorTextColor = errorColor,
            isTopSeparatorVisible = true,
            withPhoneValidator = true,
            validationRule = 8,
            hintText = notSpecifiedText,
            hintColor = hintColor
        ),
        YAdapterItem.TextContainer(
            text = phoneDescription,
            textColor = secondaryColor,
            textSize = subTextSize,
            textTopMargin = textTopMargin,
            textLeftMargin = textLeftMargin,
            textRightMargin = textLeftMargin,
            textLineSpacingMultiplier = textSpacing,
            isTopSeparatorVisible = true
        )
    )

    /**
     * Starts with its own spacer so it can open any screen's list, then has three editable name
     * rows and a note block with a bottom margin.
     */
    private fun buildNameItems(): List<YAdapterItem> = mutableListOf<YAdapterItem>()
        .apply {
            add(buildSeparator(topSeparatorVisible = false))
            add(
                YAdapterItem.RowEditItem(
                    FIRST_NAME_ID,
                    titleText = firstNameLabel,
                    valueText = deliveryProps.firstNameValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    validationRule = 2,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )
            add(
                YAdapterItem.RowEditItem(
                    LAST_NAME_ID,
                    titleText = surnameLabel,
                    valueText = deliveryProps.lastNameValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    validationRule = 2,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )
            add(
                YAdapterItem.RowEditItem(
                    MIDDLE_NAME_ID,
                    titleText = lastNameLabel,
                    valueText = deliveryProps.middleNameValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    validationRule = 4,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )

            add(
                YAdapterItem.TextContainer(
                    text = fioLabel,
                    textColor = secondaryColor,
                    textSize = subTextSize,
                    textTopMargin = textTopMargin,
                    textLeftMargin = textLeftMargin,
                    textBottomMargin = textBottomMargin,
                    textRightMargin = textLeftMargin,
                    isTopSeparatorVisible = true
                )
            )
        }

    /**
     * The address row is not editable in place. Tapping it emits SEARCH_ADDRESS, and the arrow
     * shows it leads elsewhere. The apartment row passes no validationRule, unlike the other two.
     */
    private fun buildAddressItems(): List<YAdapterItem> = mutableListOf<YAdapterItem>()
        .apply {
            add(
                YAdapterItem.BaseRow(
                    id = ADDRESS_ID,
                    title = addressLabel, valueText = deliveryProps.addressValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    validationRule = 16,
                    hintText = notSpecifiedText,
                    useTopDivider = true,
                    showArrow = true,
                    eventAction = LegacyYUIEvent.Base(LegacyYUIEvent.SEARCH_ADDRESS)
                )
            )

            // The BUILDING_ID row shows the street value, which buildSearchScreen also appends to
            // its title.
            add(
                YAdapterItem.RowEditItem(
                    BUILDING_ID,
                    titleText = streetLabel,
                    valueText = deliveryProps.streetValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    validationRule = 16,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )
            add(
                YAdapterItem.RowEditItem(
                    APARTMENTS_ID,
                    titleText = apartmentLabel,
                    valueText = deliveryProps.roomValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )
        }

    /**
     * An empty TextContainer of minimum height, used purely as vertical spacing; only the top
     * separator varies.
     */
    private fun buildSeparator(topSeparatorVisible: Boolean): YAdapterItem = YAdapterItem.TextContainer(
        containerHeight = textMinHeight,
        isTopSeparatorVisible = topSeparatorVisible
    )

    /**
     * Missing price or order counts as 0. Worked example: product 1000, order discountPrice 200,
     * delivery 300 gives total 1000 + 300 - 200 = 1100. Any zero amount produces no line, because
     * formatPrice returns null for it.
     */
    private fun buildPriceRow(): YAdapterItem {
        val delivery: Long = deliveryDataHolder.getPrice()?.toLong() ?: 0
        val order = deliveryDataHolder.order
        val totalSale: Long = order?.discountPrice ?: 0
        val itemPrice: Long = order?.productPrice ?: 0
        val total: Long = itemPrice + delivery - totalSale
        // LinkedHashMap keeps insertion order: product, discounts, delivery. A discount
        // named the same as another label overwrites that entry.
        val prices: MutableMap<String, String> = LinkedHashMap()

        formatPrice(itemPrice)?.let {
            prices[resourceProvider.getString(R.string.product_price)] = it
        }

        // Each discount is listed as a negative amount. The total uses order.discountPrice rather
        // than summing these entries, so the listed lines and the total are computed
        // independently.
        order?.discounts?.forEach {  discount ->
            formatPrice(-discount.value.toLong())?.let {
                prices[discount.name] = it
            }
        }

        formatPrice(delivery)?.let {
            prices[resourceProvider.getString(RCore.string.delivery)] = it
        }
        // When the total is exactly zero, formatPrice gives null and the total text becomes an
        // empty string.
        return YAdapterItem.OrderPrice(prices, formatPrice(total) ?: "")
    }

    /**
     * Order: names, address, zip code, spacer, phone block, spacer, promo row, spacer. The zip
     * code appears only here.
     */
    private fun buildSettingsItems(): List<YAdapterItem> = mutableListOf<YAdapterItem>()
        .apply {
            addAll(buildNameItems())
            addAll(buildAddressItems())
            add(
                YAdapterItem.RowEditItem(
                    ZIP_CODE_ID,
                    titleText = zipCodeLabel,
                    valueText = deliveryProps.zipCodeValue(),
                    valueTextColor = linkColor,
                    errorTextColor = errorColor,
                    isTopSeparatorVisible = true,
                    validationRule = 32,
                    hintText = notSpecifiedText,
                    hintColor = hintColor
                )
            )
            // This spacer and the final one show their top separator, unlike the spacers in the
            // department and courier lists.
            add(buildSeparator(topSeparatorVisible = true))
            addAll(buildPhoneItems())
            add(buildSeparator(topSeparatorVisible = false))
            add(buildPromoRow())
            add(buildSeparator(topSeparatorVisible = true))
        }

    /**
     * No id or value is given, so this row is only a link that emits DELIVERY_PROMO when tapped.
     */
    private fun buildPromoRow() = YAdapterItem.BaseRow(
        showArrow = true,
        useTopDivider = true,
        title = howWorksText,
        eventAction = LegacyYUIEvent.Base(LegacyYUIEvent.DELIVERY_PROMO)
    )

    /**
     * The payment explanation carries boxberryOffer as hyperlink text. Unlike the phone note, it
     * sets no line spacing.
     */
    private fun buildPayContainer(): YAdapterItem =
        YAdapterItem.TextContainer(
            text = payDescription,
            textColor = secondaryColor,
            textSize = subTextSize,
            textTopMargin = textTopMargin,
            textRightMargin = textLeftMargin,
            textLeftMargin = textLeftMargin,
            hyperLinkText = boxberryOffer
        )

    /**
     * Zero maps to null so callers can skip that line, while negative amounts such as discounts
     * are still formatted with the short rouble suffix.
     */
    private fun formatPrice(price: Long): String? = when {
        price == 0L -> null
        else -> TypeFormatter.formatCost(null as String?, roublesShort, price.toDouble())
    }

    /**
     * Only reached with the three literals the builders pass, so the exception branch is hit only
     * if a new builder passes another type.
     */
    private fun getTitleForType(type: String): String = when (type) {
        "department" -> payLabel
        "courier" -> payLabel
        "settings" -> saveLabel
        else -> throw IllegalStateException("Unsupported type $type")
    }

    /**
     * A back arrow when the holder asks to go back, and a close cross otherwise.
     */
    @DrawableRes
    private fun getBackIcon(isGoBack: Boolean): Int = when (isGoBack) {
        true -> RDesign.drawable.ic_back_24_accent
        else -> RDesign.drawable.ic_close
    }

    /**
     * Must run before createScreenData. Every builder, including the deliveryProps getter, reads
     * this holder.
     */
    fun init(holder: DeliveryDataHolder) {
        this.deliveryDataHolder = holder
    }

    /**
     * Treats the "not specified" placeholder the same as a blank value, so it never reaches the
     * search title.
     */
    private fun nonBlankOrNull(value: String): String? =
        if (value.isBlank() || value == notSpecifiedText) null else value

    /**
     * Removes only the first occurrence and returns true only if the id was present. A duplicated
     * id in setInvalidItems therefore leaves one copy pending for the next build.
     */
    private fun removeInvalidField(fieldId: Int): Boolean = invalidFieldIds.remove(fieldId)

    /**
     * Re-read from the holder on every access, so each build shows the holder's current props
     * rather than a snapshot taken at init.
     */
    private val deliveryProps: IDeliveryProps
        get() = deliveryDataHolder.deliveryProps()
}
