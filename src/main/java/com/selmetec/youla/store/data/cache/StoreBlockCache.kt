/*
 * Keeps per-store data for storefront editing in memory: page blocks, the action and block-type
 * dictionaries, the editable product list and edit fields per block type. Each kind of data sits
 * in its own concurrent map. Dictionaries and editable products are keyed by store id, while page
 * blocks and edit fields use the combined key from cacheKey. The cache never changes a stored list
 * in place: update, delete and the product removals copy the list, change the copy and put it back
 * under the same key.
 */
package com.selmetec.youla.store.data.cache

import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockType
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@StoreScope
class StoreBlockCache @Inject constructor() {
    private val actions: ConcurrentHashMap<String, List<StoreAction>> = ConcurrentHashMap()
    private val blockTypes: ConcurrentHashMap<String, List<StoreBlockType>> = ConcurrentHashMap()

    /**
     * Keyed by cacheKey(storeId, pageId). Each value is the ordered block list for one page.
     */
    private val pageBlocks: ConcurrentHashMap<String, List<StoreBlock>> = ConcurrentHashMap()
    private val editableProducts: ConcurrentHashMap<String, List<StoreBlockProductEntity>> = ConcurrentHashMap()
    /**
     * Keyed by cacheKey(storeId, blockType), so fields are cached per store and block type rather
     * than per page.
     */
    private val editFields: ConcurrentHashMap<String, List<StoreEditField>> = ConcurrentHashMap()

    fun setDictionaries(
        storeId: String,
        blockActions: List<StoreAction>?,
        blockTypes: List<StoreBlockType>?
    ) {
        // A null argument leaves the cached dictionary as it was, so a response without one of the
        // lists does not erase the stored copy.
        if (blockActions != null) this.actions[storeId] = blockActions
        if (blockTypes != null) this.blockTypes[storeId] = blockTypes
    }

    fun setBlocks(
        storeId: String,
        pageId: String,
        blocks: List<StoreBlock>
    ) {
        this.pageBlocks[cacheKey(storeId, pageId)] = blocks
    }

    fun update(
        storeId: String,
        pageId: String,
        newBlock: StoreBlock
    ) {
        // A page with no cached entry counts as empty, so update on an uncached page creates that
        // page with just the new block.
        val blocks = pageBlocks[cacheKey(storeId, pageId)]
            ?: emptyList()

        val updatedBlocks = blocks.toMutableList()
        val indexOfFirst =
            updatedBlocks.indexOfFirst { it.id == newBlock.id } // перезаписываем или дописываем в конец

        // Matching is by block id. For cached [A, B], a new block with id B replaces index 1, and
        // a new block with id C gives [A, B, C].
        if (indexOfFirst == -1) {
            updatedBlocks.add(newBlock)
        } else {
            updatedBlocks[indexOfFirst] = newBlock
        }

        pageBlocks[cacheKey(storeId, pageId)] = updatedBlocks
    }

    fun delete(
        storeId: String,
        pageId: String,
        blockId: String
    ) {
        val blocks = pageBlocks[cacheKey(storeId, pageId)]

        // Unlike update, delete on an uncached page stores nothing. Only the first block with a
        // matching id is removed.
        if (blocks != null) {
            val updatedBlocks = blocks.toMutableList()
            updatedBlocks.removeFirstIf {
                it.id == blockId
            }
            pageBlocks[cacheKey(storeId, pageId)] = updatedBlocks
        }
    }

    fun clearPageBlocks(storeId: String, pageId: String) {
        pageBlocks.remove(cacheKey(storeId, pageId))
    }

    fun clearBlockEditableProducts(storeId: String) {
        editableProducts.remove(storeId)
    }

    fun getTypes(storeId: String): List<StoreBlockType>? = blockTypes[storeId]

    fun getBlocks(
        storeId: String,
        pageId: String
    ): List<StoreBlock> {
        return pageBlocks[cacheKey(storeId, pageId)]
            ?: emptyList()
    }

    fun getActions(storeId: String): List<StoreAction>? = actions[storeId]

    /**
     * Набор продуктов, доступных для редактирования
     */
    fun getBlockEditableProducts(storeId: String): List<StoreBlockProductEntity> {
        return editableProducts[storeId] ?: emptyList()
    }

    fun getBlockEditableProduct(storeId: String, productId: String): StoreBlockProductEntity? {
        // Matches on the nested product id. Returns null when the store has no list or no entry
        // matches.
        return editableProducts[storeId]?.find { it.product.id == productId }
    }

    fun setBlockEditableProducts(
        storeId: String,
        list: List<StoreBlockProductEntity>
    ) {
        editableProducts[storeId] = list
    }

    /**
     * Удаляет продукты с указанными id
     */
    fun removeBlockEditableProducts(
        storeId: String,
        ids: Set<String>
    ) {
        // Does nothing when the store has no list. For entries with ids {1, 2, 3} and ids {2, 9},
        // the store keeps [1, 3], and the unknown id 9 is ignored.
        editableProducts[storeId]?.let { entries ->
            editableProducts[storeId] = entries
                .toMutableList()
                .apply {
                    removeAll {
                        ids.contains(it.product.id)
                    }
                }
        }
    }

    /**
     * Удаляет неактивные продукты ([StoreBlockProductEntity.isVisible] = false)
     * @return идентификаторы удалённых продуктов
     */
    fun removeBlockEditableInactiveProducts(
        storeId: String
    ): HashSet<String> {
        val invisibles = HashSet<String>()
        val visibles = ArrayList<StoreBlockProductEntity>()

        // For [p1 visible, p2 hidden], the store keeps [p1] and the call returns {p2}. With no
        // cached list, nothing is stored and an empty set is returned.
        editableProducts[storeId]?.let { entries ->
            entries.forEach {
                if (!it.isVisible) invisibles.add(it.product.id)
                else visibles.add(it)
            }

            editableProducts[storeId] = visibles
        }
        return invisibles
    }

    fun getFields(storeId: String, blockType: String): List<StoreEditField>? =
        editFields[cacheKey(storeId, blockType)]

    fun setFields(storeId: String, blockType: String, fields: List<StoreEditField>) {
        editFields[cacheKey(storeId, blockType)] = fields
    }

    /**
     * Resets only page blocks and edit fields. Dictionaries and editable products remain until
     * they are overwritten or cleared per store.
     */
    fun clear() {
        pageBlocks.clear()
        editFields.clear()
    }

    fun containsBlock(storeId: String, pageId: String) =
        pageBlocks.containsKey(cacheKey(storeId, pageId))

    /**
     * Joins the two parts with an underscore, so store "s1" and page "p2" give the key "s1_p2".
     */
    private fun cacheKey(storeId: String, key: String) = "${storeId}_$key"
}
