/*
 * Coordinates store page blocks between the remote StoreApi and the local StoreCache, and wraps
 * every operation in RxJava types so that nothing runs until subscription. Reads use cached blocks
 * when present; otherwise they fetch block actions from StoreRepository together with the API
 * result, map both through StoreBlocksMapper and write the outcome back to the cache. Create,
 * update, remove and reposition calls send the change to the server first and touch the cache only
 * after the server response succeeds. Create and update also validate the response and turn
 * validation or invalid-data results into exceptions. Editable block products live only in the
 * cache and are read, written and pruned through thin wrappers.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.CreateStoreBlockMutation
import com.selmetec.youla.DeleteStoreBlockMutation
import com.selmetec.youla.PremoderateStoreBlockFieldMutation
import com.selmetec.youla.StorePageBlocksQuery
import com.selmetec.youla.UpdateStoreBlockMutation
import com.selmetec.youla.UpdateStoreBlockPositionMutation
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockResult
import com.selmetec.youla.fragment.StoreBlocksResult.Block
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.cache.StoreCache
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException
import com.selmetec.youla.store.data.mapper.StoreBlocksMapper
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper
import com.selmetec.youla.store.data.mapper.StoreValidationErrorMapper
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.type.StoreBlockInput
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashSet
import javax.inject.Inject

/**
 * StoreRepository supplies the block actions that StoreBlocksMapper combines with raw server
 * blocks; the three mappers turn GraphQL payloads into domain values or errors.
 */
class StoreBlockRepository @Inject constructor(
    private val storeCache: StoreCache,
    private val api: StoreApi,
    private val storeRepository: StoreRepository,
    private val storePremoderateDataMapper: StorePremoderateDataMapper,
    private val validationErrorMapper: StoreValidationErrorMapper,
    private val storeBlockMapper: StoreBlocksMapper
) {

    fun clearCacheBlocks(storeId: String, pageId: String): Completable {
        // fromCallable delays the cache call until subscription, and any exception the cache
        // throws becomes the Completable's error.
        return Completable.fromCallable {
            storeCache.clearPageBlocks(storeId, pageId)
        }
    }

    fun clearStorePageBlockEditableProducts(storeId: String): Completable {
        return Completable.fromCallable {
            storeCache.clearStorePageBlockEditableProducts(storeId)
        }
    }

    fun createStoreBlock(
        storeId: String,
        pageId: String,
        type: String,
        input: StoreBlockInput
    ): Single<Boolean> {
        // zip emits only after both sources succeed; if either the actions or the mutation fails,
        // the combiner never runs and the cache is left unchanged.
        return Single.zip(
            storeRepository.getBlockActions(storeId), // action for all blocks
            api.createStoreBlock(
                storeId,
                pageId,
                type,
                input
            )
        ) { actions, data -> applyCreateStoreBlockResult(storeId, pageId, actions, data) }
    }

    private fun applyCreateStoreBlockResult(
        storeId: String,
        pageId: String,
        actions: List<StoreAction?>,
        data: CreateStoreBlockMutation.Data
    ): Boolean {
        // If store, createBlock or storeBlockResult is null, nothing is cached and the call still
        // reports true.
        data.store?.createBlock?.storeBlockResult?.let {
            // Validation runs before mapping, so a rejected result throws out of the zip combiner
            // as the Single's error and never reaches the cache.
            validateStoreBlockResult(it)
            // Null action entries are dropped, and a null mapped block is simply not cached.
            val mappedBlock = storeBlockMapper.map(actions.filterNotNull(), it)
            mappedBlock?.let { block -> storeCache.setBlock(storeId, pageId, block) }
        }

        return true
    }

    /**
     * The validation error is checked first, so a field error wins over invalid store data when
     * both are present. If the mapper returns null for the validation error, the check falls
     * through to the invalid-data test.
     */
    private fun validateStoreBlockResult(storeBlockResult: StoreBlockResult) {
        val fragmentinvalidStoreData = storeBlockResult.invalidStoreData
        val validationError = storeBlockResult.validationError
        validationError?.let {
            validationErrorMapper.apply(
                it
            )
        }?.let {
            throw StoreFieldErrorException(it)
        }
        fragmentinvalidStoreData?.let {
            throw StorePremoderationIllegalStateException(
                it.message
            )
        }
    }

    /**
     * check if any block present
     */
    fun existsPageBlocks(storeId: String, pageId: String): Single<Boolean> {
        // Reads only the cache and does not load from the network.
        return Single
            .fromCallable { storeCache.hasStorePageBlocks(storeId, pageId) }
    }

    fun getStorePageBlockEditableProduct(
        storeId: String,
        productId: String
    ): Single<StoreBlockProductEntity> {
        return Single.fromCallable {
            storeCache.getStoreBlockEditableProduct(
                storeId,
                productId
            )
        }
    }

    fun getStorePageBlockEditableProducts(storeId: String): Single<List<StoreBlockProductEntity>> {
        return Single.fromCallable {
            storeCache.getStoreBlockEditableProducts(
                storeId
            )
        }
    }

    fun loadStorePageBlock(
        storeId: String,
        pageId: String,
        blockId: String
    ): Single<Optional<StoreBlock>> {
        // loadStorePageBlocks turns failures into an empty list, so a failed load gives an
        // Optional holding no block instead of an error.
        return loadStorePageBlocks(storeId = storeId, pageId = pageId)
            .map { blocks -> findBlockById(blockId, blocks) }
    }

    private fun findBlockById(
        id: String,
        blocks: List<StoreBlock>
    ): Optional<StoreBlock> {
        // Holds null when no block has a matching id; the first match wins if ids repeat.
        return Optional(blocks.firstOrNull { it.id == id })
    }

    /**
     * Returns cached blocks unless [force] is set; any error yields an empty list.
     */
    fun loadStorePageBlocks(
        storeId: String,
        pageId: String,
        force: Boolean = false
    ): Single<List<StoreBlock>> {
        // defer checks the cache again on each subscription rather than once at call time.
        // onErrorReturn also hides network and mapping failures. For example, with force=true and
        // a failing API, the caller gets an empty list while the cache keeps the old blocks,
        // because caching happens only on success.
        return Single.defer {
            loadBlocksFromCacheOrRemote(
                storeId,
                pageId,
                force
            )
        }
            .onErrorReturn { emptyList() }
    }

    private fun loadBlocksFromCacheOrRemote(
        storeId: String,
        pageId: String,
        force: Boolean
    ): Single<List<StoreBlock>> {
        // The cache is used only when it has blocks for this page and force is false; otherwise
        // the remote path runs and overwrites the cache.
        return if (storeCache.hasStorePageBlocks(
                storeId,
                pageId
            ) && !force
        ) {
            Single.just(storeCache.getStorePageBlocks(storeId, pageId))
        } else {
            // Both Singles are only assembled here and run when zip is subscribed.
            val actions = storeRepository.getBlockActions(storeId)
            val remoteBlocks =
                api
                    .loadStorePageBlocks(storeId, pageId)
                    .map { data -> extractPageBlocks(data) }
            Single
                .zip(
                    actions,
                    remoteBlocks
                ) { actions, blocks -> storeBlockMapper.map(actions, blocks) }
                .map { blocks ->
                    cachePageBlocks(
                        storeId,
                        pageId,
                        blocks
                    )
                }
        }
    }

    private fun extractPageBlocks(data: StorePageBlocksQuery.Data): List<StorePageBlocksQuery.PageBlock> {
        // A missing store or pageBlocks value becomes an empty list, which is then mapped and
        // cached as an empty page.
        return data.store?.pageBlocks ?: emptyList()
    }

    private fun cachePageBlocks(
        storeId: String,
        pageId: String,
        blocks: List<StoreBlock>
    ): List<StoreBlock> {
        // Replaces the whole cached list for the page, then returns the same list so the chain
        // emits exactly what was stored.
        storeCache.setStorePageBlocks(
            storeId,
            pageId,
            blocks
        )
        return blocks
    }

    private fun mapPremoderationField(single: Single<PremoderateStoreBlockFieldMutation.Data>): Single<Optional<FieldError>> {
        return single.map { data -> mapPremoderationData(data) }
    }

    private fun mapPremoderationData(data: PremoderateStoreBlockFieldMutation.Data): Optional<FieldError> {
        val storePremoderationResult =
            data.store?.premoderateBlockField?.storePremoderationResult
        // The result is null when any part of the response path is null; the mapper decides what
        // Optional that becomes.
        return storePremoderateDataMapper.map(storePremoderationResult)
    }

    fun premoderateStoreBlockField(
        storeId: String,
        blockType: String,
        fieldName: String,
        fieldValue: String
    ): Single<Optional<FieldError>> {
        return mapPremoderationField(
            api.premoderateStoreBlockField(
                storeId,
                blockType,
                fieldName,
                fieldValue
            )
        )
    }

    fun premoderateStoreBlockImage(
        storeId: String,
        blockType: String,
        fieldName: String,
        fieldValue: String
    ): Single<PremoderateStoreBlockFieldMutation.Data> {
        // Uses the same mutation as premoderateStoreBlockField but hands back the raw response
        // without mapping it to a FieldError.
        return api.premoderateStoreBlockField(
            storeId,
            blockType,
            fieldName,
            fieldValue
        )
    }

    fun removeStoreBlock(storeId: String, pageId: String, blockId: String): Single<Boolean> {
        // pageId is not sent to the server; it is used only to find the cached block.
        return api.removeStoreBlock(storeId, blockId)
            .map { data -> extractDeleteResult(data) }
            .doOnSuccess { done ->
                if (done) {
                    // The cache entry is removed only when the server confirms the deletion, so a
                    // false or missing result leaves the cache unchanged.
                    storeCache.removeBlock(storeId, pageId, blockId)
                }
            }
    }

    private fun extractDeleteResult(data: DeleteStoreBlockMutation.Data): Boolean {
        // A null store or deleteBlock counts as a failed delete.
        return data.store?.deleteBlock.orFalse()
    }

    fun removeStorePageBlockEditableInactiveProducts(storeId: String): Single<HashSet<String>> {
        // Emits the set that the cache returns for this removal.
        return Single.fromCallable {
            storeCache.removeStorePageBlockEditableInactiveProducts(
                storeId
            )
        }
    }

    fun removeStorePageBlockEditableProducts(storeId: String, ids: Set<String>): Completable {
        return Completable.fromCallable {
            storeCache.removeStorePageBlockEditableProducts(
                storeId,
                ids
            )
        }
    }

    fun saveStorePageBlockEditableProducts(
        storeId: String,
        list: List<StoreBlockProductEntity>
    ): Completable {
        return Completable.fromCallable {
            storeCache.setStoreBlockEditableProducts(
                storeId,
                list
            )
        }
    }

    fun updateStoreBlock(
        storeId: String,
        pageId: String,
        blockId: String,
        type: String,
        input: StoreBlockInput
    ): Single<Boolean> {
        // Same flow as createStoreBlock: both sources must succeed before the combiner validates
        // the result and caches the block.
        return Single.zip(
            storeRepository.getBlockActions(storeId), // action for all blocks
            api.updateStoreBlock(
                storeId,
                pageId,
                blockId,
                type,
                input
            )
        ) { actions, data -> applyUpdateStoreBlockResult(storeId, pageId, actions, data) }
    }

    private fun applyUpdateStoreBlockResult(
        storeId: String,
        pageId: String,
        actions: List<StoreAction?>,
        data: UpdateStoreBlockMutation.Data
    ): Boolean {
        // Mirrors applyCreateStoreBlockResult. A null result path caches nothing and returns true,
        // and validation failures throw before caching.
        data.store?.updateBlock?.storeBlockResult?.let {
            validateStoreBlockResult(it)
            val mappedBlock = storeBlockMapper.map(actions.filterNotNull(), it)
            mappedBlock?.let { block -> storeCache.setBlock(storeId, pageId, block) }
        }
        return true
    }

    fun updateStoreBlockPosition(
        storeId: String,
        pageId: String,
        blockId: String,
        nextBlockId: String?
    ): Single<Pair<List<Block>, List<StoreAction?>>> {
        // The steps run in order, unlike the zip in create and update. The position mutation runs
        // first, actions are fetched only after it succeeds, and the cache is rewritten in
        // doOnSuccess before subscribers get the pair.
        return api.updateStoreBlockPosition(
            storeId,
            pageId,
            blockId,
            nextBlockId
        )
            .map { data -> extractUpdatedBlocks(data) }
            .flatMap { blocks ->
                fetchBlockActionsAndPair(
                    storeId,
                    blocks
                )
            }
            .doOnSuccess { pair ->
                cacheRepositionedBlocks(
                    storeId,
                    pageId,
                    pair
                )
            }
    }

    /**
     * Throwing here turns the Single into an error, so neither the actions fetch nor the cache
     * write happens.
     */
    private fun extractUpdatedBlocks(data: UpdateStoreBlockPositionMutation.Data): List<Block> {
        val result = data.store?.updateBlockPosition?.storeBlocksResult
        val storeBlocks = result?.onStoreBlocks?.blocks
        val validationError = result?.validationError
        val invalidStoreData = result?.invalidStoreData

        // Errors matter only when no blocks came back; when blocks are present, any validation
        // error or invalid data is ignored. The message comes from the validation error if there
        // is one, then from the invalid data, otherwise it is generic.
        if (storeBlocks == null) {
            when {
                validationError != null -> throw IllegalStateException(validationError.message.toString())
                invalidStoreData != null -> throw IllegalStateException(invalidStoreData.message.toString())
                else -> throw IllegalStateException("StoreBlocksResult is null")
            }
        }

        return storeBlocks
    }

    private fun fetchBlockActionsAndPair(
        storeId: String,
        blocks: List<Block>
    ): Single<Pair<List<Block>, List<StoreAction?>>> {
        return storeRepository.getBlockActions(storeId)
            .map { actions -> blocks to actions }
    }

    private fun cacheRepositionedBlocks(
        storeId: String,
        pageId: String,
        pair: Pair<List<Block>, List<StoreAction?>>
    ) {
        val blocks = pair.first
        val actions = pair.second

        // Replaces the page's cached list with the reordered blocks. Blocks the mapper cannot
        // convert are dropped rather than failing the update, so the cache can hold fewer blocks
        // than the server returned.
        storeCache.setStorePageBlocks(
            storeId,
            pageId,
            blocks.map { storeBlockMapper.map(actions.filterNotNull(), it) }
                .filterNotNull()
                .toList()
        )
    }
}
