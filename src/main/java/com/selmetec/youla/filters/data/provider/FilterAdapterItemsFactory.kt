/*
 * Turns a FilterMeta into flat lists of adapter items for the filter screen, built as three
 * separate sections: filter fields, location and payment or delivery switches. The class holds
 * only injected collaborators and no mutable state, so callers can build and join the sections in
 * any order. Field items come from a recursive walk over the nested field tree. Location items
 * take one of two layouts depending on the category. Payment switches depend on flags in the meta
 * and on the cached A/B config, and every label is resolved through resourceProvider on each call.
 */
package com.selmetec.youla.filters.data.provider

import com.selmetec.youla.core.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.FilterMeta
import com.selmetec.youla.filters.data.model.isStore
import com.selmetec.youla.filters.domain.model.FilterResources
import com.selmetec.youla.filters.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchType
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.geo.domain.mapper.AddressMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getAddressString
import javax.inject.Inject
import com.selmetec.youla.base.colors.R as ColorsR
import com.selmetec.youla.filters.R as FiltersR

class FilterAdapterItemsFactory @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val filterResources: FilterResources,
    private val addressMapper: AddressMapper,
    private val abConfigProvider: AbConfigProvider
) {
    /**
     * Wraps the top-level fields in a synthetic root group so the recursive builder treats them
     * like any nested group; an empty field list returns an empty list without walking.
     */
    fun createFieldsItems(meta: FilterMeta): List<AdapterItem> = meta.fields.takeIf { it.isNotEmpty() }?.let { buildFieldItems(Field.Group(slug = "", subField = it), meta) } ?: emptyList()

    fun createLocationItems(meta: FilterMeta, filterCategory: Category): List<AdapterItem> {
        val mapMode = meta.isMapMode
        // In map mode there is no location section at all, so the radius lookup below never runs.
        if (mapMode) return emptyList()

        val filter      = meta.filter
        val location    = filter.location
        val locationItems = arrayListOf<AdapterItem>()

        // Only the realty parent category uses the city, address and distance rows; every other
        // category gets the generic location row plus a radius row.
        val isSingleCityMode = filterCategory.slug == Constant.SLUG_REALTY_PARENT

        val radiusList =    filterResources.radiusValues
        val radius       =  filter.radius
        // Finds the filter's radius among the configured values, and an unmatched radius falls
        // back to the last entry. Example: with three values and a radius not among them,
        // indexOfFirst gives -1, so the index becomes 2. Both layouts then show that entry's
        // title.
        val radiusItemAdapterIndex =
            radiusList.indexOfFirst { it.radius == radius }.takeIf { it != -1 } ?: radiusList.lastIndex
        val currentRadiusName = radiusList[radiusItemAdapterIndex].title

        if (isSingleCityMode) {
            locationItems += FilterSectionTitleAdapterItem(resourceProvider.getString(R.string.location_title))

            // Prefers a non-blank locality, then a non-blank short description, then the
            // placeholder; a blank string counts as missing.
            val cityName = when {
                location?.locality.isNullOrBlank().not() -> location?.locality
                location?.shortDescription.isNullOrBlank().not() -> location?.shortDescription
                else -> resourceProvider.getString(R.string.not_filled)
            }
            locationItems += FilterRealtyCityAdapterItem(
                currentLocation = location,
                title = resourceProvider.getString(FiltersR.string.filters_city),
                description = cityName
            )

            // With no location the placeholder is shown; otherwise addressMapper formats the full
            // address.
            locationItems += FilterRealtyAddressAdapterItem(
                currentLocation = location,
                title = resourceProvider.getString(R.string.address_or_subway),
                description = location?.let { addressMapper.fullAddress(it) }
                    ?: resourceProvider.getString(R.string.not_filled)
            )

            locationItems += FilterRealtyRadiusAdapterItem(
                currentLocation = location,
                title = resourceProvider.getString(FiltersR.string.filters_distance),
                description = currentRadiusName
            )
        } else {
            locationItems += FilterSectionSeparatorAdapterItem()
            locationItems += FilterLocationAdapterItem(
                topTitle = resourceProvider.getString(FiltersR.string.filters_change_location),
                subtitle = when {
                    // While the location is updating, the "getting address" text wins even if a
                    // location is present. A location whose address string is null gets the same
                    // fallback text as no location.
                    meta.isLocationUpdating -> resourceProvider.getString(R.string.getting_address)
                    location != null -> location.getAddressString(addressOnly = false)?.toString()
                        ?: resourceProvider.getString(R.string.cant_get_address)
                    else -> resourceProvider.getString(R.string.cant_get_address)
                }
            )
            // isMapMode is false here, because map mode already returned; the radius row is marked
            // as an error when there is no location.
            locationItems += FilterLocationRadiusAdapterItem(
                isMapMode = mapMode,
                name = currentRadiusName,
                radiusAdapterIndex = radiusItemAdapterIndex,
                error = location == null
            )
        }

        return locationItems
    }

    fun createPaymentOptionsItem(meta: FilterMeta): List<AdapterItem> {

        // Returns nothing when payment info is unavailable. Otherwise the switches come in a fixed
        // order: safe deal, sale, optional promo campaign, delivery, optional free delivery,
        // optional store mode, then a separator.
        if (!meta.isPaymentInfoAvailable) return emptyList()

        // The cached A/B config is read once per call and serves both the promo campaign check and
        // the store mode check.
        val abTests = abConfigProvider.provideAbTestConfigCached().tests

        val paymentOptionsItems = arrayListOf<AdapterItem>()

        paymentOptionsItems += FilterSwitchAdapterItem(
            type = FilterSwitchType.SAFE_DEAL,
            value = meta.filter.isOnlySafePayment,
            name = resourceProvider.getString(FiltersR.string.filters_safe_deal)
        )

        paymentOptionsItems += FilterSwitchAdapterItem(
            type = FilterSwitchType.SALE,
            value = meta.filter.isOnlyDiscount,
            name = resourceProvider.getString(FiltersR.string.filters_products_with_discount)
        )

        // The promo campaign switch needs all three conditions: the A/B flag is on, the source is
        // not a store and the filter asks for it.
        if (abTests.promoCampaignEnabled && meta.source.isStore.not() && meta.filter.showPromoCampaignMode) {
            paymentOptionsItems += FilterSwitchAdapterItem(
                type = FilterSwitchType.PROMO_CAMPAIGN_MODE,
                value = meta.filter.isOnlyPromoCampaignMode,
                name = resourceProvider.getString(FiltersR.string.filter_by_promo_campaign_mode)
            )
        }

        paymentOptionsItems += FilterSwitchAdapterItem(
            type = FilterSwitchType.DELIVERY,
            value = meta.filter.isOnlyDelivery,
            name = resourceProvider.getString(FiltersR.string.filters_products_with_delivery)
        )

        if (meta.isFreeDeliveryEnabled) {
            paymentOptionsItems += FilterSwitchAdapterItem(
                type = FilterSwitchType.FREE_DELIVERY,
                value = meta.filter.isOnlyFreeDelivery,
                name = resourceProvider.getString(FiltersR.string.filters_products_with_free_delivery)
            )
        }

        // The store mode switch is hidden when the A/B flag is off or the source is already a
        // store.
        if (abTests.searchFilterStoreEnabled && meta.source.isStore.not()) {
            paymentOptionsItems += FilterSwitchAdapterItem(
                type = FilterSwitchType.STORE_MODE,
                value = meta.filter.storeMode,
                name = resourceProvider.getString(FiltersR.string.filter_by_store_mode)
            )
        }

        // The closing separator is added even when only the fixed switches are present.
        paymentOptionsItems += FilterSectionSeparatorAdapterItem()

        return paymentOptionsItems
    }

    /**
     * Flattens the field tree depth-first in list order. Nested groups are inlined at their
     * position, sections become titles or separators, and selects and int ranges become editable
     * rows. Example: a Section titled A, then a Group holding Select B, then RangeInt C gives a
     * title item, a select item and a range item, in that order.
     */
    private fun buildFieldItems(fieldGroup: Field.Group, meta: FilterMeta): List<AdapterItem> {
        val items = arrayListOf<AdapterItem>()

        val focusFieldId = meta.focusFieldId
        // Focus applies only when focusFieldId differs from the NO_VALUE marker. The same meta is
        // passed into nested groups, so a focused range inside any group is expanded too.
        val containsFocus = focusFieldId != Constant.NO_VALUE
        fieldGroup.subField.forEach { field ->

            when (field) {
                is Field.Group -> items += buildFieldItems(field, meta)
                is Field.Section -> items += when {
                    field.isSeparator -> FilterSectionSeparatorAdapterItem()
                    else -> FilterSectionTitleAdapterItem(field.name)
                }
                is Field.Select -> {
                    val title = field.name
                    val value = describeSelection(field)
                    // Uses the link color once any option is selected and the hint color
                    // otherwise, which matches the placeholder case in describeSelection.
                    val color = when {
                        field.values.any { it.isSelected } -> ColorsR.color.text_link
                        else -> ColorsR.color.text_hint
                    }

                    items += FilterFieldSelectAdapterItem(
                        field = field,
                        title = title,
                        value = value,
                        valueTextColorRes = color
                    )
                }
                is Field.RangeInt -> {
                    val min = field.minValue
                    val max = field.maxValue
                    val unit = field.unit
                    val from = field.from
                    val to = field.to
                    val floatFactor = field.floatFactor
                    val name = field.name

                    // the focused field is always shown expanded
                    var isExpanded = if (containsFocus && field.id == focusFieldId) true else field.isExpanded

                    // fromValue and toValue take the field's min and max, while from and to take
                    // the field's current from and to.
                    items += FilterFieldRangeIntAdapterItem(
                        field = field,
                        fromValue = min,
                        toValue = max,
                        from = from,
                        to = to,
                        floatFactor = floatFactor,
                        unit = unit,
                        title = name,
                        isExpanded = isExpanded
                    )
                }
            }
        }

        return items
    }

    /**
     * Summarizes the selected options. Exactly one option shows its own value, none shows "not
     * specified", and more than one shows the "chosen n" string with the count. Example: three
     * selected options pass 3 as the format argument.
     */
    private fun describeSelection(select: Field.Select): String = select.values
        .filter { it.isSelected }
        .let {
            return@let when {
                it.size == 1 -> it.first().value
                it.isEmpty() -> resourceProvider.getString(R.string.not_specified)
                else -> resourceProvider.getString(R.string.chosen_n, it.size)
            }
        }
}
