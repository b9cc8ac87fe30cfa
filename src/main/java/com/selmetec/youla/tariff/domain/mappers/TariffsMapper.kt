/*
 * Turns prepared tariff data into the adapter items for a tariff screen, along with its action
 * button state and edit flag. map first calls buildTariffItems, which adds items in a fixed order:
 * an optional info block, banner blocks, a deferred-migration item, header items, a features block
 * and a benefits block. Each piece comes from an injected mapper. map then scans the finished list
 * for the first tariff pack meta. That meta decides whether editing is allowed and whether a
 * button built from the tariff change banner is offered.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.orZero
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.domain.LoadTariffData
import com.selmetec.youla.tariff.models.domain.TariffActionButtonInfo
import com.selmetec.youla.tariff.models.domain.TariffBannerFeature
import com.selmetec.youla.tariff.models.domain.TariffPrepareData
import com.selmetec.youla.tariff.models.domain.toFeature
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBannerFeature as TariffBannerFeatureDto
import com.selmetec.youla.tariff.models.dto.TariffBannerTariffChange
import com.selmetec.youla.tariff.models.dto.TariffBanners
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class TariffsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val tariffHeaderItemMapper: TariffHeaderItemMapper,
    private val tariffBlockMapper: TariffBlockMapper,
    private val tariffMigrationDefferMapper: TariffMigrationDefferMapper,
    private val tariffBannerMapper: TariffBannerMapper,
    private val tariffFeatureDataListToHashMapper: TariffFeatureDataListToHashMapper,
    private val tariffBannerChoicesMapper: TariffBannerChoicesMapper,
    private val tariffBannerFeatureMapper: TariffBannerFeatureMapper,
    private val actionTypeMapper: TariffActionTypeMapper,
    private val tariffInfoBlockMapper: TariffInfoBlockMapper,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * The current tariff is the first one that is not deferred. When none exists, only the info
     * block and banner items are returned.
     */
    private fun buildTariffItems(
        tariffs: List<Tariff>,
        tariffBanners: TariffBanners,
        selectedTariffId: String,
        bannerFeatureHash: Optional<Int>,
        bannerFeature: Optional<TariffBannerFeature>,
        vkBanner: Optional<InfoBlock>
    ): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            val tariffNow = tariffs.find { !it.isDeffer }
            val tariffFeatureBanner = bannerFeature.get()
            val tariffChangeBanner = tariffBanners.tariffChange

            // The info block is mapped first, so it sits at the top. The mapper may return null,
            // in which case nothing is added.
            vkBanner.get()?.let { vkInfoBlock ->
                tariffInfoBlockMapper.map(
                    vkInfoBlock,
                    resolveInfoBlockMargin(tariffFeatureBanner, tariffChangeBanner)
                )?.let { tariffInfoBlockItem ->
                    add(tariffInfoBlockItem)
                }
            }

            // The feature banner is tied to the current tariff's id, which is null when there is
            // no current tariff.
            val tariffFeatureBlock = tariffFeatureBanner?.let { banner ->
                tariffBannerFeatureMapper.map(banner, tariffId = tariffNow?.id)
            }.orEmpty()

            // The tariff change banner is shown only when there is no feature banner
            val tariffChangeBlock = if (tariffFeatureBanner == null) {
                tariffChangeBanner?.let {
                    // With no stored feature hash the banner starts expanded. Any mismatch between
                    // the stored hash and the hash of the banner's current features forces the
                    // feature list open.
                    val lastTariffFeatures =
                        bannerFeatureHash.get()
                    val newTariffFeatures =
                        it.features.map(TariffBannerFeatureDto::toFeature)
                            .let(tariffFeatureDataListToHashMapper::map)

                    tariffBannerMapper.map(
                        bannerTariffChange = it,
                        hasTariff = tariffs.isNotEmpty(),
                        isBannerCollapsed = lastTariffFeatures != null,
                        isForceExpandFeatures = lastTariffFeatures != newTariffFeatures,
                        tariff = tariffNow
                    )
                }.orEmpty()
            } else {
                emptyList()
            }

            // At most one of these blocks is non-empty, because the change block is built only
            // when the feature block is not.
            addAll(tariffChangeBlock + tariffFeatureBlock)

            if (tariffNow == null) return@apply

            val tariffDeffer: Tariff? = tariffs.find { it.isDeffer }
            // A blank selected id, or an id not found in the list, falls back to the current
            // tariff.
            val tariffForRender = selectedTariffId
                .takeIf { it.isNotEmpty() }
                ?.let { selectedTariffId -> tariffs.find { it.id == selectedTariffId } }
                ?: tariffNow

            // The deferred id is dropped only in one case: the rendered tariff has a non-zero
            // migration type while the deferred tariff's type is zero.
            val differId = tariffDeffer?.id.takeIf {
                tariffForRender.migrationType == 0 || tariffDeffer?.migrationType != 0
            }

            // This must come after the current tariff is known, because the migration item is
            // placed before the header items.
            val deferMigration = tariffDeffer != null && shouldOfferMigration(
                nowTariff = tariffNow,
                deferTariff = tariffDeffer
            )

            if (deferMigration) {
                // deferMigration can be true only when tariffDeffer is non-null, so the non-null
                // assertion holds here.
                add(tariffMigrationDefferMapper.map(tariffNow.datePaymentNext, tariffDeffer!!))
            }

            // size is the count of items added so far, passed along with the next payment date and
            // id of the current tariff.
            addAll(
                tariffHeaderItemMapper.map(
                    tariffForRender,
                    tariffNow.datePaymentNext,
                    tariffNow.id,
                    size,
                    Optional(differId),
                    deferMigration
                )
            )

            // Feature rows come from the rendered tariff, which may be the selected one rather
            // than the current one.
            val features = buildFeatureRows(tariffForRender)
            if (features.isNotEmpty()) {
                add(
                    TariffTextDividerItem(
                        text = resourceProvider.getString(R.string.tariff_features),
                        paddingTop = R.dimen.tariff_row_features_top_padding
                    )
                )
                // The rows are grouped into one block, with a horizontal divider drawn between
                // them.
                add(
                    createBlockFromRow(
                        items = features,
                        divider = com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_52
                    )
                )
            }
            // Benefits get a title divider only when the list is non-empty. The benefit items
            // themselves come from tariffBlockMapper.
            if (tariffForRender.benefits.isNotEmpty()) {
                add(
                    TariffTextDividerItem(
                        text = resourceProvider.getString(R.string.tariff_packages_title),
                        paddingTop = R.dimen.tariff_row_default_vertical_padding_top
                    )
                )
                addAll(tariffBlockMapper.map(tariffForRender.benefits))
            }
        }
    }

    /**
     * The feature banner takes precedence over the change banner. For example, 16 dp is used when
     * both are present, 4 dp when only the change banner is present, and the 8 dp fallback when
     * neither is.
     */
    private fun resolveInfoBlockMargin(
        tariffFeatureBanner: TariffBannerFeature?,
        tariffChangeBanner: TariffBannerTariffChange?
    ): Int {
        return when {
            tariffFeatureBanner != null -> 16.getDpToPx()
            tariffChangeBanner != null -> 4.getDpToPx()
            else -> TARIFF_INFO_BLOCK_FALLBACK_MARGIN
        }
    }

    private fun findTariffPackMeta(items: List<AdapterItem>): TariffPackItemMeta.Tariff? {
        // Returns the meta of the first item carrying a tariff pack meta, or null when no item has
        // one.
        return items.firstNotNullOfOrNull { if (it.meta is TariffPackItemMeta.Tariff) it.meta else null } as? TariffPackItemMeta.Tariff
    }

    /**
     * An offer is made only when three things hold: the current tariff has a non-zero migration
     * type, it is not waiting for payment, and the deferred tariff's migration type is zero.
     */
    private fun shouldOfferMigration(nowTariff: Tariff, deferTariff: Tariff): Boolean {
        return nowTariff.migrationType != 0 &&
            !isWaitingPayment(nowTariff.status) &&
            deferTariff.migrationType == 0
    }

    private fun buildFeatureRows(tariff: Tariff): List<Row> {
        // The active flag is applied only to the "portfolio" row. It is false while the tariff is
        // waiting for payment or its payment failed.
        val alpha = !isWaitingPayment(tariff.status) && !isPayFailed(tariff.status)
        return tariff.features.map {
            if (it.slug == "portfolio") {
                Row(
                    title = it.name,
                    value = "",
                    alias = it.slug,
                    icon = it.icon.and,
                    isActive = alpha,
                    maxLines = 1
                )
            } else {
                buildFeatureRow(it)
            }
        }
    }

    /**
     * Other features use Row's default active state, with an empty value and a single line of
     * text.
     */
    private fun buildFeatureRow(item: TariffFeature) = Row(
        title = item.name,
        value = "",
        alias = item.slug,
        icon = item.icon.and,
        maxLines = 1
    )

    /**
     * Builds the item list first, because the edit flag and button state are read back from it.
     */
    fun map(data: TariffPrepareData) = with(data) {
        val tariffItems = buildTariffItems(
            tariffs,
            tariffBanners,
            selectedTariffId,
            bannerFeatureHash,
            bannerFeature,
            vkBanner
        )
        val nowTariff = tariffs.find { !it.isDeffer }
        val tariffPackItem = findTariffPackMeta(tariffItems)
        // An editable tariff pack meta makes the screen editable and suppresses the banner action
        // button.
        val isSelected = tariffPackItem?.isEditable == true
        val tariffChange = tariffBanners.tariffChange
        // The button is filled from the change banner only when the screen is not editable and
        // such a banner exists. Otherwise a default TariffActionButtonInfo is used.
        val actionButtonInfo = if (!isSelected && tariffChange != null) {
            // The button flag is true when the banner has no toggle text or an empty one.
            val hasToggleText = tariffChange.toggleText.isNotNullAndNotEmpty()
            val actionType: TariffActionType = actionTypeMapper.map(tariffChange.actionType)
            TariffActionButtonInfo(
                tariffChange.buttonText,
                !hasToggleText,
                TariffActionBtnItemMeta.Actions(
                    false,
                    tariffChange.priceSetId,
                    actionType,
                    tariffBannerChoicesMapper.apply(tariffChange.choices),
                    emptyList(),
                    nowTariff?.id ?: "",
                    nowTariff?.dateActiveTo.orZero()
                )
            )
        } else {
            TariffActionButtonInfo()
        }
        LoadTariffData(
            items = tariffItems,
            createButtonInfo = actionButtonInfo,
            isCanEdit = isSelected,
            tariffMeta = tariffPackItem
        )
    }
}
