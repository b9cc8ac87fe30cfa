/*
 * Converts the product screen query response between JSON and its model, where productScreen can
 * be one of five result types told apart by __typename. Data reads and writes the nullable
 * productScreen field and delegates to ProductScreen. ProductScreen first reads only __typename,
 * then rewinds the buffered object and hands it to the fragment adapter whose type condition
 * matches. On output the same shape is rebuilt: __typename first, then the fields of whichever
 * fragment is set.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ProductScreenQuery
import com.selmetec.youla.fragment.ProductScreenImpl_ResponseAdapter
import com.selmetec.youla.fragment.ScreenInternalError
import com.selmetec.youla.fragment.ScreenInternalErrorImpl_ResponseAdapter
import com.selmetec.youla.fragment.ScreenNeedUpdateAppError
import com.selmetec.youla.fragment.ScreenNeedUpdateAppErrorImpl_ResponseAdapter
import com.selmetec.youla.fragment.ScreenProductNotAvailableError
import com.selmetec.youla.fragment.ScreenProductNotAvailableErrorImpl_ResponseAdapter
import com.selmetec.youla.fragment.ScreenProductNotFoundError
import com.selmetec.youla.fragment.ScreenProductNotFoundErrorImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ProductScreenQuery_ResponseAdapter {
  object Data : Adapter<ProductScreenQuery.Data> {
    /**
     * Only productScreen is selected; any other top-level key is not stored in the result.
     */
    val RESPONSE_NAMES: List<String> = listOf("productScreen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductScreenQuery.Data {
      var _productScreen: ProductScreenQuery.ProductScreen? = null
      // The loop stops when selectName returns anything but 0, so if the productScreen key never
      // appears the result holds null, the same as an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object so ProductScreen.fromJson can rewind it for
          // each fragment, and nullable() turns a JSON null into null instead of calling the inner
          // adapter.
          0 -> _productScreen = ProductScreen.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductScreenQuery.Data(
        productScreen = _productScreen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductScreenQuery.Data
    ) {
      writer.name("productScreen")
      ProductScreen.obj(true).nullable().toJson(writer, customScalarAdapters, value.productScreen)
    }
  }

  object ProductScreen : Adapter<ProductScreenQuery.ProductScreen> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductScreenQuery.ProductScreen {
      // This first pass reads only __typename; the other keys are left to the fragment adapters
      // after a rewind.
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so the read fails here rather than returning
      // an object with every fragment null.
      if (___typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each condition names a different single type, so at most one of these five ends up set:
      // for __typename ScreenInternalError only screenInternalError is filled, and an unknown type
      // name leaves all five null.
      var productScreen: com.selmetec.youla.fragment.ProductScreen? = null
      var screenInternalError: ScreenInternalError? = null
      var screenNeedUpdateAppError: ScreenNeedUpdateAppError? = null
      var screenProductNotAvailableError: ScreenProductNotAvailableError? = null
      var screenProductNotFoundError: ScreenProductNotFoundError? = null
      // Every fragment whose type condition matches re-reads the buffered object from the start
      if (possibleTypes("ProductScreen").evaluate(
          customScalarAdapters.falseVariables,
          ___typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to the start so the fragment adapter sees every field, including those
        // passed over while looking for __typename.
        reader.rewind()
        productScreen = ProductScreenImpl_ResponseAdapter.ProductScreen.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ScreenInternalError").evaluate(
          customScalarAdapters.falseVariables,
          ___typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        screenInternalError = ScreenInternalErrorImpl_ResponseAdapter.ScreenInternalError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ScreenNeedUpdateAppError").evaluate(
          customScalarAdapters.falseVariables,
          ___typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        screenNeedUpdateAppError = ScreenNeedUpdateAppErrorImpl_ResponseAdapter.ScreenNeedUpdateAppError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ScreenProductNotAvailableError").evaluate(
          customScalarAdapters.falseVariables,
          ___typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        screenProductNotAvailableError = ScreenProductNotAvailableErrorImpl_ResponseAdapter.ScreenProductNotAvailableError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ScreenProductNotFoundError").evaluate(
          customScalarAdapters.falseVariables,
          ___typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        screenProductNotFoundError = ScreenProductNotFoundErrorImpl_ResponseAdapter.ScreenProductNotFoundError.fromJson(reader, customScalarAdapters)
      }
      // __typename is kept alongside the fragments so callers can tell which result type arrived
      // even when none of the five matched.
      return ProductScreenQuery.ProductScreen(
        __typename = ___typename,
        productScreen = productScreen,
        screenInternalError = screenInternalError,
        screenNeedUpdateAppError = screenNeedUpdateAppError,
        screenProductNotAvailableError = screenProductNotAvailableError,
        screenProductNotFoundError = screenProductNotFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductScreenQuery.ProductScreen
    ) {
      // __typename is written first and the fields of any non-null fragment follow in the same
      // object; a value with every fragment null serialises as just __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.productScreen != null) {
        ProductScreenImpl_ResponseAdapter.ProductScreen.toJson(writer, customScalarAdapters,
            value.productScreen)
      }
      if (value.screenInternalError != null) {
        ScreenInternalErrorImpl_ResponseAdapter.ScreenInternalError.toJson(writer,
            customScalarAdapters, value.screenInternalError)
      }
      if (value.screenNeedUpdateAppError != null) {
        ScreenNeedUpdateAppErrorImpl_ResponseAdapter.ScreenNeedUpdateAppError.toJson(writer,
            customScalarAdapters, value.screenNeedUpdateAppError)
      }
      if (value.screenProductNotAvailableError != null) {
        ScreenProductNotAvailableErrorImpl_ResponseAdapter.ScreenProductNotAvailableError.toJson(writer,
            customScalarAdapters, value.screenProductNotAvailableError)
      }
      if (value.screenProductNotFoundError != null) {
        ScreenProductNotFoundErrorImpl_ResponseAdapter.ScreenProductNotFoundError.toJson(writer,
            customScalarAdapters, value.screenProductNotFoundError)
      }
    }
  }
}
