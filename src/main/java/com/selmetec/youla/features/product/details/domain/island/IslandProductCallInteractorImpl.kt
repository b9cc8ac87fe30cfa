/*
 * Works out what should happen when a user presses the call button on a product, and returns the
 * outcome as a ProductCallResult in an RxJava Single. The public call loads the product from the
 * cached repository and logs the press. Guests get a login intent that repeats the call
 * afterwards. Authorised users first pass a suspect check, then a fixed-priority chain over the
 * product's call settings. Phone-based results need a formatted number, and the owner's raw phone
 * is requested only when the known number formats to nothing. Dialog texts come from the resource
 * provider, and the disabled-calls dialog also reads a cached A/B config.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.UserContactsAnalytics
import com.selmetec.youla.appactions.P2pAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserContactsInteractor
import com.selmetec.youla.domain.utils.PhoneNumberFormatter
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.product.details.presentation.CallsSettings
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductCallInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.product.island.domain.model.CallInfo
import com.selmetec.youla.product.island.domain.model.ProductCallResult
import com.selmetec.youla.utils.ktx.isMeBlackListed
import com.selmetec.youla.utils.ktx.isOwnerBlackListed
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Every collaborator comes through the injected constructor and all fields are read-only, so the
 * class holds no mutable state between calls.
 */
class IslandProductCallInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val loginIntentFactory: LoginIntentFactory,
    private val userSuspectCheckInteractor: UserSuspectCheckInteractor,
    @ApplicationContext val context: Context,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val userContactsInteractor: UserContactsInteractor,
    private val userContactsAnalytics: UserContactsAnalytics,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider,
    private val locale: Locale,
    private val islandProductExternalAnalytics: IslandProductExternalAnalytics
) : IslandProductCallInteractor {

    /**
     * No argument is checked here; all of them pass to callForProduct. That method takes them in a
     * different order (prevSource first, categoryId after isOwner), so keep names and positions
     * matched when editing either signature.
     */
    override fun call(
        productId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        action: Action?,
        analyticsIdsString: String?,
        prevSource: Source,
        categoryId: String,
        subCategoryId: String,
        isOwner: Boolean
    ): Single<ProductCallResult> {
        return productsCachedRepository.getProductEntity(productId)
            .callForProduct(
                prevSource,
                analyticsIdsBox,
                isOwner,
                categoryId,
                subCategoryId,
                analyticsIdsString,
                action
            )
    }

    private fun Single<ProductEntity>.callForProduct(
        prevSource: Source,
        analyticsIdsBox: AnalyticsIdsBox?,
        isOwner: Boolean,
        categoryId: String,
        subcategoryId: String,
        analyticsIdsString: String?,
        action: Action?
    ): Single<ProductCallResult> = flatMap { product ->
        islandProductExternalAnalytics.sendPressCallButton(product.id, isOwner)
        // The press-call-button event above fires for guests as well. Only authorised users also
        // get the seller-call event and the suspect check.
        if (currentUserInfoProvider.isAuthorised()) {
            islandProductExternalAnalytics.sendPressSellerCall(
                product,
                categoryId,
                subcategoryId,
                false,
                "",
                analyticsIdsBox,
                analyticsIdsString,
                action,
                prevSource
            )
            // Any RequiredVerifyType other than NONE ends the flow in verifyRequiredType, before
            // blacklists or call settings are looked at.
            userSuspectCheckInteractor.isUserSuspect(context, product.owner, SuspectAction.CALL)
                .verifyRequiredType(product, isOwner)
        } else {
            // Unauthorised user: ask to log in, then repeat the call action
            val extractedAnalyticsIds = analyticsIdsBox?.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT) ?: JSONObject()
            // The login action repeats calling this product after login. searchId falls back to an
            // empty string and the analytics ids to an empty JSONObject when the box is null.
            val loginAction = YActionBuilder()
                .needCallProductAction(product, prevSource)
                .withSearchId(analyticsIdsBox?.searchId.orEmpty())
                .withAnalyticsIds(extractedAnalyticsIds)
                .build()
            val intent = loginIntentFactory.createLoginIntent(loginAction, SourceScreen.PRESS_CALL)
            Single.just(ProductCallResult.NeedAuth(intent))
        }
    }

    private fun Single<RequiredVerifyType>.verifyRequiredType(
        product: ProductEntity,
        isOwner: Boolean
    ): Single<ProductCallResult> = flatMap { requiredVerifyType ->
        if (requiredVerifyType != RequiredVerifyType.NONE) {
            Single.just(ProductCallResult.UserSuspect(requiredVerifyType))
        } else {
            val callsSettings = CallsSettings(product)
            val productId = callsSettings.productId
            // If the owner has no settings this is false, which sends the fall-through case to the
            // Disabled dialog rather than the error.
            val callForMeActive = product.owner.settings?.isDisplayPhone ?: false
            // The P2P action is built before any branch is chosen, so it exists even for branches
            // that ignore it.
            val action = buildP2pAction(callsSettings)

            when {
                callsSettings.callsDisabledDialogInfo != null ->
                    disabledDialogResult(callsSettings.callsDisabledDialogInfo!!, product)
                product.isOwnerBlackListed() -> Single.just(ProductCallResult.Blacklisted(resourceProvider.getString(R.string.cant_call_you_blacklisted)))
                product.isMeBlackListed() -> Single.just(ProductCallResult.Blacklisted(resourceProvider.getString(R.string.cant_call_user_blacklisted)))
                callsSettings.isSeveralCallsTypeEnabled -> severalCallsResult(callsSettings, productId, isOwner, product, action)
                callsSettings.p2pCallsAllowed -> Single.just(ProductCallResult.CanP2P(action))
                callsSettings.systemCallsAllowed -> mobileCallResult(callsSettings, productId, isOwner, product)
                // Disabled is returned only when the owner hides the phone. If the phone is shown
                // but neither P2P nor system calls are allowed, control reaches the error Single.
                !callForMeActive -> {
                    val title = resourceProvider.getString(R.string.this_user_deprecate_calls)
                    val message = resourceProvider.getString(R.string.you_can_write_message)
                    Single.just(ProductCallResult.Disabled(title, message))
                }
                else -> Single.error(IllegalStateException("Can not do call!"))
            }
        }
    }

    private fun mobileCallResult(
        callsSettings: CallsSettings,
        productId: String,
        isOwner: Boolean,
        product: ProductEntity
    ): Single<ProductCallResult> {
        return resolvePhone(
            callsSettings.phone.orEmpty(),
            callsSettings.userId,
            productId,
            isOwner
        )
            .map<ProductCallResult> { callInfo -> ProductCallResult.CanMobile(callInfo, buildCallInfo(product, callInfo), product) }
            .onErrorReturn { ProductCallResult.UserPhoneError() }
    }

    private fun severalCallsResult(
        callsSettings: CallsSettings,
        productId: String,
        isOwner: Boolean,
        product: ProductEntity,
        action: Action
    ): Single<ProductCallResult> {
        return resolvePhone(
            callsSettings.phone.orEmpty(),
            callsSettings.userId,
            productId,
            isOwner
        )
            .map<ProductCallResult> { callInfo -> ProductCallResult.HasSeveral(product, action, callInfo, buildCallInfo(product, callInfo)) }
            .onErrorReturn {
                Timber.e(it)
                ProductCallResult.CanP2P(action)
            }
    }

    // Uses the known phone if it can be formatted, otherwise requests the owner's raw phone
    private fun resolvePhone(
        phone: String,
        productOwnerId: String,
        productId: String,
        isOwner: Boolean
    ): Single<String> {
        // defer runs the formatting and branch choice on each subscription, not when resolvePhone
        // is called.
        return Single.defer {
            val formattedPhone = phoneNumberFormatter.format(phone)
            // When the formatter gives null or empty, the owner's raw phone is fetched by
            // productOwnerId and formatted. A usable number skips the network request.
            if (formattedPhone.isNullOrEmpty()) {
                userContactsInteractor.getUserPhoneRaw(productOwnerId).map { phoneNumberFormatter.format(it) }
                    .doOnSubscribe {
                        userContactsAnalytics.userContactsRequest(
                            buildSource(productId, isOwner),
                            productId,
                            null
                        )
                    }
            } else {
                Single.just(formattedPhone)
            }
        }
    }

    private fun disabledDialogResult(
        callsDisabledDialogInfo: CallsDisabledDialogInfo,
        product: ProductEntity
    ): Single<ProductCallResult> = if (callsDisabledDialogInfo.isExpired()) {
        Single.just(ProductCallResult.NeedReload())
    } else {
        // Respond mode needs both the cached A/B flag and the product's job-respond flag. When on,
        // the title and OK button switch to respond texts; otherwise the dialog's own title and
        // the call-button text are used.
        val isRespond = abConfigProvider.provideAbTestConfigCached().isVacanciesRespondOnCall && product.isJobRespondAvailable
        // The schedule text is formatted with the injected Locale.
        val callInfo = callsDisabledDialogInfo.getStringForShow(locale)
        val sendMessageAction = resourceProvider.getString(R.string.text_write_in_chat)
        val title = if (isRespond) resourceProvider.getString(R.string.call_later_or_send_respond) else callsDisabledDialogInfo.title
        val okButtonTitle = if (isRespond) resourceProvider.getString(R.string.send_respond) else resourceProvider.getString(R.string.call_caller_user)
        Single.just(ProductCallResult.RespondOrWrite(title, callInfo, okButtonTitle, sendMessageAction, isRespond))
    }

    private fun buildCallInfo(product: ProductEntity, callInfo: String): CallInfo {
        // A discount above zero selects the discount description; zero or negative uses the plain
        // one.
        val callDescription = if (product.discount > 0) {
            R.string.phone_dialog_description_discount
        } else {
            R.string.phone_dialog_description
        }
        return CallInfo(
            resourceProvider.getString(R.string.call),
            callInfo,
            resourceProvider.getString(callDescription)
        )
    }

    private fun buildP2pAction(cs: CallsSettings): Action {
        // The settings' userId fills both the caller and the product owner.
        val caller = P2p.Caller(cs.userId, cs.userName, cs.userImage, cs.phone)
        val owner = P2p.Product.Owner(cs.userId)
        val product = P2p.Product(owner, cs.productId, cs.productName, cs.productFirsImage)
        val p2p = P2p(cs.isP2pVideoCallEnabled, caller, product, cs.productEntity.isP2pRatingNeeded)
        // The P2P source is always the PRODUCT screen with CALL_BUTTON control, whatever isOwner
        // is. buildSource differs: it chooses the screen by isOwner and sets no control.
        val source = Source(Source.Screen.PRODUCT, Source.Control.CALL_BUTTON, cs.productId)

        return P2pAction(p2p, source, "product", null, cs.firePromoState)
    }

    private fun buildSource(
        productId: String,
        isOwner: Boolean
    ): Source {
        val screen = if (isOwner) Source.Screen.MY_PRODUCT else Source.Screen.PRODUCT
        return Source(screen, null, productId)
    }
}
