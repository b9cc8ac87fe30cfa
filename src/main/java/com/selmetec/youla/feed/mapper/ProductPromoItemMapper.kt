/*
 * Turns one cursor row of a product into a promoted feed item for the list adapter. getProjection
 * names the columns the row must carry, each qualified through ProductPromoFieldPrefix. apply
 * reads those columns from the same row and hands that row to the injected badge, favorite and
 * meta mappers. It then formats the prices, times and owner text through the two formatters. No
 * state is kept between rows beyond the injected collaborators.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.utils.ktx.isSpecialEquipment
import android.database.Cursor

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getFloat
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString

import org.json.JSONException
import org.json.JSONObject

/**
 * The three CursorMapper dependencies read the same cursor row that apply receives, so whatever
 * row the caller positions the cursor on feeds all of them.
 */
class ProductPromoItemMapper(
    private val metaMapper: CursorMapper<YAdapterItemMeta.ProductMeta.Product>,
    private val badgeMapper: CursorMapper<Badge>,
    private val typeFormatter: Formatter,
    private val costFormatter: CostFormatter,
    private val requestManager: YRequestManager,
    private val favInfoMapper: CursorMapper<FavoriteInfo>,
    private val vhSettings: VhSettings
) : CursorMapper<YAdapterItem.PromotedItem> {

    /**
     * Every name goes through ProductPromoFieldPrefix, so "name" becomes "Product.name".
     * distinct() then drops the repeated "price", leaving one "Product.price". Only the first
     * image URL column is requested.
     */
    override fun getProjection(): Sequence<String> =
        sequenceOf(
            "local_id",
            "name",
            "price",
            "distance",
            "distance_text",
            "payment_available",
            "delivery_available",
            "is_verified",
            Product.FIELDS.IMAGES_COUNT,
            "discount",
            "discounted_price",
            "price",
            Product.FIELDS.IMAGES_URL[0],
            Product.FIELDS.OWNER_NAME,
            Product.FIELDS.OWNER_RATING_MARK,
            Product.FIELDS.OWNER_IMAGE,
            Product.FIELDS.OWNER_IS_VERIFIED,
            Product.FIELDS.LOCATION_CITY_NAME,
            "category",
            "date_published"
        ).map(ProductPromoFieldPrefix).distinct()

    /**
     * Arguments to PromotedItem are passed by position, so their order here must match that
     * constructor's parameter order.
     */
    override fun apply(cursor: Cursor): YAdapterItem.PromotedItem {
        val vhSettings = vhSettings

        requestManager.isAuthorized

        val name = cursor.getString("name")
        val id = cursor.getLong("local_id")
        val ownerId = cursor.getString(Product.FIELDS.OWNER_ID)
        // The payment and delivery flag is true only when the row's payment column and the
        // view-holder setting are both true.
        val paymentDeliveryAvailable =
            cursor.getBoolean("payment_available") &&
                vhSettings.isShowPaymentDelivery()
        cursor.getBoolean("delivery_available")
        val ownerVerified = cursor.getBoolean("is_verified") &&
            vhSettings.isShowPaymentDelivery()
        // The viewer owns the listing when the request manager's user id equals the row's owner
        // id. This flag is stored in the item and also chooses the owner action text below.
        val hasOwnerAction = requestManager.userId == ownerId
        val ownerName = cursor.getString(Product.FIELDS.OWNER_NAME)
        val ownerRating = cursor.getFloat(Product.FIELDS.OWNER_RATING_MARK)
        val isOwnerVerified = cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED)
        val cityName = cursor.getString(Product.FIELDS.LOCATION_CITY_NAME)
        // Block time text is built from the city name and the published timestamp read as a long.
        val blockTime = typeFormatter.productBlockTime(
            cityName,
            cursor.getLong("date_published")
        )
        val category = cursor.getString("category")

        // The owner image column holds JSON, and only its "url" field is kept. An object without
        // that field gives "". Malformed JSON is caught and also gives "", so one bad row does not
        // abort mapping.
        val ownerImageUrl = try {
            val image = cursor.getString(Product.FIELDS.OWNER_IMAGE)
            JSONObject(image).optString("url", "")
        } catch (jsonE: JSONException) {
            jsonE.printStackTrace()
            ""
        }

        // The first image URL is read only when the images count is above zero; with zero images
        // the URL is "".
        val productImageUrl = if (cursor.getInt(Product.FIELDS.IMAGES_COUNT) > 0)
            cursor.getString(Product.FIELDS.IMAGES_URL[0])
        else
            ""

        // Badge and favorite info come from their own mappers applied to this same row.
        val badge = badgeMapper.apply(cursor)
        val favInfo = favInfoMapper.apply(cursor)
        val discountFormat = typeFormatter.formatBadgeDiscount(cursor.getInt("discount"))

        // "price" is the undiscounted value, compared below with "discounted_price"; both are read
        // as longs.
        val discountedPrice = cursor.getLong("discounted_price")
        val discountedPriceWithoutDiscount = cursor.getLong("price")
        // The currency-sign flag passed to the price formatter is true when the category passes
        // either the special-equipment check or the vacancy check.
        val isCurrencySign = CategoryUtils.isSpecialEquipment(category) ||
            CategoryUtils.isVacancyCategory(category)

        // If the two prices differ, the discounted one is shown and the original becomes the old
        // price. For example, price 1000 and discounted_price 800 give formattedPrice from 800 and
        // oldFormattedPrice from 1000. Equal values, say 1000 and 1000, give formattedPrice from
        // 1000 and a null old price.
        var formattedPrice: String
        val oldFormattedPrice: String?

        if (discountedPriceWithoutDiscount != discountedPrice) {
            formattedPrice = costFormatter.priceFormatter.format(
                discountedPrice,
                isCurrencySign
            )
            oldFormattedPrice = costFormatter.priceFormatter.format(
                discountedPriceWithoutDiscount,
                isCurrencySign
            )
        } else {
            formattedPrice = costFormatter.priceFormatter.format(
                discountedPriceWithoutDiscount,
                isCurrencySign
            )
            oldFormattedPrice = null
        }

        // The content description is built from the shown price text, which is the discounted
        // price whenever one applies.
        val contentDescription = typeFormatter.priceContentDescription(formattedPrice)
        val productMeta = metaMapper.apply(cursor)

        // The owner action text depends on both the ownership flag and the category.
        val ownerAction = typeFormatter.ownerActionText(hasOwnerAction, category)

        return YAdapterItem.PromotedItem(
            name,
            id,
            formattedPrice,
            oldFormattedPrice,
            contentDescription,
            discountFormat,
            productImageUrl,
            badge,
            paymentDeliveryAvailable,
            ownerVerified,
            favInfo,
            hasOwnerAction,
            ownerAction,
            ownerImageUrl,
            ownerName,
            ownerRating,
            isOwnerVerified,
            blockTime,
            productMeta
        )
    }
}
