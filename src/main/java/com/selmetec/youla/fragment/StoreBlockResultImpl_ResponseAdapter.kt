/*
 * Decodes and encodes a polymorphic store block result. fromJson first scans the object for
 * __typename. For each fragment whose type condition matches, it rewinds the reader and hands the
 * whole object to that fragment's adapter, so the same JSON is read once for the name and again
 * for the fragment. toJson goes the other way, writing __typename and then the fields of every
 * non-null fragment into one flat object. Fragments are handled in the same order in both
 * directions.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.StringAdapter

object StoreBlockResultImpl_ResponseAdapter {
  object StoreBlockResult : Adapter<com.selmetec.youla.fragment.StoreBlockResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockResult {
      var typename: String? = null
      loop@ while (true) {
        // Only __typename is selected here, and any result other than 0 ends the loop; the other
        // keys are read later by the fragment adapters after a rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without a typename no type condition can be evaluated, so the input is rejected with
      // IllegalStateException rather than returned with every slot null.
      if (typename == null) throw IllegalStateException("__typename was not found")

      var contacts: StoreBlockContacts? = null
      // The check is true when typename is the listed type, and the seven checks name seven
      // different types. A typename of "StoreBlockText" therefore fills only text and leaves the
      // other six null, while an unlisted typename leaves all seven null.
      if (possibleTypes("StoreBlockContacts").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind moves the reader back to the start of the current object, which the typename scan
        // has already moved past; without it the fragment adapter would find no fields left to
        // read.
        reader.rewind()
        contacts = StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.fromJson(reader, customScalarAdapters)
      }

      var text: StoreBlockText? = null
      if (possibleTypes("StoreBlockText").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        text = StoreBlockTextImpl_ResponseAdapter.StoreBlockText.fromJson(reader, customScalarAdapters)
      }

      var productList: StoreBlockProductList? = null
      if (possibleTypes("StoreBlockProductList").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        productList = StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.fromJson(reader, customScalarAdapters)
      }

      var singleProduct: StoreBlockSingleProduct? = null
      if (possibleTypes("StoreBlockProduct").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        singleProduct = StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.fromJson(reader, customScalarAdapters)
      }

      var galleryText: StoreBlockGalleryText? = null
      if (possibleTypes("StoreBlockGalleryText").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        galleryText = StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.fromJson(reader, customScalarAdapters)
      }

      var validationError: ValidationError? = null
      if (possibleTypes("ValidationError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        validationError = ValidationErrorImpl_ResponseAdapter.ValidationError.fromJson(reader, customScalarAdapters)
      }

      var invalidStoreData: InvalidStoreData? = null
      if (possibleTypes("InvalidStoreData").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        invalidStoreData = InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
      }

      // __typename is non-null here because of the check above, and each fragment slot stays null
      // unless its condition matched.
      return com.selmetec.youla.fragment.StoreBlockResult(
        __typename = typename,
        storeBlockContacts = contacts,
        storeBlockText = text,
        storeBlockProductList = productList,
        storeBlockSingleProduct = singleProduct,
        storeBlockGalleryText = galleryText,
        validationError = validationError,
        invalidStoreData = invalidStoreData
      )
    }

    /**
     * No object brackets are written, so the caller opens the object; each non-null fragment
     * adapter then appends its own fields after __typename in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.storeBlockContacts?.let { StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.toJson(writer, customScalarAdapters, it) }
      value.storeBlockText?.let { StoreBlockTextImpl_ResponseAdapter.StoreBlockText.toJson(writer, customScalarAdapters, it) }
      value.storeBlockProductList?.let { StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.toJson(writer, customScalarAdapters, it) }
      value.storeBlockSingleProduct?.let { StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.toJson(writer, customScalarAdapters, it) }
      value.storeBlockGalleryText?.let { StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.toJson(writer, customScalarAdapters, it) }
      value.validationError?.let { ValidationErrorImpl_ResponseAdapter.ValidationError.toJson(writer, customScalarAdapters, it) }
      value.invalidStoreData?.let { InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Holds only the key that selects the fragments, and index 0 in fromJson refers to it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
