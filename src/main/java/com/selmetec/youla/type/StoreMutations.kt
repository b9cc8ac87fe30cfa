/*
 * Holds the GraphQL object type StoreMutations together with one argument definition for each
 * argument of its mutation fields. Each constant is named as the field, then an underscore, then
 * the argument. Each definition is built from the argument name alone. So fields that share an
 * argument name such as storeId, fieldName or data still get separate constants, and one field's
 * definition can change without touching another's. The object type itself is likewise built from
 * its name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class StoreMutations {
  companion object {
    /**
     * updateInfo takes id and data; it keys the store by id, while every other field here uses
     * storeId.
     */
    val __updateInfo_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __updateInfo_data: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    /**
     * deleteDrafts takes only storeId, as does publishDrafts further down.
     */
    val __deleteDrafts_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    /**
     * premoderateInfoField takes storeId, fieldName and fieldValue. The page variant repeats this
     * trio, and the block variant adds blockType to it.
     */
    val __premoderateInfoField_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __premoderateInfoField_fieldName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldName").build()

    val __premoderateInfoField_fieldValue: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldValue").build()

    val __publishDrafts_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    /**
     * createBlock takes storeId, pageId, type and data, but no blockId.
     */
    val __createBlock_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __createBlock_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __createBlock_type: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("type").build()

    val __createBlock_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    /**
     * updateBlock takes the same four arguments as createBlock plus blockId, five in all.
     */
    val __updateBlock_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __updateBlock_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __updateBlock_type: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("type").build()

    val __updateBlock_blockId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("blockId").build()

    val __updateBlock_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    /**
     * updateBlockPosition takes storeId, pageId, blockId and nextBlockId. updatePagePosition
     * follows the same shape with nextPageId and no block.
     */
    val __updateBlockPosition_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __updateBlockPosition_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __updateBlockPosition_blockId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("blockId").build()

    val __updateBlockPosition_nextBlockId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("nextBlockId").build()

    /**
     * deleteBlock takes storeId and blockId, without pageId.
     */
    val __deleteBlock_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __deleteBlock_blockId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("blockId").build()

    /**
     * premoderateBlockField takes four arguments, with blockType placed between storeId and
     * fieldName.
     */
    val __premoderateBlockField_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __premoderateBlockField_blockType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("blockType").build()

    val __premoderateBlockField_fieldName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldName").build()

    val __premoderateBlockField_fieldValue: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldValue").build()

    /**
     * createPage takes storeId and title; updatePage adds pageId to these.
     */
    val __createPage_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __createPage_title: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("title").build()

    val __updatePage_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __updatePage_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __updatePage_title: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("title").build()

    val __updatePagePosition_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __updatePagePosition_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __updatePagePosition_nextPageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("nextPageId").build()

    /**
     * deletePage takes storeId and pageId only.
     */
    val __deletePage_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __deletePage_pageId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageId").build()

    val __premoderatePageField_storeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("storeId").build()

    val __premoderatePageField_fieldName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldName").build()

    val __premoderatePageField_fieldValue: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fieldValue").build()

    /**
     * Built from the name alone, so no interfaces or key fields are declared for it.
     */
    val type: ObjectType = ObjectType.Builder("StoreMutations").build()
  }
}
