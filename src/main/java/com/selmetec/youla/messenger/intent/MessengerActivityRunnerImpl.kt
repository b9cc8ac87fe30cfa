/*
 * Carries out the messenger's navigation and call requests by turning messenger-side entities into
 * app-wide models and handing them off. There are three routes: actions given to YAppRouter (buy,
 * order, product, user), intents or activities started directly from the given Context, and a
 * broadcast for outgoing calls. The class keeps no state of its own beyond its injected
 * dependencies, so the methods can be called in any order and do not depend on one another.
 * Messenger ProductEntity and UserEntity values reach legacy code either through the private
 * convert helper or through LegacyModelsConverter.
 */
package com.selmetec.youla.messenger.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.BuyFromChatAction
import com.selmetec.youla.actions.OrderAction
import com.selmetec.youla.actions.ProductAction
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.dispute_history.DisputeHistoryActivity
import com.selmetec.youla.activities.photo.PhotoWatchActivity
import com.selmetec.youla.analitycs.JsonBuilder
import com.selmetec.youla.analitycs.SoldAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.intent.AdminIntent
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.intent.ComplainUserIntent
import com.selmetec.youla.intent.GooglePlayIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallOutgoing
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.repository.sold.SoldRepository
import com.selmetec.youla.util.LegacyModelsConverter
import com.selmetec.youla.utils.ReviewHelper
import com.selmetec.youla.utils.SoldHelper
import com.selmetec.youla.utils.ktx.isExpressDealToggled
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.support.SupportLinkProvider

import javax.inject.Inject

/**
 * Apart from appRouter, every injected dependency is used only to build the SoldHelper in
 * openSoldDialog.
 */
class MessengerActivityRunnerImpl @Inject constructor(
        private val appRouter: YAppRouter,
        private val messengerApi: MessengerApi,
        private val productsRepository: ProductsRepository,
        private val schedulersFactory: SchedulersFactory,
        private val soldAnalytics: SoldAnalytics,
        private val soldRepository: SoldRepository,
        private val supportLinkProvider: SupportLinkProvider
) : MessengerActivityRunner {

    override fun buy(context: Context, productEntity: ProductEntity, ownerId: String, bargainId: String?) {
        // The product given to the router carries only id, discountedPrice and promotionType from
        // the messenger entity, and bargainId may be null.
        appRouter.handleAction(BuyFromChatAction(convert(productEntity, ownerId), bargainId))
    }

    override fun openAdmin(context: Context) {
        AdminIntent().execute(context)
    }

    override fun openChat(context: Context, chatEntity: ChatEntity) {
        // The source is always recorded as the chat list's chat item, whatever screen actually
        // called this method.
        val source = Source(Source.Screen.CHAT_LIST, Source.Control.CHAT_ITEM, null)
        ChatIntent.newBuilder()
                .setChatEntity(chatEntity)
                .setSource(source)
                .build()
                .execute(context)
    }

    override fun openComplainUser(context: Context, userId: String) {
        ComplainUserIntent(userId).execute(context)
    }

    /** @param orderId - order_entity_extra_key **/
    override fun openDispute(context: Context, isSeller: Boolean, disputeId: String, orderId: String) {
        // The Dispute and OrderEntity are bare stubs that hold only their ids, plus the order's
        // side.
        val dispute = Dispute()
        dispute.id = disputeId

        val orderEntity = OrderEntity()
        orderEntity.id = orderId
        // isSeller = true gives local_type "sell", and false gives "buy".
        orderEntity.local_type = if (isSeller) "sell" else "buy"

        // The extra keys are plain string literals, so renaming one means matching it wherever
        // that extra is read.
        context.startActivity(Intent(context, DisputeHistoryActivity::class.java)
                .putExtra("dispute_extra_key", dispute)
                .putExtra("DisputeHistoryActivityFromKey", "from_chat")
                .putExtra("order_entity_extra_key", orderEntity))
    }

    override fun openGooglePlay(context: Context) {
        GooglePlayIntent().execute(context)
    }

    override fun openOrder(context: Context, isSeller: Boolean, orderId: String) {
        val orderEntity = OrderEntity()
        orderEntity.id = orderId
        orderEntity.local_type = if (isSeller) "sell" else "buy"
        // This builds the same kind of order stub as openDispute but sends it through the router
        // rather than starting an activity directly.
        appRouter.handleAction(OrderAction(orderEntity))
    }

    override fun openPhotoWatch(context: Context, position: Int, images: List<ImageEntity>) {
        // Each image is converted on its own and the list keeps its order, so position still
        // indexes the same image.
        PhotoWatchActivity.showPhotos(context, images.map { LegacyModelsConverter.convert(it) }, position, null)
    }

    override fun openProduct(context: Context, product: ProductEntity, ownerId: String) {
        appRouter.handleAction(ProductAction(convert(product, ownerId), 12))
    }

    override fun openReview(context: Context, chatId: String, messageId: String, productId: String, user: UserEntity) {
        context.startActivity(ReviewHelper().prepareReviewIntent(context, chatId, messageId, productId,
                LegacyModelsConverter.convert(user), 2))
    }

    override fun openSoldDialog(baseActivity: BaseActivity, product: ProductEntity, chatId: String) {
        // The sold flow runs on the legacy product model, so the messenger entity is converted
        // first.
        val featureProduct = LegacyModelsConverter.convert(product)

        val helper = SoldHelper(baseActivity,
                featureProduct,
                null,
                productsRepository,
                schedulersFactory,
                messengerApi,
                soldAnalytics,
                soldRepository,
                supportLinkProvider)

        // chatId and sourceScreen are set before preSoldProduct is called, so keep this order if
        // that call reads them.
        helper.chatId = chatId
        helper.sourceScreen = SourceScreen.CHAT.label
        helper.preSoldProduct()
    }

    override fun openUser(userId: String) {
        // The user action is marked local and tagged with the chat screen as its analytics source,
        // then wrapped in a YActionBuilder for the router.
        val build = YActionBuilder()
                .addAction(UserAction.Builder()
                        .analyticsJson(JsonBuilder().append("source_screen", SourceScreen.CHAT.label).build())
                        .asLocal().id(userId).build())
                .build()
        appRouter.handleAction(build)
    }

    override fun startCall(
        context: Context, withVideo: Boolean, product: ProductEntity, previousSource: Source,
        ownerId: String, sourceScreen: String, user: UserEntity, messageId: String?, phone: String?
    ) {

        // The call is started by a broadcast rather than an activity, and withVideo sets whether
        // outgoing media is on.
        context.sendBroadcast(createP2pReceiverIntentForCallOutgoing(
            isMediaOutgoing = withVideo,
            p2p = P2p(
                isVideoAvailable = user.settings?.p2pVideoCallEnabled ?: false,
                caller = P2p.Caller(
                    id = user.id,
                    name = user.name.orEmpty(),
                    image = user.image?.url,
                    phone = phone
                ),
                product = P2p.Product(
                    owner = P2p.Product.Owner(ownerId),
                    id = product.id,
                    name = product.name,
                    image = product.firstImageUrl
                ),
                isP2pCallRatingNeeded = product.isP2pRatingNeeded
            ),
            isExpressDealCall = product.firePromoState.isExpressDealToggled(),
            previousSource = previousSource,
            sourceScreen = sourceScreen,
            messageId = messageId
        ))
    }

    override fun openWebView(context: Context, url: String) {
        WebViewIntent().withURL(url).execute(context)
    }

    /**
     * Only three fields are copied across, and every other field keeps the default of the legacy
     * entity's no-argument constructor.
     */
    private fun convert(productEntity: ProductEntity, ownerId: String): com.selmetec.youla.models.entity.ProductEntity =
            com.selmetec.youla.models.entity.ProductEntity().apply {
                discountedPrice = productEntity.discountedPrice
                id = productEntity.id
                promotionType = productEntity.promotionType
            }
}
