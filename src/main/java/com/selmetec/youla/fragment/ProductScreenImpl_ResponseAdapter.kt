/*
 * Converts the JSON of a product-screen GraphQL fragment into the ProductScreen model tree, and
 * writes that tree back to JSON. ProductScreen.fromJson reads the top-level fields and passes each
 * element of blocks and widgets, and the price object, to a nested adapter through obj(true). That
 * wrapper buffers each object so the nested adapter can rewind and read it again. Block, Block1,
 * Widget and Price first scan only __typename, then rewind and hand the same object to fragment
 * adapters chosen by that typename, and OnProductScreenSectionBlock reads its own blocks list with
 * Block1. toJson mirrors this, writing fragment fields into the same object as __typename rather
 * than under a nested name.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.SectionBlockSeparator
import com.selmetec.youla.type.adapter.SectionBlockSeparator_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress(
  "DEPRECATION",
  "RemoveRedundantQualifierName",
  "NestedLambdaShadowedImplicitParameter"
)
object ProductScreenImpl_ResponseAdapter {
  object Block : Adapter<com.selmetec.youla.fragment.ProductScreen.Block> {
    /**
     * Only __typename is selected in this first pass; other keys are passed over here, and the
     * fragment adapter reads them after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen.Block {
      var typename: String? = null

      // The loop ends once selectName no longer yields a listed name, so at most one __typename
      // value is taken from the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A block without __typename cannot be routed to a fragment, so parsing fails here instead
      // of producing a partial Block.
      if (typename == null) error("__typename was not found")

      var onProductScreenSectionBlock:
          com.selmetec.youla.fragment.ProductScreen.OnProductScreenSectionBlock? = null
      // The inline fragment applies only when the typename is exactly "ProductScreenSectionBlock";
      // for any other value, e.g. "ProductScreenContainerBlock", onProductScreenSectionBlock stays
      // null.
      if (possibleTypes("ProductScreenSectionBlock").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null
      ))
      {
        // The typename scan consumed the object's keys, so rewinding restarts at its first key and
        // the fragment adapter can see id, title, separator and blocks. This relies on the
        // buffering that obj(true) gives each element in ProductScreen.
        reader.rewind()
        onProductScreenSectionBlock = OnProductScreenSectionBlock.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductScreen.Block(
        __typename = typename!!,
        onProductScreenSectionBlock = onProductScreenSectionBlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen.Block
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written with no name of their own, so they land beside __typename in
      // the same JSON object, the shape fromJson expects when it rewinds.
      if (value.onProductScreenSectionBlock != null) {
        OnProductScreenSectionBlock.toJson(writer, customScalarAdapters,
            value.onProductScreenSectionBlock)
      }
    }
  }

  object Block1 : Adapter<com.selmetec.youla.fragment.ProductScreen.Block1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen.Block1 {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) error("__typename was not found")

      // CommonBlocks is read for every typename, so this rewind comes before any type check.
      reader.rewind()
      val commonBlocks = CommonBlocksImpl_ResponseAdapter.CommonBlocks.fromJson(reader,
          customScalarAdapters)

      var productContainer: ProductContainer? = null
      if (possibleTypes("ProductScreenContainerBlock").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null
      ))
      {
        // A second rewind is needed because the CommonBlocks pass consumed the object again, and
        // ProductContainer also has to read it from the start.
        reader.rewind()
        productContainer = ProductContainerImpl_ResponseAdapter.ProductContainer.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductScreen.Block1(
        __typename = typename!!,
        commonBlocks = commonBlocks,
        productContainer = productContainer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen.Block1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // CommonBlocks is always written; productContainer is written only when fromJson matched
      // "ProductScreenContainerBlock".
      CommonBlocksImpl_ResponseAdapter.CommonBlocks.toJson(writer, customScalarAdapters,
          value.commonBlocks)
      if (value.productContainer != null) {
        ProductContainerImpl_ResponseAdapter.ProductContainer.toJson(writer, customScalarAdapters,
            value.productContainer)
      }
    }
  }

  object OnProductScreenSectionBlock :
      Adapter<com.selmetec.youla.fragment.ProductScreen.OnProductScreenSectionBlock> {
    /**
     * Indices 0 to 3 map to the when branches in fromJson, so this order and those branches must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "separator", "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen.OnProductScreenSectionBlock {
      var id: String? = null
      var title: String? = null
      var separator: SectionBlockSeparator? = null
      var blocks:
          List<com.selmetec.youla.fragment.ProductScreen.Block1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> separator = SectionBlockSeparator_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // Each element is buffered with obj(true) so Block1 can rewind twice within it; no
          // nullable() wrapper is applied, so a null list is not accepted here.
          3 -> blocks = Block1.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // All four fields are required, and missingField fails, naming the absent field, when its
      // key never appeared in the object.
      return com.selmetec.youla.fragment.ProductScreen.OnProductScreenSectionBlock(
              id = id ?: missingField(reader, "id"),
              title = title ?: missingField(reader, "title"),
              separator = separator ?: missingField(reader, "separator"),
              blocks = blocks ?: missingField(reader, "blocks")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen.OnProductScreenSectionBlock
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("separator")
      SectionBlockSeparator_ResponseAdapter.toJson(writer, customScalarAdapters, value.separator)

      writer.name("blocks")
      // The list is written through the same obj(true).list() chain that fromJson uses, so the
      // output can be read back by this adapter.
      Block1.obj(true).list().toJson(writer, customScalarAdapters, value.blocks)
    }
  }

  object Price : Adapter<com.selmetec.youla.fragment.ProductScreen.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen.Price {
      // Unlike Block, a missing __typename does not fail at once: CardPrice is still parsed, and
      // missingField raises the error afterwards.
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // CardPrice is read from every price object regardless of typename, so no possibleTypes
      // check guards this rewind.
      reader.rewind()
      val cardPrice = CardPriceImpl_ResponseAdapter.CardPrice.fromJson(reader,
          customScalarAdapters)

      return com.selmetec.youla.fragment.ProductScreen.Price(
              __typename = typename ?: missingField(reader, "__typename"),
              cardPrice = cardPrice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardPriceImpl_ResponseAdapter.CardPrice.toJson(writer, customScalarAdapters,
          value.cardPrice)
    }
  }

  object ProductScreen : Adapter<com.selmetec.youla.fragment.ProductScreen> {
    /**
     * A name's index here is its branch number in fromJson; e.g. "nextCursor" at index 4 goes to
     * the Cursor scalar branch and "price" at 13 to the Price adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("blocks", "widgets", "isOwner", "isSubscribed",
        "nextCursor", "categoryId", "subcategoryId", "id", "version", "isFreeDeliveryAvailable",
        "isPromoted", "canBuy", "ownerId", "price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen {
      var blocks:
          List<com.selmetec.youla.fragment.ProductScreen.Block>? = null
      var widgets:
          List<com.selmetec.youla.fragment.ProductScreen.Widget>? = null
      var isOwner: Boolean? = null
      var isSubscribed: Boolean? = null
      var nextCursor: String? = null
      var categoryId: Int? = null
      var subcategoryId: Int? = null
      var id: String? = null
      var version: Int? = null
      var isFreeDeliveryAvailable: Boolean? = null
      var isPromoted: Boolean? = null
      var canBuy: Boolean? = null
      var ownerId: String? = null
      var price:
          com.selmetec.youla.fragment.ProductScreen.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // blocks elements are buffered with obj(true) because Block rewinds after its __typename
          // scan.
          0 -> blocks = Block.obj(true).list().fromJson(reader, customScalarAdapters)
          // Of the two lists, only widgets is wrapped in nullable(), so a JSON null here becomes a
          // null list instead of a failure.
          1 -> widgets = Widget.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> isOwner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Cursor is a custom scalar whose adapter is looked up in customScalarAdapters by
          // Cursor.type, so how it parses depends on what was registered there; nullable() lets
          // JSON null through.
          4 -> nextCursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> categoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> subcategoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> version = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> isFreeDeliveryAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> isPromoted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> canBuy = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> ownerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // price is buffered with obj(true) because Price rewinds to hand the whole object to
          // CardPrice.
          13 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Only widgets and nextCursor may be absent and stay null; every other field whose key never
      // appeared makes missingField fail, naming that field.
      return com.selmetec.youla.fragment.ProductScreen(
              blocks = blocks ?: missingField(reader, "blocks"),
              widgets = widgets,
              isOwner = isOwner ?: missingField(reader, "isOwner"),
              isSubscribed = isSubscribed ?: missingField(reader, "isSubscribed"),
              nextCursor = nextCursor,
              categoryId = categoryId ?: missingField(reader, "categoryId"),
              subcategoryId = subcategoryId ?: missingField(reader, "subcategoryId"),
              id = id ?: missingField(reader, "id"),
              version = version ?: missingField(reader, "version"),
              isFreeDeliveryAvailable = isFreeDeliveryAvailable ?: missingField(reader, "isFreeDeliveryAvailable"),
              isPromoted = isPromoted ?: missingField(reader, "isPromoted"),
              canBuy = canBuy ?: missingField(reader, "canBuy"),
              ownerId = ownerId ?: missingField(reader, "ownerId"),
              price = price ?: missingField(reader, "price")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each through the adapter its
      // fromJson branch uses.
      writer.name("blocks")
      Block.obj(true).list().toJson(writer, customScalarAdapters, value.blocks)

      writer.name("widgets")
      // With nullable(), a null widgets value is written as JSON null, so the key is still present
      // in the output.
      Widget.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.widgets)

      writer.name("isOwner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOwner)

      writer.name("isSubscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)

      writer.name("nextCursor")
      // The Cursor adapter comes from the same customScalarAdapters lookup as in fromJson, so
      // reading and writing use one registered mapping.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer,
          customScalarAdapters, value.nextCursor)

      writer.name("categoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)

      writer.name("subcategoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.subcategoryId)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("version")
      IntAdapter.toJson(writer, customScalarAdapters, value.version)

      writer.name("isFreeDeliveryAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFreeDeliveryAvailable)

      writer.name("isPromoted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPromoted)

      writer.name("canBuy")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canBuy)

      writer.name("ownerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerId)

      writer.name("price")
      // Price is written through obj(true), matching how fromJson reads it.
      Price.obj(true).toJson(writer,
          customScalarAdapters, value.price)
    }
  }

  object Widget : Adapter<com.selmetec.youla.fragment.ProductScreen.Widget> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductScreen.Widget {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Block, a widget without __typename cannot be routed to either fragment, so parsing
      // stops here.
      if (typename == null) error("__typename was not found")

      var productNavbar: ProductNavbar? = null
      // The two checks are independent, but each tests one distinct typename, so at most one of
      // productNavbar and productFooterPrice is set. For example, "ProductPriceWidget" leaves
      // productNavbar null and fills productFooterPrice, and any other typename leaves both null.
      if (possibleTypes("ProductNavbarWidget").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null
      ))
      {
        reader.rewind()
        productNavbar = ProductNavbarImpl_ResponseAdapter.ProductNavbar.fromJson(reader,
            customScalarAdapters)
      }

      var productFooterPrice: ProductFooterPrice? = null
      if (possibleTypes("ProductPriceWidget").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null
      ))
      {
        // Each branch rewinds for itself because it cannot rely on the other branch having run.
        reader.rewind()
        productFooterPrice = ProductFooterPriceImpl_ResponseAdapter.ProductFooterPrice.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductScreen.Widget(
        __typename = typename!!,
        productNavbar = productNavbar,
        productFooterPrice = productFooterPrice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductScreen.Widget
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only the fragment that fromJson filled is written, placed beside __typename in the same
      // object.
      if (value.productNavbar != null) {
        ProductNavbarImpl_ResponseAdapter.ProductNavbar.toJson(writer, customScalarAdapters,
            value.productNavbar)
      }
      if (value.productFooterPrice != null) {
        ProductFooterPriceImpl_ResponseAdapter.ProductFooterPrice.toJson(writer,
            customScalarAdapters, value.productFooterPrice)
      }
    }
  }
}
