/*
 * Turns store blocks from several query result shapes into StoreBlock entities, dropping any it
 * cannot map. Each typed map overload pulls the block fragments out of its source and hands them
 * to mapBlock. mapBlock picks the first non-null fragment and calls the mapper for that kind. Each
 * kind's mapper copies id, previews, errors and warnings through the two injected mappers. It
 * builds the block's actions from the shared actions list via toActionEntities. Text, product-list
 * and gallery blocks whose button or list type is not recognised fall back to an unknown entity.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.StorePageBlocksQuery
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockButtonPage
import com.selmetec.youla.fragment.StoreBlockButtonProduct
import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.fragment.StoreBlockGalleryText
import com.selmetec.youla.fragment.StoreBlockProductList
import com.selmetec.youla.fragment.StoreBlockResult
import com.selmetec.youla.fragment.StoreBlockSingleProduct
import com.selmetec.youla.fragment.StoreBlockText
import com.selmetec.youla.fragment.StoreBlockUnknown
import com.selmetec.youla.fragment.StoreBlocksResult
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.toStoreActionEntity
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.data.models.blocks.GalleryPosition
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockCarouselEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockGalleryTextEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockSingleProductEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockTextEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockUnknownEntity
import com.selmetec.youla.store.data.models.blocks.toStoreContactEntity
import com.selmetec.youla.store.domain.mapper.StoreBlockWarningToStoreFieldWarningEntityMapper
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.toBlockDestination as toCarouselBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.toBlockDestination

import javax.inject.Inject

/**
 * Holds no mutable state of its own; every method works only from its arguments and the two
 * injected mappers.
 */
class StoreBlocksMapper @Inject constructor(
    private val storeEditFieldErrorMapper: StoreEditFieldErrorMapper,
    private val storeWarningMapper: StoreBlockWarningToStoreFieldWarningEntityMapper,
) {

    /**
     * Maps a mixed list and keeps the input order. Items of any other class, and blocks that
     * mapBlock or a per-kind mapper turns into null, are left out rather than failing, so the
     * result can be shorter than items. The same actions list goes to every block, and each block
     * narrows it with its own slugs.
     */
    fun map(
        actions: List<StoreAction>,
        items: List<*>
    ): List<StoreBlock> {
        return items.mapNotNull {
            when (it) {
                is StorePageBlocksQuery.PageBlock -> map(actions, it)
                is StoreModerationErrorsListQuery.Block -> map(actions, it)
                else -> null
            }
        }
    }

    fun map(
        actions: List<StoreAction>,
        from: StorePageBlocksQuery.PageBlock
    ): StoreBlock? {
        // All six fragments are passed. If more than one is set, the branch order in mapBlock
        // decides which kind wins.
        return mapBlock(
            storeBlockContacts = from.storeBlockContacts,
            storeBlockText = from.storeBlockText,
            storeBlockProductList = from.storeBlockProductList,
            storeBlockSingleProduct = from.storeBlockSingleProduct,
            storeBlockGalleryText = from.storeBlockGalleryText,
            storeBlockUnknown = from.storeBlockUnknown,
            actions = actions
        )
    }

    fun map(
        actions: List<StoreAction>,
        from: StoreModerationErrorsListQuery.Block
    ): StoreBlock? {
        // Same as the page-block overload; only the source type differs.
        return mapBlock(
            storeBlockContacts = from.storeBlockContacts,
            storeBlockText = from.storeBlockText,
            storeBlockProductList = from.storeBlockProductList,
            storeBlockSingleProduct = from.storeBlockSingleProduct,
            storeBlockGalleryText = from.storeBlockGalleryText,
            storeBlockUnknown = from.storeBlockUnknown,
            actions = actions
        )
    }

    fun map(
        actions: List<StoreAction>,
        item: StoreBlockResult
    ): StoreBlock? {
        // This result shape has no unknown fragment, so a block with none of the five known kinds
        // maps to null here instead of to an unknown entity.
        return mapBlock(
            storeBlockContacts = item.storeBlockContacts,
            storeBlockText = item.storeBlockText,
            storeBlockProductList = item.storeBlockProductList,
            storeBlockSingleProduct = item.storeBlockSingleProduct,
            storeBlockGalleryText = item.storeBlockGalleryText,
            storeBlockUnknown = null,
            actions = actions
        )
    }

    fun map(
        actions: List<StoreAction>,
        from: StoreBlocksResult.Block
    ): StoreBlock? {
        // Same as the page-block overload, including the unknown fragment as the last resort.
        return mapBlock(
            storeBlockContacts = from.storeBlockContacts,
            storeBlockText = from.storeBlockText,
            storeBlockProductList = from.storeBlockProductList,
            storeBlockSingleProduct = from.storeBlockSingleProduct,
            storeBlockGalleryText = from.storeBlockGalleryText,
            storeBlockUnknown = from.storeBlockUnknown,
            actions = actions
        )
    }

    private fun mapBlock(
        storeBlockContacts: StoreBlockContacts?,
        storeBlockText: StoreBlockText?,
        storeBlockProductList: StoreBlockProductList?,
        storeBlockSingleProduct: StoreBlockSingleProduct?,
        storeBlockGalleryText: StoreBlockGalleryText?,
        storeBlockUnknown: StoreBlockUnknown?,
        actions: List<StoreAction>
    ): StoreBlock? {
        // The branch order is the priority. A source with both a contacts and a text fragment
        // becomes a contacts block. If all six are null, the result is null and the list overload
        // drops the block.
        return when {
            storeBlockContacts != null -> mapContactsBlock(actions, storeBlockContacts)
            storeBlockText != null -> mapTextBlock(actions, storeBlockText)
            storeBlockProductList != null -> mapProductListBlock(actions, storeBlockProductList)
            storeBlockSingleProduct != null -> mapSingleProductBlock(actions, storeBlockSingleProduct)
            storeBlockGalleryText != null -> mapGalleryTextBlock(actions, storeBlockGalleryText)
            storeBlockUnknown != null -> mapUnknownBlock(actions, storeBlockUnknown)
            else -> null
        }
    }

    /**
     * errors stays null when the source has none, while warnings become an empty list. Every
     * per-kind mapper below keeps this same split.
     */
    private fun mapContactsBlock(
        actions: List<StoreAction>,
        block: StoreBlockContacts
    ) = StoreBlockContactsEntity(
        id = block.id,
        type = block.type,
        previewTitle = block.previewTitle,
        previewDescription = block.previewDescription,
        actions = actions.toActionEntities(block.actions),
        errors = block.errosNullable?.map {
            storeEditFieldErrorMapper.apply(it.storeEditFieldError)
        },
        warnings = block.warnings?.map {
            storeWarningMapper.map(it)
        }.orEmpty(),
        title = block.title,
        url = block.url,
        contacts = block.contacts.map {
            // Each contact is converted on its own, so the list keeps its source order and size.
            it.toStoreContactEntity()
        }
    )

    private fun mapTextBlock(
        actions: List<StoreAction>,
        block: StoreBlockText
    ): StoreBlock {
        // Uses the text-block converter; a result of UNKNOWN sends the block to the fallback
        // below.
        val buttonStyle = block.buttonType.toBlockDestination()
        // Unsupported button type: shown as an unknown block without the edit action
        if (buttonStyle == StoreBlockDestination.UNKNOWN) {
            // The fallback keeps id, previews, errors and warnings, so problems on the block still
            // reach the caller. It drops title, description and button. Removing block_edit here
            // does not remove block_sort, which toActionEntities keeps whenever present.
            return StoreBlockUnknownEntity(
                id = block.id,
                type = "",
                previewTitle = block.previewTitle,
                previewDescription = block.previewDescription,
                actions = actions.toActionEntities(
                    supportedSlugs = block.actions?.filter { it != "block_edit" }
                ),
                errors = block.errosNullable?.map {
                    storeEditFieldErrorMapper.apply(it.storeEditFieldError)
                },
                warnings = block.warnings?.map {
                    storeWarningMapper.map(it)
                }.orEmpty()
            )
        }

        // buttonItem comes from whichever button fragment is present, page before product, and is
        // null when neither is.
        return StoreBlockTextEntity(
            id = block.id,
            type = block.type,
            previewTitle = block.previewTitle,
            previewDescription = block.previewDescription,
            actions = actions.toActionEntities(block.actions),
            errors = block.errosNullable?.map {
                storeEditFieldErrorMapper.apply(it.storeEditFieldError)
            },
            warnings = block.warnings?.map {
                storeWarningMapper.map(it)
            }.orEmpty(),
            title = block.title,
            description = block.description,
            buttonType = buttonStyle,
            buttonItem = createButtonItem(block.buttonItem?.storeBlockButtonPage,
                block.buttonItem?.storeBlockButtonProduct)
        )
    }

    private fun mapProductListBlock(
        actions: List<StoreAction>,
        block: StoreBlockProductList
    ): StoreBlock {
        // Uses the carousel converter, imported under an alias so it does not clash with the
        // text-block toBlockDestination used by the text and gallery mappers.
        val listType = block.listType.toCarouselBlockDestination()
        // Unsupported list type: shown as an unknown block without the edit action
        if (listType == CarouselBlockDestination.UNKNOWN) {
            return StoreBlockUnknownEntity(
                id = block.id,
                type = "",
                previewTitle = block.previewTitle,
                previewDescription = block.previewDescription,
                actions = actions.toActionEntities(
                    supportedSlugs = block.actions?.filter { it != "block_edit" }
                ),
                errors = block.errosNullable?.map {
                    storeEditFieldErrorMapper.apply(it.storeEditFieldError)
                },
                warnings = block.warnings?.map {
                    storeWarningMapper.map(it)
                }.orEmpty()
            )
        }

        // products falls back to an empty list when the source has no items, so this entity never
        // holds null for it.
        return StoreBlockCarouselEntity(
            id = block.id,
            type = block.type,
            previewTitle = block.previewTitle,
            previewDescription = block.previewDescription,
            actions = actions.toActionEntities(block.actions),
            errors = block.errosNullable?.map {
                storeEditFieldErrorMapper.apply(it.storeEditFieldError)
            },
            warnings = block.warnings?.map {
                storeWarningMapper.map(it)
            }.orEmpty(),
            title = block.title,
            listType = listType,
            products = block.items?.map {
                // Copies each item's visible and openable flags, its product and the product's
                // description as they are.
                StoreBlockProductEntity(
                    isVisible = it.storeBlockProduct.isVisible,
                    isOpenable = it.storeBlockProduct.isOpenable,
                    productDescription = it.storeBlockProduct.product.description,
                    product = it.storeBlockProduct.product.feedProduct,
                )
            }.orEmpty()
        )
    }

    private fun mapSingleProductBlock(
        actions: List<StoreAction>,
        block: StoreBlockSingleProduct
    ): StoreBlock? {
        // A single-product block without a product cannot be built. It returns null, and the list
        // overload then drops it. The text, list and gallery kinds fall back to an unknown entity
        // instead.
        val storeBlockProduct = block.item?.storeBlockProduct
        if (storeBlockProduct == null) return null
        return StoreBlockSingleProductEntity(
            id = block.id,
            type = block.type,
            previewTitle = block.previewTitle,
            previewDescription = block.previewDescription,
            actions = actions.toActionEntities(block.actions),
            errors = block.errosNullable?.map {
                storeEditFieldErrorMapper.apply(it.storeEditFieldError)
            },
            warnings = block.warnings?.map {
                storeWarningMapper.map(it)
            }.orEmpty(),
            product = StoreBlockProductEntity(
                isVisible = storeBlockProduct.isVisible,
                isOpenable = storeBlockProduct.isOpenable,
                productDescription = storeBlockProduct.product.description,
                product = storeBlockProduct.product.feedProduct,
            )
        )
    }

    private fun mapGalleryTextBlock(
        actions: List<StoreAction>,
        block: StoreBlockGalleryText
    ): StoreBlock {
        // Same unsupported-button check as the text block, with the same fallback shape.
        val buttonStyle = block.buttonType.toBlockDestination()
        // Unsupported button type: shown as an unknown block without the edit action
        if (buttonStyle == StoreBlockDestination.UNKNOWN) {
            return StoreBlockUnknownEntity(
                id = block.id,
                type = "",
                previewTitle = block.previewTitle,
                previewDescription = block.previewDescription,
                actions = actions.toActionEntities(
                    supportedSlugs = block.actions?.filter { it != "block_edit" }
                ),
                errors = block.errosNullable?.map {
                    storeEditFieldErrorMapper.apply(it.storeEditFieldError)
                },
                warnings = block.warnings?.map {
                    storeWarningMapper.map(it)
                }.orEmpty()
            )
        }

        return StoreBlockGalleryTextEntity(
            id = block.id,
            type = block.type,
            previewTitle = block.previewTitle,
            previewDescription = block.previewDescription,
            actions = actions.toActionEntities(block.actions),
            errors = block.errosNullable?.map {
                storeEditFieldErrorMapper.apply(it.storeEditFieldError)
            },
            warnings = block.warnings?.map {
                storeWarningMapper.map(it)
            }.orEmpty(),
            title = block.title,
            description = block.description,
            buttonType = buttonStyle,
            buttonItem = createButtonItem(
                page = block.buttonItem?.storeBlockButtonPage,
                product = block.buttonItem?.storeBlockButtonProduct
            ),
            position = GalleryPosition.values().find {
                // Position is matched by slug. Any slug that matches no GalleryPosition, including
                // an unexpected one from the server, becomes LEFT instead of failing.
                it.slug == block.gallery.position
            } ?: GalleryPosition.LEFT,
            images = block.gallery.images.map {
                // Each gallery image becomes a new FeatureImage with the source id and url and the
                // network flag set. The list keeps the gallery's order and size.
                FeatureImage().also { image ->
                    image.setId(it.image.id)
                    image.setLink(it.image.url)
                    image.network = true
                }
            }
        )
    }

    /**
     * Unlike the fallback entities built for unsupported types, this keeps the source type and the
     * block's full allowed actions, including block_edit if the block lists it.
     */
    private fun mapUnknownBlock(
        actions: List<StoreAction>,
        block: StoreBlockUnknown
    ) = StoreBlockUnknownEntity(
        id = block.id,
        type = block.type,
        previewTitle = block.previewTitle,
        previewDescription = block.previewDescription,
        actions = actions.toActionEntities(block.actions),
        errors = block.errosNullable?.map {
            storeEditFieldErrorMapper.apply(it.storeEditFieldError)
        },
        warnings = block.warnings?.map {
            storeWarningMapper.map(it)
        }.orEmpty()
    )

    /**
     * Order comes from the receiver list, not from supportedSlugs. An action is kept only if its
     * slug is in supportedSlugs, except block_sort, which is kept whenever present. With
     * supportedSlugs null, block_sort is the only action that can survive.
     */
    private fun List<StoreAction>.toActionEntities(
        supportedSlugs: List<String>?
    ): List<StoreActionEntity> {
        // toMutableList returns a new list, so the actions list shared by every block is never
        // reordered.
        return this.toMutableList().apply {
            // Move the sort action in front of the first move up/down action
            val indexBlockSort = indexOfFirst { it.slug == "block_sort" }
            // Only the first block_sort is moved; a second one would stay where it was.
            if (indexBlockSort != -1) {
                val indexNear = indexOfFirst {
                    it.slug == "block_move_up" || it.slug == "block_move_down"
                }
                // Without any move action, the sort action keeps its place.
                if (indexNear != -1) {
                    val blockSort = get(indexBlockSort)
                    removeAt(indexBlockSort)
                    // Indexes are taken before the removal. When sort stood before the target, the
                    // target has shifted left by one. Example: [block_sort, X, block_move_up]
                    // gives 0 and 2; after removal [X, block_move_up], inserting at 1 gives [X,
                    // block_sort, block_move_up]. Example: [A, block_move_up, block_sort] gives 2
                    // and 1; inserting at 1 gives [A, block_sort, block_move_up].
                    add(if (indexBlockSort < indexNear) indexNear - 1 else indexNear, blockSort)
                }
            }
        }.filter {
            (supportedSlugs != null && supportedSlugs.contains(it.slug)) || "block_sort" == it.slug
        }.map {
            // Conversion runs after the filter, so dropped actions are never converted.
            it.toStoreActionEntity()
        }
    }

    /**
     * A page button takes priority over a product button when both are set; with neither, the
     * block has no button item.
     */
    private fun createButtonItem(
        page: StoreBlockButtonPage?,
        product: StoreBlockButtonProduct?
    ): StoreBlockButtonItem? {
        return when {
            page != null ->
                StoreBlockButtonItem.StoreBlockButtonPage(
                    id = page.id,
                    title = page.title
                )
            product != null ->
                StoreBlockButtonItem.StoreBlockButtonProduct(
                    id = product.id,
                    title = product.title,
                    product = product.item?.storeBlockProduct?.let {
                        // The product button carries a product entity only when both the item and
                        // its storeBlockProduct are present. Otherwise product is null, but the
                        // button itself is still returned.
                        StoreBlockProductEntity(
                            isVisible = it.isVisible,
                            isOpenable = it.isOpenable,
                            productDescription = it.product.description,
                            product = it.product.feedProduct,
                        )
                    },
                )
            else -> null
        }
    }
}
