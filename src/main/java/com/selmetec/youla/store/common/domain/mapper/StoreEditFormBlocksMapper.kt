/*
 * Builds the edit form for a store block by choosing a per-kind form mapper from the block type
 * and passing it the field rules keyed by name together with the block being edited. The block
 * type decides the branch, and the block is then cast to the matching subclass, so both arguments
 * must describe the same kind. Kinds without a form mapper get an empty form.
 */
package com.selmetec.youla.store.common.domain.mapper

import com.selmetec.youla.store.common.domain.interactor.StoreEditMappedForm
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditContactInfoBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditGalleryTextBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditProductListBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditTextBlock
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.StoreEditFormBlockCarouselMapper
import com.selmetec.youla.store.edit.contact_info_block.domain.mapper.StoreEditFormBlockContactMapper
import com.selmetec.youla.store.edit.gallery_text_block.domain.mapper.StoreEditFormBlockGalleryTextMapper
import com.selmetec.youla.store.edit.text_block.domain.mapper.StoreEditFormBlockTextMapper

import javax.inject.Inject

class StoreEditFormBlocksMapper @Inject constructor(
   private val contactFormMapper: StoreEditFormBlockContactMapper,
   private val textFormMapper: StoreEditFormBlockTextMapper,
   private val productListFormMapper: StoreEditFormBlockCarouselMapper,
   private val galleryTextFormMapper: StoreEditFormBlockGalleryTextMapper
) {

   fun map(fields: Map<String, StoreFieldRuleEntity>,
            blockType: AvailableBlockType,
            input: StoreEditBlock
   ): StoreEditMappedForm {
      // SINGLE_PRODUCT and UNKNOWN have no branch here and fall through to an empty field list
      // with a null second value.
      return when (blockType) {
          // If blockType is CONTACT but input is some other block class, this cast throws
          // ClassCastException.
          AvailableBlockType.CONTACT -> contactFormMapper.map(fields, input as StoreEditContactInfoBlock)
          AvailableBlockType.TEXT -> textFormMapper.map(fields, input as StoreEditTextBlock)
          AvailableBlockType.PRODUCT_LIST -> productListFormMapper.map(fields, input as StoreEditProductListBlock)
          AvailableBlockType.GALLERY_TEXT -> galleryTextFormMapper.map(fields, input as StoreEditGalleryTextBlock)
         else -> StoreEditMappedForm(emptyList(), null)
      }
   }

}
