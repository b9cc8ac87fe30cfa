/*
 * Turns a FilterMeta into the flat lists of AdapterItem rows a filter screen shows: one list for
 * the filter fields, one for location and radius, and one for payment and delivery switches.
 * Nested field groups are walked depth-first, so their rows appear inline in field order. Location
 * rows depend on map mode and on whether the category slug marks realty. Switch rows depend on
 * flags in the meta and on the cached AB config. The three public builders hold no state of their
 * own beyond the injected providers, so they can be called in any order.
 */
package com.selmetec.youla.impl.internal.data.provider

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.domain.model.isStore
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.data.model.FilterMeta
import com.selmetec.youla.impl.internal.domain.model.FilterResources
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionSeparatorAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchType
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.location.geo.api.domain.AddressMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.ktx.getAddressString
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.filters.impl.R as FiltersR

class FilterAdapterItemsFactory @Inject constructor(
    private val resources: ResourceProvider,
    private val filterResources: FilterResources,
    private val addressMapper: AddressMapper,
    private val abConfigProvider: AbConfigProvider,
) {

    /**
     * Walks the group's subfields in order and returns one flat list. Nested groups recurse and
     * splice their rows in place. Field kinds other than RangeInt, Select, Group and Section add
     * nothing.
     */
    private fun buildFieldItems(
        group: Field.Group,
        filterMeta: FilterMeta,
    ): List<AdapterItem> {
        val items: MutableList<AdapterItem> = mutableListOf()

        // -1 means there is no field to focus
        val needAutoOpenField = filterMeta.focusFieldId != -1L

        for (field in group.subField) {
            when (field) {
                is Field.RangeInt -> {
                    // A focus id overrides the field's stored expanded state. For example, with
                    // focusFieldId 7, the field with id 7 opens even if its isExpanded is false.
                    // With -1 nothing is forced, and each field keeps its own state.
                    val isExpanded = if (needAutoOpenField && field.id == filterMeta.focusFieldId) {
                        true
                    } else {
                        field.isExpanded
                    }

                    items.add(
                        FilterFieldRangeIntAdapterItem(
                            field = field,
                            fromValue = field.from,
                            toValue = field.to,
                            minValue = field.minValue,
                            maxValue = field.maxValue,
                            unit = field.unit,
                            name = field.name,
                            floatFactor = field.floatFactor,
                            isExpanded = isExpanded,
                        ),
                    )
                }
                is Field.Select -> {
                    // The value colour is the link colour once at least one option is selected,
                    // and the hint colour otherwise, matching the placeholder text from
                    // getSelectString.
                    items.add(
                        FilterFieldSelectAdapterItem(
                            field = field,
                            title = field.name,
                            value = getSelectString(field),
                            valueTextColorRes = if (field.values.any { it.isSelected }) {
                                DesignR.color.text_link
                            } else {
                                DesignR.color.text_hint
                            },
                        ),
                    )
                }
                is Field.Group -> {
                    // The nested group's own title produces no row; only its subfields do.
                    items.addAll(buildFieldItems(field, filterMeta))
                }
                is Field.Section -> {
                    // A section becomes either a bare separator or a title row with the section
                    // name, never both.
                    val sectionItem = if (field.isSeparator) {
                        FilterSectionSeparatorAdapterItem()
                    } else {
                        FilterSectionTitleAdapterItem(field.name)
                    }

                    items.add(sectionItem)
                }
                else -> Unit
            }
        }

        return items
    }

    /**
     * Builds the summary text from the selected options. One selected shows that option's value,
     * none shows the not_specified string, and two or more show the chosen_n string with the
     * count. For example, three selected gives chosen_n formatted with 3.
     */
    private fun getSelectString(field: Field.Select) = field.values
        .filter { it.isSelected }
        .let { selectedValues ->
            when (selectedValues.size) {
                1 -> selectedValues[0].value
                0 -> resources.getString(R.string.not_specified)
                else -> resources.getString(R.string.chosen_n, selectedValues.size)
            }
        }

    fun createFieldsItems(meta: FilterMeta): List<AdapterItem> {
        return if (meta.fields.isNotEmpty()) {
            // The top-level fields are wrapped in a group with an empty title so the recursive
            // builder can handle them; buildFieldItems never reads that title.
            buildFieldItems(Field.Group(title = "", subField = meta.fields), meta)
        } else {
            emptyList()
        }
    }

    fun createLocationItems(
        meta: FilterMeta,
        filterCategory: Category,
    ): List<AdapterItem> {
        val isMapMode = meta.isMapMode
        // In map mode no location rows are built at all, so the radius and address logic below is
        // skipped.
        if (isMapMode) {
            return emptyList()
        }
        val filter = meta.filter
        val location = filter.location
        val localItems: MutableList<AdapterItem> = mutableListOf()

        // realty
        val isRealty = filterCategory.slug.orEmpty() == "nedvijimost"
        val radiusValues = filterResources.radiusValues
        // Picks the first radius entry equal to the filter's radius. If none matches, the last
        // entry is used, so an unknown radius shows the last entry's title.
        val selectedRadiusIndex = radiusValues.indexOfFirst { it.radius == filter.radius }
            .takeIf { it > -1 } ?: radiusValues.lastIndex

        val radiusString = radiusValues[selectedRadiusIndex].title

        if (isRealty) {
            localItems.add(FilterSectionTitleAdapterItem(resources.getString(R.string.location_title)))

            val cityTitle = resources.getString(FiltersR.string.filters_city)
            val locality = location?.locality
            val shortDescription = location?.shortDescription
            // The city text falls back in order: locality, then shortDescription, then the
            // not_filled string. A blank string counts as missing.
            val cityData = when {
                !locality.isNullOrBlank() -> locality
                !shortDescription.isNullOrBlank() -> shortDescription
                else -> resources.getString(R.string.not_filled)
            }
            localItems.add(FilterRealtyCityAdapterItem(location, cityTitle, cityData))

            val addressTitle = resources.getString(R.string.address_or_subway)
            // With a location the full address comes from the mapper; with none, the not_filled
            // string is shown.
            val addressData = location?.let { addressMapper.fullAddress(it) }
                ?: resources.getString(R.string.not_filled)
            localItems.add(FilterRealtyAddressAdapterItem(location, addressTitle, addressData))

            val radiusTitle = resources.getString(FiltersR.string.filters_distance)
            localItems.add(FilterRealtyRadiusAdapterItem(location, radiusTitle, radiusString))
        } else {
            localItems.add(FilterSectionSeparatorAdapterItem())

            val addressTitle = resources.getString(FiltersR.string.filters_change_location)

            // While the location is updating, the getting_address text wins even if a location is
            // already present. A location whose address string is null shows cant_get_address, the
            // same as having no location.
            val addressData = when {
                meta.isLocationUpdating -> resources.getString(R.string.getting_address)
                location != null -> location.getAddressString(false)?.toString() ?: resources.getString(R.string.cant_get_address)
                else -> resources.getString(R.string.cant_get_address)
            }
            localItems.add(
                FilterLocationAdapterItem(
                    topTitle = addressTitle,
                    bottomTitle = addressData,
                ),
            )

            val isLocationSet = location != null
            // The selected radius index is used as the slider progress, so it must stay in step
            // with the order of filterResources.radiusValues. isMapMode is always false here
            // because map mode returned earlier.
            localItems.add(
                FilterLocationRadiusAdapterItem(
                    isMapMode = isMapMode,
                    currentProgressText = radiusString,
                    currentProgress = selectedRadiusIndex,
                    hasLocation = isLocationSet,
                ),
            )
        }

        return localItems
    }

    /**
     * Returns nothing unless payment info is available. Otherwise the switches come in a fixed
     * order: safe deal, discount, delivery, optional free delivery, optional store mode, then a
     * closing separator.
     */
    fun createPaymentOptionsItem(meta: FilterMeta): List<AdapterItem> {
        if (!meta.isPaymentInfoAvailable) {
            return emptyList()
        }

        // Uses the cached AB config, so this builder reads whatever test flags are currently
        // stored.
        val abConfig = abConfigProvider.provideAbTestConfigCached().tests

        val items: MutableList<AdapterItem> = mutableListOf()

        // Each switch's checked state mirrors the matching flag on meta.filter.
        items += FilterSwitchAdapterItem(
            type = FilterSwitchType.SAFE_DEAL,
            isChecked = meta.filter.isOnlySafePayment,
            title = resources.getString(FiltersR.string.filters_safe_deal),
        )

        items += FilterSwitchAdapterItem(
            type = FilterSwitchType.SALE,
            isChecked = meta.filter.isOnlyDiscount,
            title = resources.getString(FiltersR.string.filters_products_with_discount),
        )

        items += FilterSwitchAdapterItem(
            type = FilterSwitchType.DELIVERY,
            isChecked = meta.filter.isOnlyDelivery,
            title = resources.getString(FiltersR.string.filters_products_with_delivery),
        )

        // The free delivery switch is added only when the meta enables it.
        if (meta.isFreeDeliveryEnabled) {
            items += FilterSwitchAdapterItem(
                type = FilterSwitchType.FREE_DELIVERY,
                isChecked = meta.filter.isOnlyFreeDelivery,
                title = resources.getString(FiltersR.string.filters_products_with_free_delivery),
            )
        }

        // The store mode switch needs the AB flag to be on and a source that is not a store.
        if (abConfig.searchFilterStoreEnabled && !meta.source.isStore()) {
            items += FilterSwitchAdapterItem(
                type = FilterSwitchType.STORE_MODE,
                isChecked = meta.filter.storeMode,
                title = resources.getString(FiltersR.string.filter_by_store_mode),
            )
        }

        // The separator is added after whichever switches were included, so a non-empty result
        // always ends with it.
        items += FilterSectionSeparatorAdapterItem()

        return items
    }
}
