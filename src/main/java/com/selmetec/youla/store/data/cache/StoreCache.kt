/*
 * Holds per-store data for the store screens in memory, keyed by store id, and is the single entry
 * point the store code reads and writes through. Store info, edit info and texts live in its own
 * concurrent maps. Pages and page dictionaries go to StorePageCache, blocks and block dictionaries
 * to StoreBlockCache, and block product search results to StoreBlockProductsCache. setDictionaries
 * or setTexts must run before setEditInfo, because edit info copies the texts present at that
 * moment. clearAll drops one store's own entries and also calls the store-less clear methods of
 * the block and block product caches.
 */
package com.selmetec.youla.store.data.cache

import com.selmetec.youla.StoreEditInformationQuery
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockProductListPageInfo
import com.selmetec.youla.fragment.StoreBlockType
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StoreInfoTexts
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.store.data.models.StoreEditInfo
import com.selmetec.youla.store.data.models.StoreEmptyMetaData
import com.selmetec.youla.store.data.models.StoreTextCache
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@StoreScope
class StoreCache @Inject constructor(
        private val pageCache: StorePageCache,
        private val blockCache: StoreBlockCache,
        private val blockProductsCache: StoreBlockProductsCache
) {
    /**
     * Each map holds one value per store id. A get for an id that was never set returns null, and
     * a set replaces the earlier value whole.
     */
    private val stores = ConcurrentHashMap<String, StoreQuery.Store>()
    private val editInfos = ConcurrentHashMap<String, StoreEditInfo>()
    private val texts = ConcurrentHashMap<String, StoreTextCache>()

    /**
     * The block product search page info comes from StoreBlockProductsCache without a store id, so
     * it is not kept per store.
     */
    var blockSearchProductPageInfo: StoreBlockProductListPageInfo?
        get() = blockProductsCache.getPageInfo()
        set(value) = blockProductsCache.setPageInfo(value)

    val blockSearchProductsMeta: StoreEmptyMetaData?
        get() = blockProductsCache.getProductsMeta()

    fun addBlockSearchProducts(list: List<StoreBlockProductEntity>) = blockProductsCache.addProducts(list)

    /**
     * Store-keyed entries are removed only for storeId. blockProductsCache.clear() and
     * blockCache.clear() take no id, so what they drop is not limited to this store. Page actions
     * stay, because StorePageCache.clear removes only pages and fields.
     */
    fun clearAll(storeId: String) {
        stores.remove(storeId)
        texts.remove(storeId)
        editInfos.remove(storeId)
        blockProductsCache.clear()
        pageCache.clear(storeId)
        blockCache.clear()
    }

    fun clearBlockSearchProducts() = blockProductsCache.clear()

    fun clearPageBlocks(storeId: String, pageId: String) = blockCache.clearPageBlocks(storeId, pageId)

    fun clearStorePageBlockEditableProducts(storeId: String) = blockCache.clearBlockEditableProducts(storeId)

    fun getBlockSearchProducts(ids: Set<String>? = null): List<StoreBlockProductEntity> = blockProductsCache.getProducts(ids)

    fun getEditInfo(storeId: String) = editInfos[storeId]

    fun getStore(storeId: String) = stores[storeId]

    fun getStoreBlockActions(storeId: String) = blockCache.getActions(storeId)

    fun getStoreBlockEditableProduct(storeId: String, productId: String): StoreBlockProductEntity? = blockCache.getBlockEditableProduct(storeId, productId)

    fun getStoreBlockEditableProducts(storeId: String): List<StoreBlockProductEntity> = blockCache.getBlockEditableProducts(storeId)

    fun getStoreBlockFields(storeId: String, blockType: String): List<StoreEditField>? = blockCache.getFields(storeId, blockType)

    fun getStoreBlockTypes(storeId: String) = blockCache.getTypes(storeId)

    fun getStorePage(storeId: String, pageId: String) = pageCache.getPage(storeId, pageId)

    fun getStorePageActions(storeId: String) = pageCache.getActions(storeId)

    fun getStorePageBlocks(storeId: String, pageId: String): List<StoreBlock> = blockCache.getBlocks(storeId, pageId)

    fun getStorePageFields(storeId: String) = pageCache.getFields(storeId)

    fun getStorePages(storeId: String): List<StorePage> = pageCache.getPages(storeId)

    fun getTexts(storeId: String) = texts[storeId]

    fun hasStorePageBlocks(storeId: String, pageId: String): Boolean = blockCache.containsBlock(storeId, pageId)

    fun removeBlock(
            storeId: String,
            pageId: String,
            blockId: String
    ) = blockCache.delete(storeId, pageId, blockId)

    fun removePage(
            storeId: String,
            pageId: String
    ) = pageCache.deletePage(storeId, pageId)

    fun removeStorePageBlockEditableInactiveProducts(storeId: String) = blockCache.removeBlockEditableInactiveProducts(storeId)

    fun removeStorePageBlockEditableProducts(storeId: String,
                                             ids: Set<String>) = blockCache.removeBlockEditableProducts(storeId, ids)

    fun setBlock(
            storeId: String,
            pageId: String,
            newBlock: StoreBlock
    ) = blockCache.update(storeId, pageId, newBlock)

    fun setBlockSearchProductMeta(meta: StoreEmptyMetaData?) {
        blockProductsCache.setProductsMeta(meta)
    }

    /**
     * Null pageActions leave the store's earlier page actions in place, since
     * StorePageCache.setActions ignores null. Texts are always replaced. blockActions and
     * blockTypes are passed on as given.
     */
    fun setDictionaries(storeId: String,
                        pageActions: List<StoreAction>?,
                        blockActions: List<StoreAction>?,
                        blockTypes: List<StoreBlockType>?,
                        texts: List<StoreInfoTexts>) {

        pageCache.setActions(storeId, pageActions)
        blockCache.setDictionaries(storeId, blockActions, blockTypes)
        setTexts(storeId, texts)
    }

    fun setEditInfo(storeId: String,
                    storeFields: List<StoreEditInformationQuery.FieldsInfo>?,
                    storeSpecializations: List<StoreEditInformationQuery.Specialization>?) {

        // Builds a fresh snapshot. Fields are keyed by storeEditField.name, so a later field with
        // the same name overwrites an earlier one. Texts are copied as name to value from the
        // current texts entry, so with no texts yet the map is empty, and a later setTexts does
        // not reach this edit info. Specializations become an empty list when null.
        editInfos[storeId] = StoreEditInfo(
                HashMap<String, StoreEditField>().apply {
                    storeFields?.forEach {
                        put(it.storeEditField.name, it.storeEditField)
                    }
                },
                HashMap<String, String>().apply {
                    texts[storeId]?.forEach {
                        put(it.name, it.value)
                    }
                },
                storeSpecializations?.map { it.specialization } ?: emptyList()
        )
    }

    fun setPage(storeId: String, newPage: StorePage) = pageCache.updatePage(storeId, newPage)

    /**
     * Stores the given object itself, so getStore hands back the same instance rather than a copy.
     */
    fun setStore(storeId: String, data: StoreQuery.Store) {
        stores[storeId] = data
    }

    fun setStoreBlockEditableProducts(
            storeId: String,
            products: List<StoreBlockProductEntity>
    ) = blockCache.setBlockEditableProducts(storeId, products)

    fun setStoreBlockFields(
            storeId: String,
            blockType: String,
            fields: List<StoreEditField>
    ) = blockCache.setFields(storeId, blockType, fields)

    fun setStorePageBlocks(
            storeId: String,
            pageId: String,
            blocks: List<StoreBlock>
    ) = blockCache.setBlocks(storeId, pageId, blocks)

    fun setStorePageFields(storeId: String, fields: List<StoreEditField>) = pageCache.setFields(storeId, fields)

    fun setStorePages(storeId: String, pages: List<StorePage>) = pageCache.setPages(storeId, pages)

    /**
     * The parameter shadows the field, hence this.texts. The list is wrapped in a new
     * StoreTextCache that replaces the previous one for this store.
     */
    fun setTexts(storeId: String, texts: List<StoreInfoTexts>) {
        this.texts[storeId] = StoreTextCache(texts)
    }
}
