/*
 * Turns the messenger's navigation requests into app screens, router actions and a call broadcast.
 * Some methods build an Intent and start it on the given Context. Others hand an action to the
 * injected YAppRouter, and one builds a SoldHelper from the injected repositories. Chat-layer
 * product, user and image models are converted to legacy or data-layer models before being passed
 * on. The class keeps no mutable state, so each method call is independent and calls may come in
 * any order.
 */
package com.selmetec.youla.features.messenger.intent

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.analytics.AdAnalytics
import com.selmetec.youla.appactions.BuyFromChatAction
import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.abuse.presentation.ComplainUserIntent
import com.selmetec.youla.features.admin.AdminIntent
import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.sold.SoldHelper
import com.selmetec.youla.features.product.sold.SoldRepository
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.messenger.util.ChatLegacyModelsConverter
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallOutgoing
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.app_alert.rate.Rater
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.review.getAddReviewIntent
import com.selmetec.youla.review.presentation.AddReviewInitData
import com.selmetec.youla.review.presentation.AddReviewMode
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.utils.LegacyModelsConverter
import com.selmetec.youla.utils.ktx.isExpressDealToggled
import com.selmetec.youla.webview.WebViewIntent
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

/**
 * Opens app screens and actions requested from the messenger.
 */
@StabilityInferred(parameters = 0)
class MessengerActivityRunnerImpl @Inject constructor(
    private val appRouter: YAppRouter,
    private val messengerApi: MessengerApi,
    private val productsRepository: ProductsRepository,
    private val schedulersFactory: SchedulersFactory,
    private val adAnalytics: AdAnalytics,
    private val soldRepository: SoldRepository,
    private val supportHelper: SupportHelper,
    private val intentProvider: MarketIntentProvider,
    private val raterProvider: Provider<Rater>
) : MessengerActivityRunner {

    /**
     * Starts the add-review screen in SELL_MODE for a result, which comes back to baseActivity
     * under requstCode. A missing user name or avatar becomes an empty string. The product goes
     * through ChatLegacyModelsConverter.
     */
    override fun addReviewAndUnpublish(
        baseActivity: BaseActivity,
        chatId: String,
        product: ProductEntity,
        userToReview: UserEntity,
        chatOwnerId: String,
        requstCode: Int
    ) {
        baseActivity.startActivityForResult(
            getAddReviewIntent(
                baseActivity,
                AddReviewInitData(
                    userName = userToReview.name ?: "",
                    avatar = userToReview.image?.url ?: "",
                    userId = userToReview.id,
                    productOwnerId = chatOwnerId,
                    product = with(ChatLegacyModelsConverter) { product.toLegacy() },
                    mode = AddReviewMode.SELL_MODE,
                    sourceScreen = SourceScreen.CHAT.label,
                )
            ),
            requstCode
        )
    }

    /**
     * Routes through the app router with a reduced product that carries only id, discounted price
     * and promotion type, built by toProductEntity below.
     */
    override fun buy(context: Context, productEntity: ProductEntity, ownerId: String) {
        appRouter.handleAction(BuyFromChatAction(productEntity.toProductEntity()))
    }

    override fun openAdmin(context: Context) {
        AdminIntent().execute(context)
    }

    override fun openAppDefaultSettings(context: Context) {
        AppSettingsIntent.createDefault().execute(context)
    }

    override fun openAppFsiSettings(context: Context) {
        AppSettingsIntent.createFsi().execute(context)
    }

    /**
     * The Source marks the chat as opened from a chat-list item, with its third argument passed as
     * null.
     */
    override fun openChat(context: Context, chatEntity: ChatEntity) {
        ChatIntent.newBuilder()
            .setChatEntity(chatEntity)
            .setSource(Source(Source.Screen.CHAT_LIST, Source.Control.CHAT_ITEM, null))
            .build()
            .execute(context)
    }

    override fun openComplainUser(
        context: Context,
        currentSource: Source?,
        productId: String,
        userId: String
    ) {
        ComplainUserIntent(userId = userId, productId = productId, previousSource = currentSource).execute(context)
    }

    /**
     * Builds bare Dispute and OrderEntity objects that hold only their ids, so the dispute history
     * screen is given just these identifiers. The order's local type is "sell" when isSeller is
     * true and "buy" otherwise.
     */
    override fun openDispute(context: Context, isSeller: Boolean, disputeId: String, orderId: String) {
        val dispute = Dispute()
        dispute.id = disputeId

        val orderEntity = OrderEntity()
        orderEntity.id = orderId
        orderEntity.setLocal_type(if (isSeller) "sell" else "buy")

        // The extra keys here are literal strings rather than shared constants. The
        // "DisputeHistoryActivityFromKey" extra is always "from_chat" on this path.
        context.startActivity(
            Intent(context, DisputeHistoryActivity::class.java)
                .putExtra("dispute_extra_key", dispute)
                .putExtra(
                    "DisputeHistoryActivityFromKey",
                    "from_chat"
                )
                .putExtra("order_entity_extra_key", orderEntity)
        )
    }

    /**
     * The browser intent is looked up for this app's own package name. When none is returned, no
     * screen opens and the failure is only logged through Timber, so the caller gets no signal.
     */
    override fun openMarket(context: Context) {
        val marketActivityIntent = intentProvider.getBrowserIntent(context.packageName)
        if (marketActivityIntent != null) {
            context.startActivity(marketActivityIntent)
        } else {
            Timber.e(Exception("trying to open market without browser"))
        }
    }

    /**
     * Images are converted one by one with map, which keeps their order, so position still points
     * at the same image in the converted list. The last argument is passed as null.
     */
    override fun openPhotoWatch(context: Context, position: Int, images: List<ImageEntity>) {
        PhotoWatchActivity.showPhotos(
            context,
            images.map { LegacyModelsConverter.convert(it) },
            position,
            null
        )
    }

    /**
     * Uses the same reduced product conversion as buy. The Source records that the product card
     * was tapped inside a chat.
     */
    override fun openProduct(context: Context, product: ProductEntity, ownerId: String) {
        appRouter.handleAction(
            ProductAction(
                product.toProductEntity(),
                Source(Source.Screen.CHAT, Source.Control.PRODUCT_CARD)
            )
        )
    }

    /**
     * Unlike addReviewAndUnpublish, this starts the review screen in REVIEW_MODE without waiting
     * for a result. It also passes chatId and messageId so the review is tied to a specific
     * message. Missing name or avatar again become empty strings.
     */
    override fun openReview(
        context: Context,
        chatId: String,
        messageId: String,
        product: ProductEntity,
        userToReview: UserEntity,
        chatOwnerId: String
    ) {
        context.startActivity(
            getAddReviewIntent(
                context,
                AddReviewInitData(
                    userName = userToReview.name ?: "",
                    avatar = userToReview.image?.url ?: "",
                    userId = userToReview.id,
                    productOwnerId = chatOwnerId,
                    product = with(ChatLegacyModelsConverter) { product.toLegacy() },
                    mode = AddReviewMode.REVIEW_MODE,
                    sourceScreen = SourceScreen.CHAT.label,
                    chatId = chatId,
                    messageId = messageId
                )
            )
        )
    }

    /**
     * A new SoldHelper is built on every call from the injected dependencies, with its third
     * argument null. raterProvider.get() is called here, so a Rater is requested only when this
     * dialog is opened. The chat id and source screen are set in apply, before preSoldProduct is
     * invoked.
     */
    override fun openSoldDialog(baseActivity: BaseActivity, product: ProductEntity, chatId: String) {
        SoldHelper(
            baseActivity,
            with(ChatLegacyModelsConverter) { product.toLegacy() },
            null,
            productsRepository,
            schedulersFactory,
            messengerApi,
            adAnalytics,
            soldRepository,
            supportHelper,
            raterProvider.get()
        )
            .apply {
                setChatId(chatId)
                setSourceScreen(SourceScreen.CHAT.label)
            }
            .preSoldProduct()
    }

    /**
     * Wraps a single user action in a YActionBuilder for the router. The action is marked local
     * and carries analytics JSON whose "source_screen" is the chat label.
     */
    override fun openUser(userId: String) {
        appRouter.handleAction(
            YActionBuilder()
                .addAction(
                    UserAction.Builder()
                        .analyticsJson(
                            JsonBuilder()
                                .append("source_screen", SourceScreen.CHAT.label)
                                .build()
                        )
                        .asLocal()
                        .id(userId)
                        .build()
                )
                .build()
        )
    }

    override fun openWebView(context: Context, url: String) {
        WebViewIntent().withURL(url).execute(context)
    }

    /**
     * Sends a broadcast rather than starting an activity, so the outgoing call is handled by
     * whatever receives that intent.
     */
    override fun startCall(
        context: Context,
        withVideo: Boolean,
        product: ProductEntity,
        previousSource: Source,
        ownerId: String,
        sourceScreen: String,
        user: UserEntity,
        messageId: String?,
        phone: String?
    ) {
        // The caller is built from user. Video counts as available only if the user's settings
        // exist and enable p2p video; null settings give false. A null name becomes an empty
        // string, while the image URL and phone may stay null. The product owner comes from
        // ownerId, and firePromoOn reflects whether the product's fire-promo state has express
        // deal toggled.
        context.sendBroadcast(
            createP2pReceiverIntentForCallOutgoing(
                withVideo = withVideo,
                p2p = P2p(
                    isVideoAvailable = user.settings?.p2pVideoCallEnabled ?: false,
                    caller = P2p.Caller(user.id, user.name ?: "", user.image?.url, phone),
                    product = P2p.Product(
                        owner = P2p.Product.Owner(ownerId),
                        id = product.id,
                        name = product.name,
                        image = product.firstImageUrl
                    ),
                    isP2pCallRatingNeeded = product.isP2pRatingNeeded
                ),
                firePromoOn = product.firePromoState.isExpressDealToggled(),
                previousSource = previousSource,
                sourceScreen = sourceScreen,
                messageId = messageId
            )
        )
    }

    /**
     * Copies only discountedPrice, id and promotionType into a freshly constructed data-layer
     * ProductEntity. Every other field keeps whatever the no-argument constructor sets, so the
     * receivers of this object get only these three values from the chat product.
     */
    private fun ProductEntity.toProductEntity(): com.selmetec.youla.data.model.product.ProductEntity {
        val productEntity = com.selmetec.youla.data.model.product.ProductEntity()
        productEntity.discountedPrice = discountedPrice
        productEntity.setId(id)
        productEntity.setPromotionType(promotionType)
        return productEntity
    }
}
