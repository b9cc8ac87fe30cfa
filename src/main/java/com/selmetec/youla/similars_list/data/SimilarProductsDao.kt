/*
 * Stores and reads similar-product lists through the content resolver. Saving parses each product
 * JSON into content values and flags it as a similar-page product. Each product is paired with a
 * relation row keyed by the parent product id and its position in the list. Old relation rows for
 * that parent are deleted before both sets are bulk inserted. Reading returns a flowable of
 * entities over the similar-products uri, filtered by parent id in the relation table.
 */
package com.selmetec.youla.similars_list.data

import android.content.ContentResolver
import android.content.ContentValues

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.SimilarProductsRelation
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.base.utils.ktx.bulkInsert
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable

import org.json.JSONObject

import javax.inject.Inject

class SimilarProductsDao @Inject constructor(
        private val contentResolver: ContentResolver,
        executors: YExecutors,
        schedulersFactory: SchedulersFactory
) {
    /**
     * Projection for the similar-products query; only the first image id and url columns are
     * selected.
     */
    private val columns = arrayOf(
            "id",
            "name",
            "price",
            "type",
            "linked_id",
            "is_favorite",
            Product.FIELDS.OWNER_ID,
            "category",
            "subcategory",
            "is_promoted",
            "promotion_type",
            "discount",
            "discounted_price",
            Product.FIELDS.IMAGES_IDS[0],
            Product.FIELDS.IMAGES_URL[0],
            "price_text",
            "branding_image",
            "branding_rating"
    )
    private val parentSelection = YContentProvider.TABLES.SIMILAR_PRODUCTS_RELATION + ".parent_product_id = ?"
    private val relationUri = YContentProvider.buildUri(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION)
    private val deleteSelection = "parent_product_id = ? "
    /**
     * Key set for the parser, extended with category and subcategory and built on first use.
     */
    private val keySet: HashSet<String> by lazy {
        Product.KEY_SET.apply { add("category"); add("subcategory") }
    }
    private val flowableProvider = DBFlowableProvider<ProductEntity>(contentResolver, executors.mainHandler, schedulersFactory.work)

    /**
     * The selection filters on the relation table's parent_product_id, so only products linked to
     * productId are emitted.
     */
    fun getSimilarProducts(productId: String): Flowable<List<ProductEntity>> = flowableProvider.provideList(
            YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS),
            true,
            YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS),
            columns, parentSelection, arrayOf(productId), null,
            { cursor -> ProductEntity.createSimilar(cursor) }, true
    )

    fun save(resultData: List<JSONObject>, params: SimilarProductsRequestParams) {
        val size = resultData.size

        val products = ArrayList<ContentValues>()
        val pairs = ArrayList<ContentValues>()
        (0 until size).forEach { i ->
            Parser.parse(resultData[i], keySet).run {
                put("local_similar_page", true)
                products.add(this)
                ContentValues().apply {
                    put("parent_product_id", params.productId)
                    put("similar_product_id", this@run.getAsString("id"))
                    // sort_order is the index in resultData, so server order is kept; three items
                    // get 0, 1 and 2.
                    put("sort_order", i)
                }.let(pairs::add)
            }
        }
        // Old relations for this parent are removed first so a new list never mixes with earlier
        // entries; product rows themselves are not deleted here.
        contentResolver.delete(relationUri, deleteSelection, arrayOf(params.productId))
        contentResolver.bulkInsert(YContentProvider.buildUri(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION),
                pairs)
        contentResolver.bulkInsert(YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS), products)
    }
}
