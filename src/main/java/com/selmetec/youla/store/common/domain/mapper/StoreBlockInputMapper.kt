/*
 * Converts one edit-screen store block into a StoreBlockInput for an Apollo GraphQL request by
 * dispatching on the block's runtime type to one of five injected per-kind mappers. A recognised
 * block fills exactly one of the five input slots, and the rest stay null. Every slot is wrapped
 * with Optional.present, so each field is sent as present, null ones included.
 */
package com.selmetec.youla.store.common.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditContactInfoBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditGalleryTextBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditProductListBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditSingleProductBlock
import com.selmetec.youla.store.domain.models.StoreEditBlock.StoreEditTextBlock
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.StoreCarouselBlockInputMapper
import com.selmetec.youla.store.edit.contact_info_block.domain.mapper.StoreContactBlockInputMapper
import com.selmetec.youla.store.edit.gallery_text_block.domain.mapper.StoreGalleryTextInputMapper
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreSingleProductBlockInputMapper
import com.selmetec.youla.store.edit.text_block.domain.mapper.StoreTextBlockInputMapper
import com.selmetec.youla.type.StoreBlockContactInput
import com.selmetec.youla.type.StoreBlockGalleryTextInput
import com.selmetec.youla.type.StoreBlockInput
import com.selmetec.youla.type.StoreBlockProductInput
import com.selmetec.youla.type.StoreBlockProductListInput
import com.selmetec.youla.type.StoreBlockTextInput
import com.apollographql.apollo.api.Optional

import javax.inject.Inject

class StoreBlockInputMapper @Inject constructor(
   private val contactBlockInputMapper: StoreContactBlockInputMapper,
   private val textBlockInputMapper: StoreTextBlockInputMapper,
   private val carouselBlockInputMapper: StoreCarouselBlockInputMapper,
   private val singleProductBlockInputMapper: StoreSingleProductBlockInputMapper,
   private val galleryTextBlockInputMapper: StoreGalleryTextInputMapper
) {

   /**
    * Holds one nullable slot per input field, and the when below assigns at most one of them.
    */
   fun map(block: StoreEditBlock): StoreBlockInput {
      var textInput: StoreBlockTextInput? = null
      var productListInput: StoreBlockProductListInput? = null
      var singleProductListInput: StoreBlockProductInput? = null
      var contactsInput: StoreBlockContactInput? = null
      var galleryTextInput: StoreBlockGalleryTextInput? = null

      // A StoreEditSingleProductBlock goes to singleProductListInput, which becomes the product
      // field. A block of any kind not listed here leaves all five slots null.
      when (block) {
         is StoreEditContactInfoBlock -> contactsInput = contactBlockInputMapper.map(block)
         is StoreEditTextBlock -> textInput = textBlockInputMapper.map(block)
         is StoreEditProductListBlock -> productListInput = carouselBlockInputMapper.map(block)
         is StoreEditSingleProductBlock -> singleProductListInput = singleProductBlockInputMapper.map(block)
         is StoreEditGalleryTextBlock -> galleryTextInput = galleryTextBlockInputMapper.map(block)
      }

      // Optional.present(null) marks a field as explicitly null rather than absent. So a text
      // block yields text set, while contacts, productList, product and galleryText are each
      // present as null.
      return StoreBlockInput(
          contacts = Optional.present(contactsInput),
          text = Optional.present(textInput),
          productList = Optional.present(productListInput),
          product = Optional.present(singleProductListInput),
          galleryText = Optional.present(galleryTextInput)
      )
   }
}
