/*
 * Coordinates loading, previewing, changing and paying for tariffs by wrapping the tariff, banner,
 * feature-hash, payment-method and info-block sources in RxJava Singles and Completables and
 * turning their results into screen models through injected mappers. Loading, prolonging,
 * refreshing and cancelling all end in buildLoadTariffData, which packs the zipped results into
 * TariffPrepareData for TariffsMapper. Refresh and cancel first clear stored state in order and
 * then reuse loadTariffList. The preview, check and package methods build a TariffRequest from the
 * user's benefit and paid-feature maps and unpack a preview/error pair from the repository. The
 * other methods pick categories, geo types and packages, build payment URLs through
 * TariffUrlBuilder and load payment methods for the tariff flow.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockInteractor
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.payment_services.data.api.TariffUrlBuilder
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository
import com.selmetec.youla.payment_services.data.repository.PaymentsRepository
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.data.repository.ChargedServicesBannerRepository
import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.TariffBannerChangeOnboardingDataMapper
import com.selmetec.youla.tariff.domain.mappers.TariffCategoriesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffCheckMapper
import com.selmetec.youla.tariff.domain.mappers.TariffGeoTypesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPackagePreviewMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewToOnboardingDataMapper
import com.selmetec.youla.tariff.domain.mappers.TariffToOnboardingDataMapper
import com.selmetec.youla.tariff.domain.mappers.TariffsMapper
import com.selmetec.youla.tariff.models.domain.LoadTariffData
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.TariffAddTrialFeatureInfo
import com.selmetec.youla.tariff.models.domain.TariffBannerFeature
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffPrepareData
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.tariff.models.domain.toTariffBannerFeature
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffAddTrialFeatureDto
import com.selmetec.youla.tariff.models.dto.TariffBanners
import com.selmetec.youla.tariff.models.dto.TariffPackages
import com.selmetec.youla.tariff.models.dto.TariffParams
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.dto.TariffRequest
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

/**
 * Repositories are injected as dagger Lazy, so each one is created on its first get() and the same
 * instance is reused after that; mappers, URL and text providers and the sub-interactors are
 * injected directly.
 */
class TariffInteractor @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val appAlertManagerProvider: AlertManagerProvider,
    private val repository: Lazy<TariffRepository>,
    private val bannersRepository: Lazy<ChargedServicesBannerRepository>,
    private val paymentsRepository: Lazy<PaymentsRepository>,
    private val featureRepository: Lazy<TariffFeatureRepository>,
    private val paymentsMethodRepository: Lazy<PaymentsMethodRepository>,
    private val textRepositoryProvider: TextRepositoryProvider,
    private val paymentsMethodsResultDataMapper: PaymentsMethodsResultDataMapper,
    private val tariffMapper: TariffsMapper,
    private val categoriesMapper: TariffCategoriesMapper,
    private val geoTypesMapper: TariffGeoTypesMapper,
    private val tariffPackagePreviewMapper: TariffPackagePreviewMapper,
    private val tariffPreviewMapper: TariffPreviewMapper,
    private val tariffCheckMapper: TariffCheckMapper,
    private val benefitListToRequestMapper: BenefitListToRequestMapper,
    private val paidFeaturesToRequestMapper: PaidFeaturesToRequestMapper,
    private val tariffOnboardingDataMapper: TariffToOnboardingDataMapper,
    private val tariffBannerChangeOnboardingDataMapper: TariffBannerChangeOnboardingDataMapper,
    private val tariffPreviewOnboardingDataMapper: TariffPreviewToOnboardingDataMapper,
    private val vasPaymentsMapper: VasPaymentsMapper,
    private val actionTypeMapper: TariffActionTypeMapper,
    private val tariffBannerFeatureInteractor: TariffBannerFeatureInteractor,
    private val tariffDeploymentInteractor: TariffDeploymentInteractor,
    private val infoBlockInteractor: InfoBlockInteractor
) {
    // The four sources are built here and subscribed together by Single.zip, so they load at the
    // same time, and a failure in any one fails the whole load with no partial result.
    // selectedTariffId is only passed through to the mapper, which decides how the selection is
    // shown.
    fun loadTariffList(selectedTariffId: String): Single<LoadTariffData> {
        val getAllTariffsSingle: Single<List<Tariff>> = repository.get().getTariffList()
        // Banners are loaded first, and their feature list then decides which banner feature to
        // show (see loadBannersWithFeature), so this Single yields both together.
        val loadBanner: Single<Pair<TariffBanners, Optional<TariffBannerFeature>>> =
            loadBannersWithFeature(bannersRepository.get().getBanners())
        // Optional because there may be no stored hash; the mapper gets it as bannerFeatureHash.
        val getCurrentFeaturesHashSingle: Single<Optional<Int>> = featureRepository.get().getCurrentFeaturesHash()
        val getInfoBlock: Single<Optional<InfoBlock>> = infoBlockInteractor.getInfoBlock(InfoBlockScreen.TARIFF)

        // Загружается весь список тарифов
        // ВК-подкладка
        return Single.zip(
            getAllTariffsSingle,
            loadBanner,
            getCurrentFeaturesHashSingle,
            getInfoBlock,
        ) { tariffList, banner, currentHash, vkBanner ->
            buildLoadTariffData(tariffList, banner.first, selectedTariffId, currentHash, banner.second, vkBanner)
        }
    }

    // Same assembly as loadTariffList, but the list comes back from the prolong request itself,
    // and the prolonged tariff's id is used as the selection so the screen stays on it.
    fun prolongTariff(tariffId: String): Single<LoadTariffData> {
        // The request body is a JSON object with autoprolongation set to true; the repository's
        // response takes the place of a separate list fetch.
        val prolongTariffList: Single<List<Tariff>> = repository.get().prolongTariff(
            tariffId,
            JSONObject().put("autoprolongation", true)
        )
        val loadBanner: Single<Pair<TariffBanners, Optional<TariffBannerFeature>>> =
            loadBannersWithFeature(bannersRepository.get().getBanners())
        val getCurrentFeaturesHashSingle: Single<Optional<Int>> = featureRepository.get().getCurrentFeaturesHash()
        val getInfoBlock: Single<Optional<InfoBlock>> = infoBlockInteractor.getInfoBlock(InfoBlockScreen.TARIFF)

        // Продление текущего тарифа
        return Single.zip(
            prolongTariffList,
            loadBanner,
            getCurrentFeaturesHashSingle,
            getInfoBlock
        ) { tariffList, banner, currentHash, vkBanner ->
            buildLoadTariffData(tariffList, banner.first, tariffId, currentHash, banner.second, vkBanner)
        }
    }

    // Order matters: the banner feature hash (only when the flag is set), the tariff repository
    // and the banner repository are cleared one after another, and only after the last Completable
    // finishes is the reload Single subscribed. The reload passes an empty selected id instead of
    // any earlier selection.
    fun refreshTariffList(isNeedClearBannerHash: Boolean): Single<LoadTariffData> {
        return clearBannerHashIfNeeded(isNeedClearBannerHash)
            .andThen(repository.get().clear())
            .andThen(bannersRepository.get().clear())
            .andThen(loadTariffList(""))
    }

    // When the banners carry no tariffFeatures (null), an empty list is passed to
    // TariffBannerFeatureInteractor. Each feature is converted with the action-type mapper first.
    // The chosen Optional feature is then paired with the same banners object so that
    // buildLoadTariffData gets both.
    private fun loadBannersWithFeature(
        bannersSingle: Single<TariffBanners>
    ): Single<Pair<TariffBanners, Optional<TariffBannerFeature>>> =
        bannersSingle.flatMap { banners ->
            tariffBannerFeatureInteractor.getBannerFeature(
                banners.tariffFeatures?.map { it.toTariffBannerFeature(actionTypeMapper) } ?: emptyList()
            ).map { banners to it }
        }

    // tariffId may be null and goes to the repository unchanged; the onboarding mapper turns the
    // tariff into an Optional.
    fun getTariffOnboardingData(tariffId: String?): Single<Optional<OnboardingData>> {
        return repository.get().getTariff(tariffId).map(tariffOnboardingDataMapper::apply)
    }

    // Comes from the banners, not the tariff: when the banners have no tariffChange block, the
    // result is an empty Optional rather than an error.
    fun getInitTariffOnboardingData(): Single<Optional<OnboardingData>> {
        return bannersRepository.get().getBanners().map { banner ->
            banner.tariffChange?.let { Optional(tariffBannerChangeOnboardingDataMapper.map(it)) } ?: Optional(null)
        }
    }

    // The repository returns a preview/error pair. Only the preview is kept here, so a failed
    // preview reaches the caller as an empty Optional and not as an error. The overload below
    // throws instead.
    fun getPreviewTariff(
        tariffId: String?,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        choiceActionType: Int?,
        isTrial: Boolean
    ): Single<Optional<TariffPreview>> {
        // The first TariffRequest argument is positional (choiceActionType); sourceType is not set
        // here, unlike in the detailed overload.
        return repository.get().getPreviewTariff(
            tariffId,
            TariffRequest(
                choiceActionType,
                list = benefitListToRequestMapper.map(existsBenefits),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                isTrial = isTrial
            )
        ).map { Optional(it.first) }
    }

    // Chains the Optional-returning getPreviewTariff, so an empty preview goes into the onboarding
    // mapper as an empty Optional.
    fun getPreviewTariffOnboardingData(
        tariffId: String?,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        choiceActionType: Int?,
        isTrial: Boolean
    ): Single<Optional<OnboardingData>> {
        return getPreviewTariff(tariffId, existsBenefits, existsPaidFeatures, choiceActionType, isTrial)
            .map(tariffPreviewOnboardingDataMapper::apply)
    }

    // When the repository gives no preview, the paired error is thrown inside map, which turns
    // this Single into an error. On success, the preview is mapped into screen items, a button and
    // a tooltip flag.
    fun getPreviewTariff(
        hasDeffer: Boolean,
        downgradeAvailable: Boolean,
        existsTariff: Boolean,
        tariffId: String?,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        choiceActionType: Int?,
        sourceType: TariffSourceType,
        isTrial: Boolean
    ): Single<TariffPreviewData> {
        return repository.get().getPreviewTariff(
            tariffId,
            TariffRequest(
                choiceActionType,
                list = benefitListToRequestMapper.map(existsBenefits),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                sourceType = sourceType,
                isTrial = isTrial
            )
        ).map { (preview, error) ->
            if (preview == null) throw error!!
            // The tooltip is requested only when the alert manager still asks for it and the user
            // has no tariff yet. For example, with the alert pending and existsTariff true,
            // needTooltip is false. This method does not mark the tooltip as shown.
            val needTooltip = appAlertManagerProvider.isNeedSelectPackageInTariffTooltip() && !existsTariff
            // The trial flag passed on comes from the server's preview, not from the isTrial
            // argument sent in the request.
            tariffPreviewMapper.map(needTooltip, hasDeffer, preview.isTrial, downgradeAvailable, preview)
        }
    }

    // Same request as getPreviewTariff but without sourceType, and the result goes through the
    // check mapper; a missing preview turns into the paired error.
    fun getPreviewCheck(
        defferViewType: Boolean,
        tariffId: String?,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        choiceActionType: Int?,
        isTrial: Boolean
    ): Single<TariffPreviewData> {
        return repository.get().getPreviewTariff(
            tariffId,
            TariffRequest(
                choiceActionType,
                list = benefitListToRequestMapper.map(existsBenefits),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                isTrial = isTrial
            )
        ).map { (preview, error) ->
            if (preview == null) throw error!!
            // As in getPreviewTariff, the trial flag comes from the returned preview.
            tariffCheckMapper.map(defferViewType, preview.isTrial, preview)
        }
    }

    // The chosen category and geo metas are wrapped in Optional even when they are null, so the
    // mapper gets an empty Optional rather than a null; benefits let it relate the items to what
    // is already chosen.
    fun getCategories(
        benefits: Map<String, TariffBenefitParams>,
        categoryMeta: CategoriesItemMeta?,
        geoTypeMeta: GeoItemMeta?,
        priceSetId: String?,
        isTrial: Boolean
    ): Single<List<CategoriesItem>> {
        return repository.get()
            .getTariffCategories(priceSetId, isTrial)
            .map { categoriesMapper.apply(it, Optional(categoryMeta), Optional(geoTypeMeta), benefits) }
    }

    // Search version of getGeo: str is passed straight to the repository, and the results go
    // through the same geo mapper and wrapping of the selection.
    fun findGeo(
        str: String,
        benefits: Map<String, TariffBenefitParams>,
        categoryMeta: CategoriesItemMeta?,
        geoTypeMeta: GeoItemMeta?,
        priceSetId: String?,
        isTrial: Boolean
    ): Single<List<GeoItem>> {
        return repository.get()
            .findTariffGeoType(str, priceSetId, isTrial)
            .map { geoTypesMapper.apply(it, Optional(categoryMeta), Optional(geoTypeMeta), benefits) }
    }

    // Loads all geo types for the price set and trial mode and maps them exactly like findGeo.
    fun getGeo(
        benefits: Map<String, TariffBenefitParams>,
        categoryMeta: CategoriesItemMeta?,
        geoTypeMeta: GeoItemMeta?,
        priceSetId: String?,
        isTrial: Boolean
    ): Single<List<GeoItem>> {
        return repository.get()
            .getTariffGeoTypes(priceSetId, isTrial)
            .map { geoTypesMapper.apply(it, Optional(categoryMeta), Optional(geoTypeMeta), benefits) }
    }

    // Tariff params and the package list are fetched together; both must succeed before
    // buildTariffSelectedData resolves the benefit's ids against them.
    fun preparePackage(
        benefit: TariffBenefitParams,
        priceSetId: String?,
        isTrial: Boolean,
        isAdditionFlow: Boolean
    ): Single<TariffSelectedData> {
        // Any exception thrown by buildTariffSelectedData inside the zipper, such as a category or
        // geo type that is not found, makes the zipped Single emit an error.
        return Single.zip(
            repository.get().getTariffParams(priceSetId, isTrial),
            repository.get()
                .getTariffPackage(
                    benefit.categorySlug,
                    benefit.geoType,
                    priceSetId,
                    isTrial,
                    isAdditionFlow,
                    benefit.currentPackages,
                ),
            { tariffParams, packages ->
                buildTariffSelectedData(benefit, tariffParams, packages)
            })
    }

    fun getDeployment(
        alias: String,
        selectedData: TariffSelectedData,
        presetData: PresetData,
        isDowngradeAvailable: Boolean,
        isAdditionFlow: Boolean,
        priceSetId: String?,
        isTrial: Boolean
    ): Single<Pair<String, List<AdapterItem>>> {
        // Passes all arguments straight on; the deployment screen's list and its String come
        // wholly from TariffDeploymentInteractor.
        return tariffDeploymentInteractor.getDeployment(alias, selectedData, presetData, isDowngradeAvailable, isAdditionFlow, priceSetId, isTrial)
    }

    // After the cancel completes, the list is refreshed with the banner feature hash cleared, so
    // the feature hash, both repositories and the list are all reset in that order.
    fun cancelTariff(tariffId: String): Single<LoadTariffData> {
        return repository.get()
            .cancelTariff(tariffId)
            .andThen(refreshTariffList(true))
    }

    // Only optionSlug goes to the server; featureSlug is kept on this side and is used only to
    // build the result.
    fun addTrialFeature(tariffId: String, featureSlug: String, optionSlug: String): Single<TariffAddTrialFeatureInfo> {
        return repository.get()
            .addTrialFeature(tariffId, optionSlug)
            .map { dto ->
                dto.toAddTrialFeatureInfo(featureSlug)
            }
    }

    // Текст кнопки показывается только для фичи "store"
    private fun TariffAddTrialFeatureDto.toAddTrialFeatureInfo(featureSlug: String): TariffAddTrialFeatureInfo {
        // For example, featureSlug "store" keeps the server's buttonText, while any other slug
        // gives an empty string.
        val buttonText = if (featureSlug == "store") this.buttonText else ""
        return TariffAddTrialFeatureInfo(title, description, buttonText, featureSlug)
    }

    /**
     *  Сброс хэша фичи баннера, если это требуется
     *  @param isNeedClearBannerHash - флаг нужно ли сбрасывать хэш.
     */
    private fun clearBannerHashIfNeeded(isNeedClearBannerHash: Boolean): Completable {
        // With the flag off, an already completed Completable keeps the andThen chain in
        // refreshTariffList going without touching the stored hash.
        return if (isNeedClearBannerHash) {
            featureRepository.get().removeCurrentBannerFeatureHash()
        } else {
            Completable.complete()
        }
    }

    private fun buildLoadTariffData(
        tariffList: List<Tariff>,
        banner: TariffBanners,
        selectedTariffId: String,
        currentHash: Optional<Int>,
        bannerFeature: Optional<TariffBannerFeature>,
        vkBanner: Optional<out InfoBlock>,
    ): LoadTariffData {
        // The Optionals are passed on as they are, so the mapper decides how to handle a missing
        // hash, banner feature or info block.
        val data = TariffPrepareData(
            tariffs = tariffList,
            tariffBanners = banner,
            selectedTariffId = selectedTariffId,
            bannerFeatureHash = currentHash,
            bannerFeature = bannerFeature,
            vkBanner = vkBanner,
        )
        return tariffMapper.map(data)
    }

    // Each builder call makes a new TariffUrlBuilder from the current ApiUrlProvider, so the URLs
    // follow whatever base that provider gives at call time.
    fun buildTariffPayWalletUrl(tariffId: String) = TariffUrlBuilder(apiUrlProvider, tariffId).buildTariffWalletPaymentUrl()

    fun buildTariffB2bPayUpgradeUrl(tariffId: String) = TariffUrlBuilder(apiUrlProvider, tariffId).buildTariffB2bUpgradePaymentUrl()

    fun buildTariffPayUrl(tariffId: String, cardId: String) =
        TariffUrlBuilder(apiUrlProvider, tariffId).buildTariffPaymentUrl(cardId)

    // No tariff is involved in binding a card, so the builder gets an empty tariff id.
    fun buildTariffBindingNewPaymentCardUrl() =
        TariffUrlBuilder(apiUrlProvider, "").buildBindNewPaymentCard()

    // A regular wallet payment posts to the tariff wallet URL; the upgrade path below uses a
    // separate B2B upgrade wallet URL with the same PayWalletParams.
    fun payViaWallet(tariffId: String, walletId: String) =
        paymentsRepository.get().payViaWallet(buildTariffPayWalletUrl(tariffId), PayWalletParams(walletId))

    fun payViaWalletUpgrade(tariffId: String, walletId: String) =
        paymentsRepository.get().payViaWalletUpgrade(buildB2bUpgradeWalletUrl(tariffId), PayWalletParams(walletId))

    private fun buildB2bUpgradeWalletUrl(tariffId: String) =
        TariffUrlBuilder(apiUrlProvider, tariffId).buildTariffB2bUpgradeWalletPaymentUrl()

    // Resolves the ids stored in the selected benefit into display metas. Category and geo type
    // must exist in tariffParams: the !! throws NullPointerException otherwise. Posts and each VAS
    // option are optional: an id that matches nothing, or a VAS list that is null, leaves that
    // slot null.
    private fun buildTariffSelectedData(
        selectedBenefits: TariffBenefitParams,
        tariffParams: TariffParams,
        packages: TariffPackages,
    ): TariffSelectedData {
        val benefits = tariffParams.categories.find { it.slug == selectedBenefits.categorySlug }!!
        val region = tariffParams.geoTypes.find { it.id == selectedBenefits.geoType }!!
        // Packages are matched by limitId. For example, a limitId that none of packageIds equal
        // gives posts = null and a null posts slot.
        val posts = packages.packages.find { it.packageId == selectedBenefits.limitId }
        val premium = packages.vas.premium?.find { it.id == selectedBenefits.vasPremiumId }
        val turbo = packages.vas.turbo?.find { it.id == selectedBenefits.vasTurboId }
        val boost = packages.vas.boost?.find { it.id == selectedBenefits.vasBoostId }
        val vasSuper = packages.vas.vasSuper?.find { it.id == selectedBenefits.vasSuperId }
        // The find order (premium, turbo, boost, super) is not the argument order; the slots are
        // passed positionally as posts, boost, turbo, premium, super, so changing this order moves
        // values into other slots.
        return TariffSelectedData(
            CategoriesItemMeta(benefits.slug, benefits.title),
            GeoItemMeta(region.id, region.title),
            posts?.let { DeploymentItemMeta(it.packageId, it.size, it.cost) },
            boost?.let { DeploymentItemMeta(it.id, it.value, it.price) },
            turbo?.let { DeploymentItemMeta(it.id, it.value, it.price) },
            premium?.let { DeploymentItemMeta(it.id, it.value, it.price) },
            vasSuper?.let { DeploymentItemMeta(it.id, it.value, it.price) },
            benefitId = selectedBenefits.userBenefitId
        )
    }

    // Loads the full payment sheet with "wallet" preselected, default button, empty phone and
    // description, not compact or expanded, and keeps only the chosen payment type.
    fun getWalletPaymentType(): Single<VasPaymentTypeMeta> {
        return loadPaymentsMethods(
            false,
            "wallet",
            PaymentSheetButton(),
            "",
            false,
            "",
        ).map { it.selectedPaymentType }
    }

    // The new-card label is loaded first because the methods mapper needs it; the methods request
    // starts only after the text arrives. The mapper gets an empty list and two fixed false flags
    // in addition to the caller's values.
    fun loadPaymentsMethods(
        isCompactType: Boolean,
        selectedPaymentTypeId: String,
        button: PaymentSheetButton,
        phoneNumber: String,
        isPaymentTypesExpanded: Boolean,
        description: String,
    ): Single<PaymentsMethodsResultData> {
        // isCompactType picks which new-card text is loaded and is also passed to the result
        // mapper.
        return textRepositoryProvider.loadNewCardText(isCompactType)
            .flatMap { newCardText ->
                loadVasPaymentMethods(
                    selectedPaymentTypeId,
                    phoneNumber,
                    newCardText,
                    isPaymentTypesExpanded
                ).map { payments ->
                    paymentsMethodsResultDataMapper.map(
                        payments,
                        emptyList(),
                        isCompactType,
                        false,
                        false,
                        button,
                        description
                    )
                }
            }
    }

    private fun loadVasPaymentMethods(
        selectedPaymentTypeId: String,
        phoneNumber: String,
        newCardText: String,
        isPaymentTypesExpanded: Boolean,
    ): Single<List<AdapterItem>> {
        // Payment methods are always requested for the "tariff" context; the selected type, phone,
        // card text and expansion only affect how VasPaymentsMapper builds the items.
        return paymentsMethodRepository.get()
            .getPaymentsMethods("tariff")
            .map { items ->
                vasPaymentsMapper.map(
                    items,
                    selectedPaymentTypeId,
                    phoneNumber,
                    newCardText,
                    isPaymentTypesExpanded
                )
            }
    }

    // Result of getPreviewPackage; items may be null, while tooltipPosition has no default and
    // must always be given.
    class PackagePreviewData(
        val items: List<AdapterItem>? = null,
        val tooltipPosition: Int
    )

    // Shared result of the detailed getPreviewTariff and getPreviewCheck; the defaults give no
    // items, an empty button and no tooltip.
    class TariffPreviewData(
        val items: List<AdapterItem>? = null,
        val button: PaymentSheetButton = PaymentSheetButton(),
        val needTooltip: Boolean = false
    )

    class TariffPreviewExtended(
        val tariffPreview: TariffPreview,
        val button: PaymentSheetButton = PaymentSheetButton()
    )

    // Category and geo type must already be chosen: the !! below throws while the method is
    // called, before any Single is returned, not as a Single error. The benefit mapper is given
    // selectedData as well, so the chosen package is included in the request list.
    fun getPreviewPackage(
        availableTooltip: Boolean,
        enableChangeParams: Boolean,
        tariffId: String?,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        selectedData: TariffSelectedData,
        isTrial: Boolean
    ): Single<PackagePreviewData> {
        val category = selectedData.category!!
        val geoType = selectedData.geoType!!
        return repository.get()
            .getPreviewPackageTariff(
                tariffId,
                TariffRequest(
                    categorySlugId = category.slug,
                    geoType = geoType.id,
                    list = benefitListToRequestMapper.map(existsBenefits, selectedData),
                    paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                    isTrial = isTrial,
                    cardId = ""
                )
            )
            .map { (preview, error) ->
                if (preview == null) throw error!!
                // The VAS tooltip is offered only when the alert manager still asks for it and the
                // caller allows it.
                val tooltipAvailableFlow =
                    appAlertManagerProvider.isNeedSelectVasInTariffTooltip() && availableTooltip
                if (tooltipAvailableFlow) {
                    // The tooltip is recorded as shown here, when the preview arrives, before
                    // mapping and before any screen displays it.
                    appAlertManagerProvider.setShownSelectVasInTariffTooltip()
                }
                // The mapper gets the chosen category and geo metas, whether params may change,
                // and the tooltip flag worked out above; a missing preview never gets here because
                // the paired error was thrown.
                tariffPackagePreviewMapper.apply(
                    category,
                    geoType,
                    enableChangeParams,
                    tooltipAvailableFlow,
                    preview
                )
            }
    }
}
