/*
 * Converts one JSON object into a CommonBlocks value and writes one back, using the Apollo Kotlin
 * adapter API. fromJson first reads __typename, then checks it against twenty-six type conditions,
 * each naming one block type. For every match it rewinds the reader and hands the whole object to
 * that fragment's own adapter. toJson goes the other way: it writes __typename and then lets each
 * present fragment adapter write its fields into the same object. Both directions visit the
 * fragments in the same order, and they share no state beyond the reader or writer passed in.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds only the nested CommonBlocks adapter, so callers reach it as
 * CommonBlocksImpl_ResponseAdapter.CommonBlocks.
 */
object CommonBlocksImpl_ResponseAdapter {
  /**
   * A stateless singleton, so one instance can serve any number of parse and write calls;
   * everything it touches comes in as arguments.
   */
  object CommonBlocks : Adapter<com.selmetec.youla.fragment.CommonBlocks> {
    /**
     * The only response key this adapter reads itself; every other field of the object is left to
     * the fragment adapters called below. The index selectName returns refers to this list, so 0
     * means __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Builds the result in two passes: a scan for __typename, then one fragment adapter call per
     * matching type condition. The reader must be positioned inside the object and must support
     * rewind, because a matching fragment restarts reading from the object's start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.CommonBlocks {
      // Stays null until the scan meets the __typename key, which is what the check below relies
      // on.
      var _typename: String? = null
      // Keeps reading while selectName reports index 0. Any other result, such as a name outside
      // RESPONSE_NAMES or no name left, ends the scan through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If __typename appears more than once, the later value overwrites the earlier one.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename cannot be matched to any block type, so parsing stops here
      // with an IllegalStateException carrying this message instead of returning a value.
      check(_typename != null) {
        "__typename was not found"
      }
      // Taken after the check, so from here on the type name is known to be non-null and is the
      // value every condition below is tested against.
      var __typename = _typename

      // Each of these twenty-six holders starts as null and is set only when its type condition
      // matches; one that does not match reaches the constructor as null.
      var _productCreditButton: ProductCreditButton? = null

      var _productDelivery: ProductDelivery? = null

      var _productDescription: ProductDescription? = null

      var _productGallery: ProductGallery? = null

      var _productGeo: ProductGeo? = null

      var _productOwner: ProductOwner? = null

      var _productTitleWithPrice: ProductTitleWithPrice? = null

      var _productNativeAdvert: ProductNativeAdvert? = null

      var _productList: ProductList? = null

      var _productAttributeBlock: ProductAttributeBlock? = null

      var _productBlockAutoRenewal: ProductBlockAutoRenewal? = null

      var _productBoostBlock: ProductBoostBlock? = null

      var _productPromotionsBlock: ProductPromotionsBlock? = null

      var _productStatisticsBlock: ProductStatisticsBlock? = null

      var _productDeliverySettingsBlock: ProductDeliverySettingsBlock? = null

      var _productOrder: ProductOrder? = null

      var _productShare: ProductShare? = null

      var _productComplaint: ProductComplaint? = null

      var _productPortfolio: ProductPortfolio? = null

      var _productBuyerButtons: ProductBuyerButtons? = null

      var _productPromotionsBanner: ProductPromotionsBanner? = null

      var _productOwnerButtons: ProductOwnerButtons? = null

      var _productPublicationInfo: ProductPublicationInfo? = null

      var _productModeration: ProductModeration? = null

      var _productDeferred: ProductDeferred? = null

      // The type names tested below are all different, and __typename holds a single string, so at
      // most one of these holders ends up non-null. For example, "ProductGeoBlock" fills only
      // _productGeo, and a name that is not in any condition leaves all twenty-six null.
      var _productListAdvert: ProductListAdvert? = null

      // Each fragment whose type condition matches __typename re-reads the object from the start.
      if (possibleTypes("ProductCreditButtonBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The __typename scan has already consumed part of the object, so the reader goes back to
        // its start. This lets the fragment adapter see every field, including ones that came
        // before __typename.
        reader.rewind()
        // The fragment adapter reads the same object with its own field list and returns its part
        // of the result.
        _productCreditButton = ProductCreditButtonImpl_ResponseAdapter.ProductCreditButton.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductDeliveryBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productDelivery = ProductDeliveryImpl_ResponseAdapter.ProductDelivery.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductDescriptionBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productDescription = ProductDescriptionImpl_ResponseAdapter.ProductDescription.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductGalleryBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productGallery = ProductGalleryImpl_ResponseAdapter.ProductGallery.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductGeoBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productGeo = ProductGeoImpl_ResponseAdapter.ProductGeo.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductOwnerBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productOwner = ProductOwnerImpl_ResponseAdapter.ProductOwner.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductTitleWithPriceBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productTitleWithPrice = ProductTitleWithPriceImpl_ResponseAdapter.ProductTitleWithPrice.fromJson(reader, customScalarAdapters)
      }

      // The type name tested here is ProductAdvertBlock, but the result goes into
      // _productNativeAdvert. The string in the condition is what decides the match, not the
      // holder's name.
      if (possibleTypes("ProductAdvertBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productNativeAdvert = ProductNativeAdvertImpl_ResponseAdapter.ProductNativeAdvert.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductListBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productList = ProductListImpl_ResponseAdapter.ProductList.fromJson(reader, customScalarAdapters)
      }

      // The tested name is ProductAttributesBlock, with a plural, while the holder is
      // _productAttributeBlock. A response sending the singular form would not match this
      // condition.
      if (possibleTypes("ProductAttributesBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productAttributeBlock = ProductAttributeBlockImpl_ResponseAdapter.ProductAttributeBlock.fromJson(reader, customScalarAdapters)
      }

      // The tested name spells Autorenewal as one lowercase word, which differs from the holder
      // _productBlockAutoRenewal. The match is an exact comparison against this string.
      if (possibleTypes("ProductAutorenewalBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productBlockAutoRenewal = ProductBlockAutoRenewalImpl_ResponseAdapter.ProductBlockAutoRenewal.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductBoostBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productBoostBlock = ProductBoostBlockImpl_ResponseAdapter.ProductBoostBlock.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductPromotionsBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productPromotionsBlock = ProductPromotionsBlockImpl_ResponseAdapter.ProductPromotionsBlock.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductStatisticsBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productStatisticsBlock = ProductStatisticsBlockImpl_ResponseAdapter.ProductStatisticsBlock.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductDeliverySettingsBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productDeliverySettingsBlock = ProductDeliverySettingsBlockImpl_ResponseAdapter.ProductDeliverySettingsBlock.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductOrderBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productOrder = ProductOrderImpl_ResponseAdapter.ProductOrder.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductShareBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productShare = ProductShareImpl_ResponseAdapter.ProductShare.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductComplaintBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productComplaint = ProductComplaintImpl_ResponseAdapter.ProductComplaint.fromJson(reader, customScalarAdapters)
      }

      // This condition tests PortfolioBlock, without the Product prefix the neighbouring
      // conditions use, and fills _productPortfolio.
      if (possibleTypes("PortfolioBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productPortfolio = ProductPortfolioImpl_ResponseAdapter.ProductPortfolio.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductBuyerButtonsBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productBuyerButtons = ProductBuyerButtonsImpl_ResponseAdapter.ProductBuyerButtons.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductPromotionsBannerBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productPromotionsBanner = ProductPromotionsBannerImpl_ResponseAdapter.ProductPromotionsBanner.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductOwnerButtonsBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productOwnerButtons = ProductOwnerButtonsImpl_ResponseAdapter.ProductOwnerButtons.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductPublicationInfoBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productPublicationInfo = ProductPublicationInfoImpl_ResponseAdapter.ProductPublicationInfo.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductModerationBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productModeration = ProductModerationImpl_ResponseAdapter.ProductModeration.fromJson(reader, customScalarAdapters)
      }

      // This condition tests DeferredBlock and fills _productDeferred. The null passed as the last
      // argument is the same as in every other condition here.
      if (possibleTypes("DeferredBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productDeferred = ProductDeferredImpl_ResponseAdapter.ProductDeferred.fromJson(reader, customScalarAdapters)
      }

      // Last of the twenty-six checks. Whichever adapter ran last decides where the reader is left
      // when this method returns.
      if (possibleTypes("ProductListAdvertBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productListAdvert = ProductListAdvertImpl_ResponseAdapter.ProductListAdvert.fromJson(reader, customScalarAdapters)
      }

      // Assembles the result from the type name and all twenty-six holders, passed by name. Every
      // holder that did not match arrives here as null.
      return com.selmetec.youla.fragment.CommonBlocks(
        __typename = __typename,
        productCreditButton = _productCreditButton,
        productDelivery = _productDelivery,
        productDescription = _productDescription,
        productGallery = _productGallery,
        productGeo = _productGeo,
        productOwner = _productOwner,
        productTitleWithPrice = _productTitleWithPrice,
        productNativeAdvert = _productNativeAdvert,
        productList = _productList,
        productAttributeBlock = _productAttributeBlock,
        productBlockAutoRenewal = _productBlockAutoRenewal,
        productBoostBlock = _productBoostBlock,
        productPromotionsBlock = _productPromotionsBlock,
        productStatisticsBlock = _productStatisticsBlock,
        productDeliverySettingsBlock = _productDeliverySettingsBlock,
        productOrder = _productOrder,
        productShare = _productShare,
        productComplaint = _productComplaint,
        productPortfolio = _productPortfolio,
        productBuyerButtons = _productBuyerButtons,
        productPromotionsBanner = _productPromotionsBanner,
        productOwnerButtons = _productOwnerButtons,
        productPublicationInfo = _productPublicationInfo,
        productModeration = _productModeration,
        productDeferred = _productDeferred,
        productListAdvert = _productListAdvert
      )
    }

    /**
     * Writes only field names and values; it never opens or closes an object itself. The caller
     * must therefore begin the object before this call and end it afterwards. The output order is
     * __typename first, then the fragments in the same order fromJson tests them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.CommonBlocks) {
      // The type name is written unconditionally and first, which is what lets fromJson's scan
      // find it again when the output is read back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment is skipped entirely, with no key and no JSON null written. A value built
      // by fromJson therefore writes out only the one fragment, if any, whose type matched.
      value.productCreditButton?.let { ProductCreditButtonImpl_ResponseAdapter.ProductCreditButton.toJson(writer, customScalarAdapters, it) }
      value.productDelivery?.let { ProductDeliveryImpl_ResponseAdapter.ProductDelivery.toJson(writer, customScalarAdapters, it) }
      value.productDescription?.let { ProductDescriptionImpl_ResponseAdapter.ProductDescription.toJson(writer, customScalarAdapters, it) }
      value.productGallery?.let { ProductGalleryImpl_ResponseAdapter.ProductGallery.toJson(writer, customScalarAdapters, it) }
      value.productGeo?.let { ProductGeoImpl_ResponseAdapter.ProductGeo.toJson(writer, customScalarAdapters, it) }
      value.productOwner?.let { ProductOwnerImpl_ResponseAdapter.ProductOwner.toJson(writer, customScalarAdapters, it) }
      value.productTitleWithPrice?.let { ProductTitleWithPriceImpl_ResponseAdapter.ProductTitleWithPrice.toJson(writer, customScalarAdapters, it) }
      value.productNativeAdvert?.let { ProductNativeAdvertImpl_ResponseAdapter.ProductNativeAdvert.toJson(writer, customScalarAdapters, it) }
      value.productList?.let { ProductListImpl_ResponseAdapter.ProductList.toJson(writer, customScalarAdapters, it) }
      value.productAttributeBlock?.let { ProductAttributeBlockImpl_ResponseAdapter.ProductAttributeBlock.toJson(writer, customScalarAdapters, it) }
      value.productBlockAutoRenewal?.let { ProductBlockAutoRenewalImpl_ResponseAdapter.ProductBlockAutoRenewal.toJson(writer, customScalarAdapters, it) }
      value.productBoostBlock?.let { ProductBoostBlockImpl_ResponseAdapter.ProductBoostBlock.toJson(writer, customScalarAdapters, it) }
      value.productPromotionsBlock?.let { ProductPromotionsBlockImpl_ResponseAdapter.ProductPromotionsBlock.toJson(writer, customScalarAdapters, it) }
      value.productStatisticsBlock?.let { ProductStatisticsBlockImpl_ResponseAdapter.ProductStatisticsBlock.toJson(writer, customScalarAdapters, it) }
      value.productDeliverySettingsBlock?.let { ProductDeliverySettingsBlockImpl_ResponseAdapter.ProductDeliverySettingsBlock.toJson(writer, customScalarAdapters, it) }
      value.productOrder?.let { ProductOrderImpl_ResponseAdapter.ProductOrder.toJson(writer, customScalarAdapters, it) }
      value.productShare?.let { ProductShareImpl_ResponseAdapter.ProductShare.toJson(writer, customScalarAdapters, it) }
      value.productComplaint?.let { ProductComplaintImpl_ResponseAdapter.ProductComplaint.toJson(writer, customScalarAdapters, it) }
      value.productPortfolio?.let { ProductPortfolioImpl_ResponseAdapter.ProductPortfolio.toJson(writer, customScalarAdapters, it) }
      value.productBuyerButtons?.let { ProductBuyerButtonsImpl_ResponseAdapter.ProductBuyerButtons.toJson(writer, customScalarAdapters, it) }
      value.productPromotionsBanner?.let { ProductPromotionsBannerImpl_ResponseAdapter.ProductPromotionsBanner.toJson(writer, customScalarAdapters, it) }
      value.productOwnerButtons?.let { ProductOwnerButtonsImpl_ResponseAdapter.ProductOwnerButtons.toJson(writer, customScalarAdapters, it) }
      value.productPublicationInfo?.let { ProductPublicationInfoImpl_ResponseAdapter.ProductPublicationInfo.toJson(writer, customScalarAdapters, it) }
      value.productModeration?.let { ProductModerationImpl_ResponseAdapter.ProductModeration.toJson(writer, customScalarAdapters, it) }
      value.productDeferred?.let { ProductDeferredImpl_ResponseAdapter.ProductDeferred.toJson(writer, customScalarAdapters, it) }
      // If a hand-built value sets more than one fragment, each adapter writes its fields into the
      // same object one after another. No check here stops two fragments from writing the same
      // key.
      value.productListAdvert?.let { ProductListAdvertImpl_ResponseAdapter.ProductListAdvert.toJson(writer, customScalarAdapters, it) }
    }
  }
}
