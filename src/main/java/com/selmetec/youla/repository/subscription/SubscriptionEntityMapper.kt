/*
 * Maps one row of a subscriptions query into a SubscriptionEntity holding one user and one
 * product. getProjection names the columns, aliasing User and Product table columns to
 * Subscriptions field names. apply reads back those same aliases, so the two lists must change
 * together. Each row always yields a single-product entity, and grouping rows by user is left to
 * the caller.
 */
package com.selmetec.youla.repository.subscription

import android.database.Cursor

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.User
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getDouble
import com.selmetec.youla.utils.ktx.getFloat
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull

import javax.inject.Inject

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class SubscriptionEntityMapper @Inject constructor() : CursorMapper<SubscriptionEntity> {

    /**
     * The aliased entries assume the query joins tables named exactly User and Product. Only the
     * first image URL column (IMAGES_URL[0]) is selected, which is why createProduct builds at
     * most one image.
     */
    override fun getProjection(): Sequence<String> =
        sequenceOf(
            Subscriptions.FIELDS.USER_ID,
            Subscriptions.FIELDS.PRODUCT_ID,
            "User.id AS ${Subscriptions.FIELDS.S_USER_ID}",
            "User.name AS ${Subscriptions.FIELDS.S_USER_NAME}",
            "User.${User.FIELDS.IMAGEURL} AS ${Subscriptions.FIELDS.S_USER_IMAGEURL}",
            "User.rating_mark AS ${Subscriptions.FIELDS.S_USER_RATING_MARK}",
            "User.rating_mark_cnt AS ${Subscriptions.FIELDS.S_USER_RATING_MARK_CNT}",
            "User.is_verified AS ${Subscriptions.FIELDS.S_USER_IS_VERIFIED}",
            "Product.id AS ${Subscriptions.FIELDS.PRODUCT_ID}",
            "Product.is_favorite AS ${Subscriptions.FIELDS.PRODUCT_IS_FAVORITE}",
            "Product.type AS ${Subscriptions.FIELDS.PRODUCT_TYPE}",
            "Product.${Product.FIELDS.BADGE_COLOR_BACKGROUND} AS ${Subscriptions.FIELDS.PRODUCT_BADGE_COLOR_BACKGROUND}",
            "Product.${Product.FIELDS.BADGE_COLOR_TEXT} AS ${Subscriptions.FIELDS.PRODUCT_BADGE_COLOR_TEXT}",
            "Product.${Product.FIELDS.BADGE_TITLE} AS ${Subscriptions.FIELDS.PRODUCT_BADGE_TITLE}",
            "Product.${Product.FIELDS.OWNER_ID} AS ${Subscriptions.FIELDS.PRODUCT_OWNER_ID}",
            "Product.name AS ${Subscriptions.FIELDS.PRODUCT_NAME}",
            "Product.price AS ${Subscriptions.FIELDS.PRODUCT_PRICE}",
            "Product.distance AS ${Subscriptions.FIELDS.PRODUCT_DISTANCE}",
            "Product.distance_text AS ${Subscriptions.FIELDS.PRODUCT_DISTANCE_TEXT}",
            "Product.payment_available AS ${Subscriptions.FIELDS.PRODUCT_PAYMENT_AVAILABLE}",
            "Product.delivery_available AS ${Subscriptions.FIELDS.PRODUCT_DELIVERY_AVAILABLE}",
            "Product.is_verified AS ${Subscriptions.FIELDS.PRODUCT_IS_VERIFIED}",
            "Product.${Product.FIELDS.IMAGES_COUNT} AS ${Subscriptions.FIELDS.PRODUCT_IMAGES_COUNT}",
            "Product.discount AS ${Subscriptions.FIELDS.PRODUCT_DISCOUNT}",
            "Product.discounted_price AS ${Subscriptions.FIELDS.PRODUCT_DISCOUNTED_PRICE}",
            "Product.${Product.FIELDS.IMAGES_URL[0]} AS ${Subscriptions.FIELDS.PRODUCT_IMAGES_URL}",
            "Product.category AS ${Subscriptions.FIELDS.PRODUCT_CATEGORY}",
            "Product.subcategory AS ${Subscriptions.FIELDS.PRODUCT_SUBCATEGORY}"
        )

    /**
     * The user is read before the product from the same cursor position, and the product is
     * wrapped in a mutable ArrayList rather than a fixed list.
     */
    override fun apply(cursor: Cursor): SubscriptionEntity {
        val user = createUser(cursor)
        val productList = arrayListOf<ProductEntity>().apply {
            this.add(createProduct(cursor))
        }

        return SubscriptionEntity(user, productList)
    }

    /**
     * Builds a user carrying only the fields the projection supplies: id, name, image, rating
     * mark, rating count and verification flag.
     */
    private fun createUser(it: Cursor): UserEntity {
        val user = UserEntity(it.getString(Subscriptions.FIELDS.S_USER_ID))
        user.name = it.getString(Subscriptions.FIELDS.S_USER_NAME)
        val userImageUrl = it.getString(Subscriptions.FIELDS.S_USER_IMAGEURL)
        // An empty URL leaves image unset instead of creating a FeatureImage with an empty link.
        if (userImageUrl.isNotEmpty()) {
            user.image = com.selmetec.youla.data.model.FeatureImage().apply {
                this.link = userImageUrl
            }
        }
        user.setRatingMark(it.getFloat(Subscriptions.FIELDS.S_USER_RATING_MARK))
        user.ratingMarkCount = it.getInt(Subscriptions.FIELDS.S_USER_RATING_MARK_CNT)
        user.isVerified = it.getBoolean(Subscriptions.FIELDS.S_USER_IS_VERIFIED)

        return user
    }

    /**
     * Builds a product from the aliased Product columns; fields outside the projection keep the
     * ProductEntity defaults.
     */
    private fun createProduct(it: Cursor): ProductEntity {
        return ProductEntity(it.getString(Subscriptions.FIELDS.PRODUCT_ID)).apply {
            this.name = it.getString(Subscriptions.FIELDS.PRODUCT_NAME)
            this.price = it.getLong(Subscriptions.FIELDS.PRODUCT_PRICE)
            this.distance = it.getDouble(Subscriptions.FIELDS.PRODUCT_DISTANCE)
            this.distanceText = it.getStringOrNull(Subscriptions.FIELDS.PRODUCT_DISTANCE_TEXT)
            setPaymentAvailable(it.getBoolean(Subscriptions.FIELDS.PRODUCT_PAYMENT_AVAILABLE))
            this.isDeliveryAvailable = it.getBoolean(Subscriptions.FIELDS.PRODUCT_DELIVERY_AVAILABLE)
            this.isVerified = it.getBoolean(Subscriptions.FIELDS.PRODUCT_IS_VERIFIED)
            // A null category becomes an empty string, whereas a null subcategory is passed to
            // setSubcategory unchanged.
            this.category = it.getStringOrNull(Subscriptions.FIELDS.PRODUCT_CATEGORY).orEmpty()
            setSubcategory(it.getStringOrNull(Subscriptions.FIELDS.PRODUCT_SUBCATEGORY))
            this.discount = it.getInt(Subscriptions.FIELDS.PRODUCT_DISCOUNT)
            this.discountedPrice = it.getLong(Subscriptions.FIELDS.PRODUCT_DISCOUNTED_PRICE)
            this.isFavorite = it.getBoolean(Subscriptions.FIELDS.PRODUCT_IS_FAVORITE)
            this.type = it.getStringOrNull(Subscriptions.FIELDS.PRODUCT_TYPE)

            // BADGE
            val badgeTitle = it.getStringOrNull(Subscriptions.FIELDS.PRODUCT_BADGE_TITLE)
            // The badge is set only when a title is present; the two colour columns are then read
            // with getString, not the nullable variant.
            if (badgeTitle != null) {
                setBadge(Badge(
                    badgeTitle,
                    it.getString(Subscriptions.FIELDS.PRODUCT_BADGE_COLOR_TEXT),
                    it.getString(Subscriptions.FIELDS.PRODUCT_BADGE_COLOR_BACKGROUND)
                ))
            }

            // IMAGES
            val imagesCount = it.getInt(Subscriptions.FIELDS.PRODUCT_IMAGES_COUNT)
            // A positive count yields a one-element image list. For example, a count of 3 still
            // gives one image, because only the first URL column is projected.
            if (imagesCount > 0) {
                setImageList(arrayListOf(
                    FeatureImage().apply {
                        this.link = it.getString(Subscriptions.FIELDS.PRODUCT_IMAGES_URL)
                    }
                ))
            }

            // Owner
            val ownerId = it.getString(Subscriptions.FIELDS.PRODUCT_OWNER_ID)
            // The owner is only an id-bearing UserEntity; no other owner columns are read.
            this.owner = UserEntity(ownerId)
        }
    }

}
