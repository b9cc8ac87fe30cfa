/*
 * Turns one cursor row of a vacancy listing into a promoted vacancy feed item. getProjection lists
 * the needed columns, each qualified through ProductVacancyFieldPrefix. apply reads those columns
 * and delegates favorite info and meta to injected cursor mappers on the same row. It builds a
 * distance badge through BadgeCompatBuilder rather than a badge cursor mapper. There is no
 * discount handling.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString

import org.json.JSONObject

class ProductVacancyPromoItemMapper(
    private val metaMapper: CursorMapper<YAdapterItemMeta.ProductMeta.Product>,
    private val badgeBuilder: BadgeCompatBuilder,
    private val typeFormatter: Formatter,
    private val costFormatter: CostFormatter,
    private val requestManager: YRequestManager,
    private val favInfoMapper: CursorMapper<FavoriteInfo>
) : CursorMapper<YAdapterItem.PromotedVacancyItem> {

    /**
     * Each name becomes "Product.<name>" through ProductVacancyFieldPrefix, and distinct() removes
     * any repeat. Only the first image URL column is included.
     */
    override fun getProjection(): Sequence<String> =
        sequenceOf(
            Product.FIELDS.OWNER_ID,
            Product.FIELDS.OWNER_NAME,
            "name",
            "price",
            "local_id",
            "distance_text",
            "description",
            "salary_text",
            "address_text",
            "employer_text",
            Product.FIELDS.OWNER_IS_VERIFIED,
            Product.FIELDS.OWNER_IMAGE,
            Product.FIELDS.IMAGES_COUNT,
            Product.FIELDS.IMAGES_URL[0],
            "category"
        ).map(ProductVacancyFieldPrefix).distinct()

    override fun apply(cursor: Cursor): YAdapterItem.PromotedVacancyItem {
        val ownerId = cursor.getString(Product.FIELDS.OWNER_ID)
        val name = cursor.getString("name")
        // The price is always formatted with the currency-sign flag set to true, with no
        // comparison against a discounted value.
        val price = costFormatter.priceFormatter.format(cursor.getLong("price"), true)
        val id = cursor.getLong("local_id")
        val distance = cursor.getString("distance_text")
        val description = cursor.getString("description")
        val salary = cursor.getString("salary_text")
        val address = cursor.getString("address_text")
        val employer = cursor.getString("employer_text")
        val ownerName = cursor.getString(Product.FIELDS.OWNER_NAME)
        val isOwnerVerified = cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED)

        // An empty owner image string gives "" without any parsing. A non-empty one is parsed as
        // JSON and its "url" field is taken, or "" when that field is absent. No JSONException is
        // caught here, so invalid JSON ends apply with that exception.
        val ownerImageUrl = cursor.getString(Product.FIELDS.OWNER_IMAGE).let { ownerImage ->
            if (ownerImage.isNotEmpty())
                JSONObject(ownerImage).optString("url", "") else ""
        }

        // The first image URL is read only when the images count is above zero; otherwise it is
        // "".
        val productImageUrl = if (cursor.getInt(Product.FIELDS.IMAGES_COUNT) > 0)
            cursor.getString(Product.FIELDS.IMAGES_URL[0])
        else ""

        val category = cursor.getString("category")

        // Ownership is true when the current user id matches the row's owner id. Together with the
        // category, it chooses the owner action text.
        val hasOwnerAction = requestManager.userId == ownerId
        val ownerAction = typeFormatter.ownerActionText(hasOwnerAction, category)
        val favInfo = favInfoMapper.apply(cursor)
        val meta = metaMapper.apply(cursor)
        // The badge is built from the distance text, with the second argument passed as false.
        val badge = badgeBuilder.buildDistance(distance, false)

        // Arguments are positional, so their order must match PromotedVacancyItem's parameters.
        return YAdapterItem.PromotedVacancyItem(
            name,
            id,
            price,
            salary,
            description,
            address,
            productImageUrl,
            favInfo,
            badge,
            hasOwnerAction,
            ownerImageUrl,
            ownerName,
            employer,
            isOwnerVerified,
            ownerAction,
            meta
        )
    }
}
