/*
 * Serves the packet purchase flow, and each data call picks one of two sources by the
 * isLimitsPackages flag: product packages, or packets keyed by category slug and geo type id. It
 * reads from the packets, call-me, banner, popup and payment-method repositories and turns the
 * results into presentation models through the injected mappers. The usual order is prepareData
 * for the first selection, then preset, deployment and preview loading, then payment methods and
 * popups, and finally sendBuyPacket or cancelPacket. refreshPackets clears the packets repository
 * before loadPackets fetches the list again together with banners.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.data.repository.CallMeRepository
import com.selmetec.youla.data.repository.PaymentsMethodRepository
import com.selmetec.youla.data.repository.PopupRepository
import com.selmetec.youla.domain.mappers.VasPaymentsMapper
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.models.dto.CardPopupParams
import com.selmetec.youla.models.dto.MobilePopupParams
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.providers.AlertManagerProvider
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.providers.TextRepositoryProvider
import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository
import com.selmetec.youla.tariff.data.repository.PacketsRepository
import com.selmetec.youla.tariff.domain.mappers.PacketsMapper
import com.selmetec.youla.tariff.domain.mappers.PacketsPackagesMapper
import com.selmetec.youla.tariff.domain.mappers.PacketsPreviewMapper
import com.selmetec.youla.tariff.domain.mappers.ProductPacketPreviewMapper
import com.selmetec.youla.tariff.domain.mappers.ProductPacketsMapper
import com.selmetec.youla.tariff.domain.mappers.TariffCategoriesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffGeoTypesMapper
import com.selmetec.youla.tariff.models.domain.PacketPrepareData
import com.selmetec.youla.tariff.models.domain.PacketPresetData
import com.selmetec.youla.tariff.models.domain.PacketSelectedData
import com.selmetec.youla.tariff.models.domain.TariffProduct
import com.selmetec.youla.tariff.models.dto.PacketsList
import com.selmetec.youla.tariff.models.dto.PacketsPackage
import com.selmetec.youla.tariff.models.dto.ProductPacket
import com.selmetec.youla.tariff.models.dto.ProductPacketsPackage
import com.selmetec.youla.tariff.models.dto.TariffB2bBanner
import com.selmetec.youla.tariff.models.dto.TariffBanners
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.base.models.Optional
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * The three Lazy repositories are resolved by get() on each call, so they are not created until a
 * method first needs them.
 */
class PacketsInteractor @Inject constructor(
        internal val resourceProvider: ResourceProvider,
        private val userInfoProvider: MyUserInfoProvider,
        private val textRepositoryProvider: TextRepositoryProvider,
        private val repository: Lazy<PacketsRepository>,
        private val callMeRepository: Lazy<CallMeRepository>,
        private val bannerRepository: Lazy<ChargedServicesBannerRepository>,
        private val popupRepository: PopupRepository,
        private val paymentsMethodRepository: PaymentsMethodRepository,
        private val vasPaymentsMapper: VasPaymentsMapper,
        private val productPacketsMapper: ProductPacketsMapper,
        private val productPacketsPreviewMapper: ProductPacketPreviewMapper,
        private val packetsPackageMapper: PacketsPackagesMapper,
        private val packetsPreviewMapper: PacketsPreviewMapper,
        private val packetsMapper: PacketsMapper,
        private val categoriesMapper: TariffCategoriesMapper,
        private val geoTypesMapper: TariffGeoTypesMapper,
        internal val costFormatter: CostFormatter,
        private val phoneValidator: YPhoneValidator,
        private val appAlertManagerProvider: AlertManagerProvider) {

    /**
     * Alias sent with every card and mobile popup request below, so all three popups share it.
     */
    private val ALIAS_LIMITS = "limits"

    /**
     * In limits mode the category and geo type come straight from the product packages response.
     * Otherwise the preset picks them from the packet params, and an empty preset leaves both
     * unset. In every case a missing user gives an empty phone and name.
     */
    fun prepareData(isLimitsPackages: Boolean, presetData: PacketPresetData): Single<PacketPrepareData> {
        return if (isLimitsPackages) {
            repository.get()
                    .loadProductPackages()
                    .map {
                        PacketPrepareData(
                                selectedCategory = CategoriesItemMeta(it.category.slug, it.category.title),
                                selectedGeoType = GeoItemMeta(it.geoTypes.id, it.geoTypes.title),
                                userPhone = userInfoProvider.user?.phone ?: "",
                                userName = userInfoProvider.user?.name ?: ""
                        )
                    }
        }else {
            repository.get()
                    .getPacketsParams()
                    .map {
                        if(presetData.isNotEmpty()){
                            // A preset slug that is not in the list falls back to the first
                            // category, and geo types below work the same way; first() on an empty
                            // list throws inside map, so the Single fails with
                            // NoSuchElementException.
                            val category = it.categories.firstOrNull { it.slug == presetData.categorySlug } ?: it.categories.first()
                            val type = it.geoTypes.firstOrNull { it.id == presetData.geoTypeId } ?: it.geoTypes.first()
                            return@map PacketPrepareData(
                                    selectedCategory = CategoriesItemMeta(category.slug, category.title),
                                    selectedGeoType = GeoItemMeta(type.id, type.title),
                                    userPhone = userInfoProvider.user?.phone ?: "",
                                    userName = userInfoProvider.user?.name ?: ""
                            )
                        } else {
                            return@map PacketPrepareData(
                                    userPhone = userInfoProvider.user?.phone ?: "",
                                    userName = userInfoProvider.user?.name ?: ""
                            )
                        }
                    }
        }





    }

    /**
     * Passes straight through to the call-me repository; a null categorySlug is forwarded as is.
     */
    fun sendCallRequest(phone: String, name: String, categorySlug: String?): Completable =
            callMeRepository.get()
                    .sendCallMeRrequest(phone, name, categorySlug)

    /**
     * Picks the package whose size equals the requested one, or else the first package. Its cost
     * is then checked against the call-me threshold. For example, asking for size 10 when only 5
     * and 20 exist selects 5, since it is first, and compares its cost. In limits mode the
     * threshold is read from product packages, not from this package.
     */
    fun loadPresetPackages(size: Int, isLimitsPackages: Boolean, category: CategoriesItemMeta, geoType: GeoItemMeta): Single<PacketsPackageExtended> {

        return repository.get()
                .getPacketsPackage(category.slug, geoType.id)
                .map {
                    it.packages.firstOrNull { it.size == size } ?: it.packages.first()
                }
                .flatMap { limit ->
                    return@flatMap allowedCallMeThreshold(isLimitsPackages, category, geoType, limit.cost)
                        .map {
                            PacketsPackageExtended(limit, it)
                        }
                }
    }

    /**
     * Same size-or-first choice over product packages, so a null size matches only a package whose
     * size is also null. hasB2bConfirm is always false here because no threshold check is made.
     */
    fun loadPresetProductPackets(size: Int?): Single<ProductPacketsExtended> {
       return repository.get()
                .loadProductPackages()
                .map {
                    it.packages.firstOrNull { it.size == size } ?: it.packages.first()
                }
               .map {
                   return@map ProductPacketsExtended(it, false)
        }
    }

    /**
     * The mapper receives the category to mark as selected, an empty geo Optional and an empty
     * map.
     */
    fun getCategories(category: CategoriesItemMeta?): Single<List<CategoriesItem>> =
         repository.get()
                    .getTariffCategories()
                    .map { categoriesMapper.apply(it, Optional(category), Optional(null), mapOf())
        }

    /**
     * Mirrors getCategories: the geo meta is passed as the selection and the category slot is left
     * empty.
     */
    fun getGeo(geoTypeMeta: GeoItemMeta?): Single<List<GeoItem>> =
            repository.get()
                    .getTariffGeoTypes()
                    .map { geoTypesMapper.apply(it, Optional(null), Optional(geoTypeMeta), mapOf()) }

    /**
     * Same mapping as getGeo, applied to the repository's search results for the query.
     */
    fun findGeo(query: String, geoTypeMeta: GeoItemMeta?): Single<List<GeoItem>> =
        repository.get()
                .findTariffGeoType(query)
                .map { geoTypesMapper.apply(it, Optional(null), Optional(geoTypeMeta), mapOf()) }

    /**
     * Returns the package title and its mapped deployment rows. packet!! is checked only when map
     * runs, so a null packet fails the Single. In the other branch category!! and geoType!! are
     * read while building the call and throw at once.
     */
    fun getLimitsDeployment(isLimitsPackages: Boolean, selectedData: PacketSelectedData): Single<Pair<String, List<com.selmetec.youla.presentation.model.AdapterItem>>> {
        return if(isLimitsPackages){
            repository.get().loadProductPackages()
                    .map  {
                        return@map Pair(it.title, productPacketsMapper.apply(selectedData.packet!!, it))
                    }
        } else {
            repository.get()
                    .getPacketsPackage(selectedData.category!!.slug, selectedData.geoType!!.id)
                    .map {
                        return@map Pair(it.title, packetsPackageMapper.apply(selectedData.packet!!, it))
                    }
        }
    }

    /**
     * The preview mappers take the same selection and flag in both modes; only the source response
     * differs.
     */
    fun getPreviewPackage(isLimitsPackages: Boolean, category: CategoriesItemMeta,
                          geoType: GeoItemMeta, limit: DeploymentItemMeta,
                          enableChangeParams: Boolean): Single<PacketsFlowInteractor.LimitPacketsData> {
       return if (isLimitsPackages){
            repository.get().loadProductPackages()
                    .map {
                        return@map productPacketsPreviewMapper.apply(it, category, geoType, limit, enableChangeParams)
                    }
        } else {
            repository.get()
                    .getPacketsPackage(category.slug, geoType.id)
                    .map {
                        return@map packetsPreviewMapper.apply(it, category, geoType, limit, enableChangeParams)
                    }
        }
    }

    /**
     * Records in the alert manager that the call-me threshold prompt has been shown.
     */
    fun setShownCallMeThreshlod() {
        appAlertManagerProvider.setShownCallMeThresholdChargedService()
    }

    /**
     * Returns true only if all of these hold: a banner exists, the alert manager still asks for
     * the prompt, the threshold is set, and cost is strictly greater. With thresholdCost 5000, a
     * cost of 5000 gives false and 5001 gives true; a missing banner gives false.
     */
    fun allowedCallMeThreshold(isLimitsPackages: Boolean, category: CategoriesItemMeta, geoType: GeoItemMeta, cost: Long): Single<Boolean> {
        return getB2bThreshold(isLimitsPackages, category, geoType)
                .map {
                    return@map it.t?.let { banner ->
                        appAlertManagerProvider.isNeedShowCallMeThresholdChargedService() && banner.thresholdCost != null && cost > banner.thresholdCost!!
                    } ?: false
                }
    }

    /**
     * The banner may be null, so it is wrapped in Optional because an RxJava Single cannot emit
     * null.
     */
    fun getB2bThreshold(isLimitsPackages: Boolean, category: CategoriesItemMeta, geoType: GeoItemMeta): Single<Optional<TariffB2bBanner>> {
        return if (isLimitsPackages) {
            repository.get()
                    .loadProductPackages()
                    .map {
                        Optional(it.b2bThresholdBanner)
                    }
        } else {
            repository.get()
                    .getPacketsPackage(category.slug, geoType.id)
                    .map {
                        Optional(it.b2bThresholdBanner)
                    }
        }
    }

    /**
     * Loads the new-card text first, then the payment methods built with that text. The result
     * holds the preselected payment type, the list arranged for the chosen layout and the pay
     * button label with the formatted cost. A null selectedLimit.cost throws inside map and fails
     * the Single.
     */
    fun loadPaymentsMethods(isCompactType: Boolean, selectedPaymentTypeId: String, selectedLimit: DeploymentItemMeta, phoneNumber: String): Single<PaymentsMethodsResultData> {
        return textRepositoryProvider.loadNewCardText(isCompactType)
                .flatMap { newCardText ->
                    loadPayments(selectedPaymentTypeId, phoneNumber, newCardText)
                            .map { payments ->
                                return@map PaymentsMethodsResultData(
                                        null,
                                        presetSelectedPaymentType(payments),
                                        concatLists(payments, isCompactType),
                                        false,
                                        resourceProvider.getString(R.string.vas_pay_btn_text, costFormatter.priceFormatter.format(selectedLimit.cost!!, false, true)))
                            }
                }
    }

    /**
     * A null product sends a null id in the popup params and fills image, price and name with
     * empty strings. The price is formatted only when a product is present.
     */
    fun loadPaidPopup(product: TariffProduct?): Single<VasPopupSuccessPaymentItem> =
        popupRepository.getCardPopup(CardPopupParams(ALIAS_LIMITS, product?.id))
                .map { popup ->
                    VasPopupSuccessPaymentItem(
                            popup.title,
                            popup.description,
                            product?.imageUrl ?: "",
                            "",
                            product?.let { costFormatter.priceFormatter.format(it.price, it.isPriceFreeStringFormatted()) } ?: "",
                            product?.name ?: "",
                            false,
                            popup.gradient)
                }

/**
 * Uses the same card popup request as loadPaidPopup but keeps only title, description and
 * gradient.
 */
fun loadAcceptPopup(product: TariffProduct?): Single<VasPopupAcceptPaymentItem> =
        popupRepository.getCardPopup(CardPopupParams(ALIAS_LIMITS, product?.id))
                .map { popup ->
                    VasPopupAcceptPaymentItem(popup.title, popup.description, popup.gradient)
                }

    /**
     * The returned phone is formatted by the validator when possible and placed on its own line
     * under the title.
     */
    fun loadWaitingPaymentPopup(phone: String, cost: Long): Single<VasPopupWaitingPaymentItem> =
            popupRepository.getMobilePopup(MobilePopupParams(phone, ALIAS_LIMITS, cost))
                    .map {
                        VasPopupWaitingPaymentItem(
                                it.title + "\n" + phoneValidator.formatIfCan(it.phone),
                                it.description,
                                it.boldText,
                                it.commissionText,
                                it.gradient)
                    }

    /**
     * All !! checks run while the call is built, so a missing productId, packet, category or geo
     * type throws before any Single exists. Limits mode needs productId and packet; the other mode
     * needs category, geo type and packet.
     */
    fun sendBuyPacket(isLimitsPackages: Boolean, productId: String?, selectedData: PacketSelectedData): Single<ProductPacket> {
        return if (isLimitsPackages) {
            repository.get()
                    .createProductPacket(productId!!, selectedData.packet!!.id)
        }else {
            repository.get()
                    .createPacket(selectedData.category!!.slug, selectedData.geoType!!.id, selectedData.packet!!.id)
        }
    }

    /**
     * Completes when the repository ends the packet with this id.
     */
    fun cancelPacket(packetId: String): Completable =
        repository.get()
                .endPacket(packetId)

     /**
      * clear() runs as soon as refreshPackets is called, not on subscription, because Single.just
      * takes an already computed value. loadPackets is then deferred into flatMap.
      */
     fun refreshPackets(): Single<PacketsFlowInteractor.ListPacketsData> =
            Single.just(repository.get().clear())
                    .flatMap {
                        loadPackets()
                    }

    /**
     * Subscribes to both the packet list and the banners and maps them together once both succeed.
     * An error from either one fails the whole result.
     */
    fun loadPackets(): Single<PacketsFlowInteractor.ListPacketsData> =
            Single.zip(
                    repository.get().getPacketsList(),
                    bannerRepository.get().getBanners(),
                    BiFunction<PacketsList, TariffBanners, PacketsFlowInteractor.ListPacketsData>{
                        packetsList: PacketsList, tariffBanners: TariffBanners ->
                        packetsMapper.apply(packetsList, tariffBanners)
                    }
            )

    /**
     * Null arguments become empty strings before they reach the payments mapper.
     */
    internal fun loadPayments(selectedPaymentTypeId: String?,
                              phoneNumber: String?,
                              newCardText: String?): Single<List<AdapterItem>> =
            paymentsMethodRepository.getPaymentsMethods()
                    .map {
                        vasPaymentsMapper.apply(it,
                                selectedPaymentTypeId.orEmpty(),
                                phoneNumber.orEmpty(),
                                newCardText.orEmpty())
                    }

    /**
     * The full layout is a title row followed by every payment item. The compact layout is a
     * single block that wraps all payments. For example, three payments give four items in the
     * full layout and one item in the compact one.
     */
    internal fun concatLists(payments: List<AdapterItem>,
                             isCompactType: Boolean): List<AdapterItem> {
        val adapterItems = ArrayList<AdapterItem>()
        if (!isCompactType) {
            adapterItems.add(VasPaymentsTitleItem(resourceProvider.getString(R.string.vas_payments_card_block_title),
                    R.dimen.vas_payments_title_padding_top,
                    R.dimen.vas_payments_title_padding_bottom))
            adapterItems.addAll(payments)
        } else adapterItems.add(VasPaymentTypeBlockItem(payments))
        return adapterItems
    }

    // Returns the meta of the first selected card, looking into payment type blocks at their first entry
    internal fun presetSelectedPaymentType(payments: List<AdapterItem>): VasPaymentTypeMeta? {
        // Written from inside the lambda below; once it is set, the loop stops scanning.
        var paymentType: VasPaymentTypeMeta? = null
        val updateFun = { it: VasPaymentCardItem? ->
            if (it != null && it.isSelected) {
                paymentType = it.meta
            }
        }
        val iterator = payments.iterator()
        // Scans in list order and stops at the first selected card, so later selected cards are
        // ignored.
        while (iterator.hasNext() && paymentType == null) {
            val item = iterator.next()
            if (item is VasPaymentCardItem) {
                updateFun(item)
            } else if (item is VasPaymentTypeBlockItem) {
                // Only the first entry of a block is inspected; an empty block list makes first()
                // throw NoSuchElementException.
                updateFun(item.paymentTypeList.first() as? VasPaymentCardItem)
            }
        }
        return paymentType
    }

    /**
     * Pairs a product package with the call-me flag; selectedPacket builds a new
     * DeploymentItemMeta from id, size and cost on each access.
     */
    class ProductPacketsExtended(val limit: ProductPacketsPackage, val hasB2bConfirm: Boolean) {
        val selectedPacket: DeploymentItemMeta get() = DeploymentItemMeta(limit.id, limit.size, limit.cost)
    }
    /**
     * Same wrapper as ProductPacketsExtended for category and geo packages; its flag comes from
     * allowedCallMeThreshold in loadPresetPackages.
     */
    class PacketsPackageExtended(val limit: PacketsPackage, val hasB2bConfirm: Boolean) {
        val selectedPacket: DeploymentItemMeta get() = DeploymentItemMeta(limit.id, limit.size, limit.cost)
    }
}
