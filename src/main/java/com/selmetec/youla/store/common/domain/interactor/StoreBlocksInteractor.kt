/*
 * Loads single store page blocks for the editor and applies block edits through a block
 * repository. Each loader takes the block in an Optional, casts it to one concrete entity type and
 * stores the products it carries in the repository's editable-products list for that store. It
 * then converts the block for the editor and wraps it with the actions for its current action
 * list. Create, update, move and remove calls go through the repository and then through
 * reloadStore with the store repository, update notifier and store id. The editable-products list,
 * keyed by store id, is the state these methods share. Only loadProductListBlockInput clears it
 * before loading, getFirstBlockEditableProduct reads it, and syncProductListBlock rebuilds it.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.domain.mapper.StoreBlockInputMapper
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockCarouselEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockGalleryTextEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockSingleProductEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockTextEntity
import com.selmetec.youla.store.data.models.blocks.toStoreEditCarouselBlock
import com.selmetec.youla.store.data.models.blocks.toStoreEditContactInfoBlock
import com.selmetec.youla.store.data.models.blocks.toStoreEditGalleryTextBlock
import com.selmetec.youla.store.data.models.blocks.toStoreEditSingleProductBlock
import com.selmetec.youla.store.data.models.blocks.toStoreEditTextBlock
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.data.repository.reloadStore
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.carousel_block.presentation.view_model.StoreEditCarouselViewModel
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_model.StoreEditContactInfoBlockViewModel
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model.StoreEditGalleryTextBlockViewModel
import com.selmetec.youla.store.edit.single_product_block.presentation.view_model.StoreEditSingleProductViewModel
import com.selmetec.youla.store.edit.text_block.presentation.view_model.StoreEditTexBlockViewModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every dependency comes in through the injected constructor, and all fields are private vals, so
 * the class keeps no mutable state of its own; the cached editable products live in
 * blockRepository.
 */
class StoreBlocksInteractor @Inject constructor(
        private val storeRepository: StoreRepository,
        private val blockRepository: StoreBlockRepository,
        private val inputMapper: StoreBlockInputMapper,
        private val updateNotifier: StoreUpdateNotifier,
        private val actionsListProvider: StoreEditActionsListProvider,
) {
    /**
     * This is the same clear call that loadProductListBlockInput and syncProductListBlock chain
     * with andThen before they load or save.
     */
    fun clearProductsList(storeId: String) = blockRepository.clearStorePageBlockEditableProducts(storeId)

    /**
     * The mapper runs inside fromCallable, so mapping happens only on subscription and an
     * exception it throws reaches the subscriber as onError. The created result passes through
     * reloadStore and is then dropped by ignoreElement, so callers see only completion or error.
     */
    fun createStoreBlock(
            storeId: String,
            pageId: String,
            blockType: String,
            data: StoreEditBlock
    ): Completable = Single.fromCallable { inputMapper.map(data) }
            .flatMap { blockRepository.createStoreBlock(storeId, pageId, blockType, it) }
            .reloadStore(storeRepository, updateNotifier, storeId)
            .ignoreElement()

    /**
     * Загрузить информацию о текущих типах блоков
     */
    fun getBlocksTypes(storeId: String): Single<List<StoreBlockTypeEntity>> = storeRepository.getBlockTypes(storeId)

    /**
     * Получить информацию о первом продукте блока, который можно редактировать в селектере
     */
    fun getFirstBlockEditableProduct(storeId: String): Single<Optional<StoreBlockProductEntity>> =
            blockRepository.getStorePageBlockEditableProducts(storeId)
                    .map { Optional(it.firstOrNull()) }

    /**
     * Загрузить данные контакт блока, который можно редактировать в редакторе
     */
    fun loadContactBlockInput(
            storeId: String,
            pageId: String,
            blockId: String,
    ): Single<StoreEditContactInfoBlockViewModel.StoreContactInfoBlockWrapper> =
            blockRepository.loadStorePageBlock(storeId, pageId, blockId)
                    .map {
                        // The cast is to a nullable type. An empty Optional gives null and leads
                        // to the default wrapper, while a block of any other entity type throws
                        // ClassCastException inside map, which the Single emits as an error.
                        val storeBlock = it.get() as StoreBlockContactsEntity?
                        if (storeBlock != null) {
                            StoreEditContactInfoBlockViewModel.StoreContactInfoBlockWrapper(
                                    block = storeBlock.toStoreEditContactInfoBlock(),
                                    actions = actionsListProvider.getCurrentBlockActions(storeBlock.actions),
                            )
                        } else {
                            // The default wrapper is built when the block is absent. Unlike the
                            // other loaders, this path never writes to the editable-products
                            // cache, even when a block is found.
                            StoreEditContactInfoBlockViewModel.StoreContactInfoBlockWrapper()
                        }
                    }

    /**
     * Загрузить данные галерейного блока, который можно редактировать в редакторе
     */
    fun loadGalleryTextBlockInput(
            storeId: String,
            pageId: String,
            blockId: String,
    ) = blockRepository.loadStorePageBlock(storeId, pageId, blockId)
            .flatMap {
                // An absent block short-circuits to an empty wrapper without touching the
                // editable-products cache.
                if (it.get() == null)
                    return@flatMap Single.just(
                            StoreEditGalleryTextBlockViewModel.StoreGalleryTextBlockWrapper()
                    )

                // A non-null block of another type throws here and fails the Single. listOfNotNull
                // yields one product only when the button is a product button; for any other
                // button or none, an empty list is saved.
                val storeBlock = it.get() as StoreBlockGalleryTextEntity
                // сохраняем продукт блока, если он имеется в блоке
                blockRepository.saveStorePageBlockEditableProducts(
                        storeId,
                        listOfNotNull((storeBlock.buttonItem as? StoreBlockButtonItem.StoreBlockButtonProduct)?.product)
                ).toSingle {
                    // toSingle emits the wrapper only after the save completes. If the save fails,
                    // no wrapper is emitted and the error is passed on.
                    StoreEditGalleryTextBlockViewModel.StoreGalleryTextBlockWrapper(
                            block = storeBlock.toStoreEditGalleryTextBlock(),
                            actions = actionsListProvider.getCurrentBlockActions(storeBlock.actions),
                    )
                }
            }

    /**
     * Загрузить данные списка продуктов блока, который можно редактировать в редакторе
     */
    fun loadProductListBlock(
            storeId: String,
            pageId: String,
            blockId: String,
    ): Completable = blockRepository.existsPageBlocks(
            storeId,
            pageId
    ).flatMapCompletable {
        // The check uses only storeId and pageId, not blockId. When page blocks already exist,
        // nothing is loaded and the cache is left as it is. Otherwise the block input is loaded
        // only for its cache side effect, and ignoreElement discards the wrapper.
        if (!it) {
            loadProductListBlockInput(
                    storeId = storeId,
                    pageId = pageId,
                    blockId = blockId
            ).ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /**
     * Загрузить данные списка продуктов блока, который можно редактировать в редакторе
     */
    fun loadProductListBlockInput(
            storeId: String,
            pageId: String,
            blockId: String,
    ) = blockRepository.clearStorePageBlockEditableProducts(storeId)
            .andThen(blockRepository.loadStorePageBlock(storeId, pageId, blockId))
            .flatMap {
                // The cache was already cleared by the preceding andThen, so an absent block
                // leaves the editable-products list empty.
                if (it.get() == null)
                    return@flatMap Single.just(
                            StoreEditCarouselViewModel.StoreProductListBlockWrapper()
                    )

                // A non-null block that is not a carousel throws ClassCastException here, and the
                // Single ends in error after the cache has already been cleared.
                val storeBlock = it.get() as StoreBlockCarouselEntity
                // Only CUSTOM carousels yield products; other list types give an empty list, so
                // nothing is cached and the id set below is empty.
                val products = getCarouselProducts(storeBlock)

                // сохраняем продукты блока, если они имеются в блоке
                blockRepository.saveStorePageBlockEditableProducts(
                        storeId,
                        products,
                ).toSingle {
                    // The ids come from the same list that was just saved, and the set drops
                    // duplicates: products with ids a, b, a give {a, b}.
                    StoreEditCarouselViewModel.StoreProductListBlockWrapper(
                            block = storeBlock.toStoreEditCarouselBlock(
                                    ids = products.map { it.product.id }.toSet()
                            ),
                            actions = actionsListProvider.getCurrentBlockActions(storeBlock.actions),
                    )
                }
            }

    /**
     * Загрузить данные одиночного блока продукта, который можно редактировать в редакторе
     */
    fun loadSingleProductBlockInput(
            storeId: String,
            pageId: String,
            blockId: String,
    ) = blockRepository.loadStorePageBlock(storeId, pageId, blockId)
            .flatMap {
                // When the block is absent, the empty wrapper is returned and the cache is not
                // written.
                if (it.get() == null)
                    return@flatMap Single.just(
                            StoreEditSingleProductViewModel.StoreSingleProductBlockWrapper()
                    )

                // Unlike the gallery and text loaders, this path always saves exactly one product,
                // the block's own, with no null check on it.
                val singleProduct = it.get() as StoreBlockSingleProductEntity

                // сохраняем продукт блока
                blockRepository.saveStorePageBlockEditableProducts(
                        storeId,
                        listOf(singleProduct.product)
                ).toSingle {
                    // The id is read from the product inside the block's product entity, the same
                    // object that was saved to the cache above.
                    StoreEditSingleProductViewModel.StoreSingleProductBlockWrapper(
                            block = singleProduct.toStoreEditSingleProductBlock(
                                    id = singleProduct.product.product.id
                            ),
                            actions = actionsListProvider.getCurrentBlockActions(singleProduct.actions),
                    )
                }
            }

    /**
     * Загрузить данные текстового блока, который можно редактировать в редакторе
     */
    fun loadTextBlockInput(
            storeId: String,
            pageId: String,
            blockId: String,
    ) = blockRepository.loadStorePageBlock(storeId, pageId, blockId)
            .flatMap {
                // An absent text block returns the empty wrapper and leaves the cache untouched.
                if (it.get() == null)
                    return@flatMap Single.just(
                            StoreEditTexBlockViewModel.StoreTextBlockWrapper()
                    )

                // This follows the same pattern as the gallery loader: the cast fails on other
                // block types, and only a product button adds a product to the saved list,
                // otherwise an empty list is saved.
                val storeBlock = it.get() as StoreBlockTextEntity
                // сохраняем продукт блока, если он имеется в блоке
                blockRepository.saveStorePageBlockEditableProducts(
                        storeId,
                        listOfNotNull((storeBlock.buttonItem as? StoreBlockButtonItem.StoreBlockButtonProduct)?.product)
                ).toSingle {
                    // The wrapper is built only after the save completes successfully.
                    StoreEditTexBlockViewModel.StoreTextBlockWrapper(
                            block = storeBlock.toStoreEditTextBlock(),
                            actions = actionsListProvider.getCurrentBlockActions(storeBlock.actions),
                    )
                }
            }

    /**
     * Удалить блок из страницы
     */
    fun removeStoreBlock(
            storeId: String,
            pageId: String,
            blockId: String
    ): Single<Boolean> = blockRepository.removeStoreBlock(
            storeId = storeId,
            pageId = pageId,
            blockId = blockId
    ).reloadStore(storeRepository, updateNotifier, storeId)

    /**
     * Синхронизировать блок продукта
     */
    fun updateProductListBlock(
            storeId: String,
            pageId: String,
            blockId: String,
    ): Completable = blockRepository.clearCacheBlocks(storeId, pageId)
            .andThen(syncProductListBlock(
                    storeId = storeId,
                    pageId = pageId,
                    blockId = blockId
            ))

    /**
     * Обновить блок
     */
    fun updateStoreBlock(
            storeId: String,
            pageId: String,
            blockId: String,
            blockType: String,
            data: StoreEditBlock
    ): Completable = Single.fromCallable { inputMapper.map(data) }
            .flatMap { blockRepository.updateStoreBlock(storeId, pageId, blockId, blockType, it) }
            .reloadStore(storeRepository, updateNotifier, storeId)
            .ignoreElement()

    /**
     * Обновить позицию блока
     */
    fun updateStoreBlockPosition(
            storeId: String,
            pageId: String,
            blockId: String,
            nextBlockId: String?
    ): Completable = blockRepository.updateStoreBlockPosition(
            storeId,
            pageId,
            blockId,
            nextBlockId
    ).reloadStore(storeRepository, updateNotifier, storeId).ignoreElement()

    /**
     * Заменить редактируемые продукты соответствующими продуктами блока карусели и пересохранить их
     */
    private fun syncProductListBlock(storeId: String, pageId: String, blockId: String): Completable =
            Single.zip(
                    blockRepository.getStorePageBlockEditableProducts(storeId),
                    blockRepository.loadStorePageBlock(storeId, pageId, blockId).map {
                        ((it.get() as StoreBlock?) as StoreBlockCarouselEntity?)?.let(::getCarouselProducts)
                                ?: emptyList<StoreBlockProductEntity>()
                    },
                    { editable, blockProducts ->
                        ArrayList<StoreBlockProductEntity>().also { products ->
                            editable.forEach { blockProduct ->
                                products.add(blockProducts.find {
                                    // Each cached editable product is replaced by the block
                                    // product with the same product id, or kept if the block has
                                    // none. The result follows the cache's order and length, and
                                    // block products missing from the cache are dropped. Example:
                                    // cache [A(old), C] and block [A(new), B] give [A(new), C]. A
                                    // missing or non-CUSTOM block gives an empty block list, which
                                    // leaves the cache contents as they are.
                                    it.product.id == blockProduct.product.id
                                } ?: blockProduct)
                            }
                        }
                    }
            ).flatMapCompletable {
                // The merged list was computed from the cache before this clear runs, so clearing
                // first loses nothing; andThen makes the save wait until the clear completes.
                blockRepository.clearStorePageBlockEditableProducts(storeId)
                        .andThen(blockRepository.saveStorePageBlockEditableProducts(storeId, list = it))
            }

    /**
     * For every list type other than CUSTOM, the result is empty, so such a carousel neither fills
     * the cache nor changes it during sync.
     */
    private fun getCarouselProducts(block: StoreBlockCarouselEntity) = when (block.listType) {
        CarouselBlockDestination.CUSTOM -> block.products
        else -> emptyList()
    }
}
