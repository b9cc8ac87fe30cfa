/*
 * Stores similar-product pages in content-provider tables and reads them back as a stream. save
 * parses the JSON items into product rows and replaces the parent's relation rows with new ordered
 * ones, then bulk-inserts both. getSimilarProducts queries the product rows tied to a parent id
 * through DBFlowableProvider and turns each cursor row into a ProductEntity. The repository calls
 * save before it reads, so reads follow the newest saved page.
 */
package com.selmetec.youla.features.similars_list.data

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.SimilarProductsRelation
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.ktx.bulkInsert
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.ext.createSimilarProductEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams
import io.reactivex.Flowable
import org.json.JSONObject
import javax.inject.Inject

class SimilarProductsDao @Inject constructor(
    cr: ContentResolver,
    executors: YExecutors,
    schedulersFactory: SchedulersFactory
) {

    private val contentResolver = cr
    /**
     * Only these columns are read. The image fields take only the first entry of the image id and
     * image URL column arrays.
     */
    private val projection = arrayOf(
        "id", "name", "price", "type",
        "linked_id", "is_favorite", Product.FIELDS.OWNER_ID, "category",
        "subcategory", "is_promoted", "promotion_type",
        "discount", "discounted_price",
        Product.FIELDS.IMAGES_IDS[0], Product.FIELDS.IMAGES_URL[0],
        "price_text", "branding_image",
        "branding_rating"
    )

    /**
     * Qualified with the relation table name so the parent id is matched on the relation table
     * inside the product query.
     */
    private val parentProductSelection = SimilarProductsRelation().tableName + ".parent_product_id = ?"
    private val similarProductsRelationUri = SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION.buildContentUri()
    /**
     * Unqualified form used when deleting rows directly from the relation table.
     */
    private val relationSelection = "parent_product_id = ? "

    private val keySetLazy = lazy { createKeySet() }
    private val keySet get() = keySetLazy.value

    // Adds the category columns to the shared product key set
    private fun createKeySet(): HashSet<String> {
        val keySet = Product.KEY_SET
        keySet.add("category")
        keySet.add("subcategory")
        return keySet
    }

    private val provider = DBFlowableProvider<ProductEntity>(cr, executors.mainHandler, schedulersFactory.work)

    /**
     * A null cursor yields a null entity.
     */
    private fun toSimilarProductEntity(cursor: Cursor?): ProductEntity? =
        cursor?.createSimilarProductEntity()

    fun getSimilarProducts(productId: String): Flowable<List<ProductEntity>> {
        // Emits the product rows whose relation row names productId as the parent, passing the
        // same id as the only selection argument.
        return provider.provideList(
            Product.URI.SIMILAR_PRODUCTS.buildContentUri(),
            true,
            Product.URI.SIMILAR_PRODUCTS.buildContentUri(),
            projection,
            parentProductSelection,
            arrayOf(productId),
            null,
            ::toSimilarProductEntity,
            true
        )
    }

    fun save(resultData: List<JSONObject>, params: SimilarProductsRequestParams) {
        // An empty list still clears the parent's old relations below and inserts nothing.
        val similarProductsCount = resultData.size

        val relations = mutableListOf<ContentValues>()
        val productValues = mutableListOf<ContentValues>()

        // Извлекаем ответ
        (0 until similarProductsCount).forEach {
            val item = resultData[it]
            // Each item is parsed with the key set that includes the category columns.
            val parse = Parser.parse(item, keySet)
            // Marks the product row as belonging to a similar-products page.
            parse.put("local_similar_page", true)
            productValues.add(parse)

            val relation = ContentValues()
            // The list index becomes sort_order, so stored order matches response order. For
            // example, three items get 0, 1 and 2.
            relation.put("parent_product_id", params.productId)
            // Links to the id parsed from the item. An item without an id gives a null id here.
            relation.put("similar_product_id", parse.getAsString("id"))
            relation.put("sort_order", it)
            relations.add(relation)
        }

        // Удаляем предыдущую страницу
        contentResolver.delete(similarProductsRelationUri, relationSelection, arrayOf(params.productId))

        // Записываем новые данные
        contentResolver.bulkInsert(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION.buildContentUri(), relations)
        // Relations go in first, then products. The old relations for this parent were deleted
        // just before, so an earlier page does not mix with this one.
        contentResolver.bulkInsert(Product.URI.SIMILAR_PRODUCTS.buildContentUri(), productValues)

    }

}
