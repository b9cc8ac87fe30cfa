/*
 * Defines the navigation contract for the messenger. Each method opens a screen or starts an
 * action from a chat. It takes the Context or activity used to launch it, along with the chat,
 * product and user entities the target needs.
 */
package com.selmetec.youla.messenger.intent

import android.content.Context
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.presentation.activity.BaseActivity

interface MessengerActivityRunner {
    fun openMarket(context: Context)

    fun openChat(context: Context, chatEntity: ChatEntity)

    fun openProduct(context: Context, product: ProductEntity, ownerId: String)

    fun buy(context: Context, productEntity: ProductEntity, ownerId: String)

    fun openPhotoWatch(context: Context, position: Int, images: List<ImageEntity>)

    fun openWebView(context: Context, url: String)

    /**
     * messageId and phone are nullable, so a call can be started without either.
     */
    fun startCall(
            context: Context,
            withVideo: Boolean,
            product: ProductEntity,
            previousSource: Source,
            ownerId: String,
            sourceScreen: String,
            user: UserEntity,
            messageId: String?,
            phone: String?
    )

    /**
     * This is the only method with no Context or activity parameter, so the caller hands over
     * nothing to launch from.
     */
    fun openUser(userId: String)

    fun openReview(context: Context, chatId: String, messageId: String, product: ProductEntity,
                   user: UserEntity, chatOwnerId: String)

    /**
     * Like openSoldDialog, this takes a BaseActivity rather than a plain Context; requstCode is
     * passed through as given.
     */
    fun addReviewAndUnpublish(baseActivity: BaseActivity, chatId: String, product: ProductEntity,
                              userToReview: UserEntity, chatOwnerId: String, requstCode: Int)

    fun openSoldDialog(baseActivity: BaseActivity, product: ProductEntity, chatId: String)

    fun openComplainUser(context: Context, currentSource: Source?, productId: String,
                         userId: String)

    fun openAdmin(context: Context)

    fun openDispute(context: Context, isSeller: Boolean, disputeId: String, orderId: String)

    fun openAppFsiSettings(context: Context)

    fun openAppDefaultSettings(context: Context)
}
