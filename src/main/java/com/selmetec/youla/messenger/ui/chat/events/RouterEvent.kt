/*
 * Lists the routing requests the chat screen can emit, as subclasses of a sealed class, so a when
 * over them can cover every case. Each subclass carries only its own payload: identifiers, product
 * and user entities, analytics sources, a URL or phone number, or the two popup choices.
 */
package com.selmetec.youla.messenger.ui.chat.events

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.UserEntity

sealed class RouterEvent {

    /**
     * These carry no data. They are plain classes rather than objects and do not override equals,
     * so two instances never compare equal.
     */
    class CloseScreen : RouterEvent()
    class ReopenScreen : RouterEvent()

    class OpenAdmin() : RouterEvent()

    class OpenMarket : RouterEvent()

    class OpenWebView(val url: String) : RouterEvent()

    class OpenDialer(val phone: String) : RouterEvent()

    class OpenProduct(val product: ProductEntity, val ownerId: String) : RouterEvent()


    /**
     * currentSource is nullable, so a complaint can be sent without a known source.
     */
    class OpenComplainUser(val currentSource: Source?,
                           val productId: String, val userId: String) : RouterEvent()

    class OpenUser(val userId: String) : RouterEvent()

    class Buy(val productEntity: ProductEntity, val ownerId: String) : RouterEvent()

    class OpenPhotoWatch(val position: Int, val images: List<ImageEntity>) :
        RouterEvent()

    class OpenDispute(val isSeller: Boolean, val disputeId: String, val orderId: String) : RouterEvent()

    /**
     * messageId and phone may be null; every other field is required, and the same event covers
     * both voice and video calls.
     */
    class StartCall(val withVideo: Boolean, val product: ProductEntity,
                    val previousSource: Source, val ownerId: String,
                    val sourceScreen: String,
                    val user: UserEntity, val messageId: String?, val phone: String?) : RouterEvent()

    class OpenSoldDialog(val product: ProductEntity,
                         val chatId: String) : RouterEvent()

    class OpenReview(val chatId: String, val messageId: String, val product: ProductEntity,
                     val user: UserEntity, val chatOwnerId: String) : RouterEvent()

    /**
     * Unlike OpenReview, this event takes a requestCode and no messageId.
     */
    class AddReviewAndUnpublish(val chatId: String, val product: ProductEntity,
                     val user: UserEntity, val chatOwnerId: String, val requestCode: Int) : RouterEvent()

    /**
     * Both choices are prebuilt ViewModelEvent clicks, one for the positive answer and one for the
     * negative answer.
     */
    class OpenActionReviewPopup(
            val text: String,
            val positive: ViewModelEvent.ActionReviewPopupClick,
            val negative: ViewModelEvent.ActionReviewPopupClick
    ) : RouterEvent()

    /**
     * previousSource defaults to null, so callers may omit it.
     */
    class OpenSupportMenu(
        val productId: String,
        val chatId: String,
        val profileId: String,
        val previousSource: Source? = null
    ) : RouterEvent()
}
