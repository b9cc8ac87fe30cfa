/*
 * Converts the ProductList fragment and the objects nested in it between JSON and Kotlin models,
 * with one stateless Adapter object per nested type. ProductList.fromJson reads the top-level
 * fields and passes nested objects to ProductListMeta and Product. Product in turn uses Image,
 * BadgeTop, BadgeBottom, Price and SearchAnalytics. Each fromJson collects fields into local
 * nullables keyed by their index in RESPONSE_NAMES, rejects missing required ones, then builds the
 * model, and each toJson writes the same names in the same order. Adapters that embed another
 * fragment rewind the reader to read one JSON object twice, which relies on their callers wrapping
 * them in obj(true).
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductListViewType
import com.selmetec.youla.type.adapter.ProductListViewType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "ClassName")
/**
 * The nested objects hold no state besides their constant RESPONSE_NAMES lists, so one instance of
 * each serves every call.
 */
public object ProductListImpl_ResponseAdapter {
  public object ProductListMeta : Adapter<com.selmetec.youla.fragment.ProductList.ProductListMeta> {
    /**
     * A name's position in this list is the branch number in fromJson: "simQid" selects 0 and
     * "similarType" selects 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("simQid", "similarType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.ProductListMeta {
      var simQid: String? = null
      var similarType: String? = null

      while (true) {
        // Fields are consumed while selectName returns a handled index, and the loop stops on any
        // other result. Both fields are nullable and never checked, so an object with neither name
        // yields ProductListMeta(null, null).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> simQid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> similarType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductList.ProductListMeta(
        simQid = simQid,
        similarType = similarType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.ProductListMeta,
    ) {
      // Both names are written every time, with a JSON null for a null value.
      writer.name("simQid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.simQid)
      writer.name("similarType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.similarType)
    }
  }

  public object SearchAnalytics : Adapter<com.selmetec.youla.fragment.ProductList.SearchAnalytics> {
    public val RESPONSE_NAMES: List<String> = listOf("promotionType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.SearchAnalytics {
      var promotionType: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionType = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when "promotionType" never appeared, so the value reaching the
      // constructor is never null.
      if (promotionType == null) {
        missingField(reader, "promotionType")
      }
      return com.selmetec.youla.fragment.ProductList.SearchAnalytics(
        promotionType = promotionType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.SearchAnalytics,
    ) {
      writer.name("promotionType")
      IntAdapter.toJson(writer, customScalarAdapters, value.promotionType)
    }
  }

  public object Image : Adapter<com.selmetec.youla.fragment.ProductList.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.Image {
      var __typename: String? = null
      var url: String? = null
      // blockImage has no entry in RESPONSE_NAMES; only the type check below can fill it, never
      // the loop.
      var blockImage: BlockImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here, before url is checked, because the type condition below
      // cannot be evaluated without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For example, __typename "BlockImage" makes the condition true, so the reader goes back to
      // the start of this object and the BlockImage fragment adapter reads it again from there;
      // any other typename leaves blockImage null. That rewind needs a buffered object, which
      // Product supplies through Image.obj(true).
      if (possibleTypes("BlockImage").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        blockImage = BlockImageImpl_ResponseAdapter.BlockImage.fromJson(reader,
            customScalarAdapters)
      }
      // url is checked only after the fragment parse, so a missing url is reported even when the
      // fragment read succeeded.
      if (url == null) {
        missingField(reader, "url")
      }
      return com.selmetec.youla.fragment.ProductList.Image(
        __typename = __typename,
        url = url,
        blockImage = blockImage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      // The fragment is written with no name of its own, so its fields land inside this same JSON
      // object; when it is null, only __typename and url are written.
      val `$blockImage` = value.blockImage
      if (`$blockImage` != null) {
        BlockImageImpl_ResponseAdapter.BlockImage.toJson(writer, customScalarAdapters, `$blockImage`)
      }
    }
  }

  /**
   * Unlike Image, the badge fragment is parsed for every typename, with no type condition.
   */
  public object BadgeTop : Adapter<com.selmetec.youla.fragment.ProductList.BadgeTop> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.BadgeTop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets the ProductBlockBadge adapter read this object from its start. The rewind
      // depends on the buffering from BadgeTop.obj(true) in Product. Because the __typename check
      // comes afterwards, a missing typename is reported only once the fragment has been parsed.
      reader.rewind()
      val productBlockBadge =
          ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductList.BadgeTop(
        __typename = __typename,
        productBlockBadge = productBlockBadge
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.BadgeTop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object rather than under a
      // separate name.
      ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.toJson(writer, customScalarAdapters,
          value.productBlockBadge)
    }
  }

  /**
   * Reads and writes exactly as BadgeTop does, but builds the BadgeBottom model; it is buffered
   * the same way through BadgeBottom.obj(true) in Product.
   */
  public object BadgeBottom : Adapter<com.selmetec.youla.fragment.ProductList.BadgeBottom> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.BadgeBottom {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind as in BadgeTop, so the ProductBlockBadge fragment sees the whole object.
      reader.rewind()
      val productBlockBadge =
          ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductList.BadgeBottom(
        __typename = __typename,
        productBlockBadge = productBlockBadge
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.BadgeBottom,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.toJson(writer, customScalarAdapters,
          value.productBlockBadge)
    }
  }

  /**
   * Follows the BadgeTop pattern but embeds the CardPrice fragment, which is always parsed and
   * written alongside __typename.
   */
  public object Price : Adapter<com.selmetec.youla.fragment.ProductList.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.Price {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needs the buffering from Price.obj(true) in Product to return to the start of the object.
      reader.rewind()
      val cardPrice = CardPriceImpl_ResponseAdapter.CardPrice.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductList.Price(
        __typename = __typename,
        cardPrice = cardPrice
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPriceImpl_ResponseAdapter.CardPrice.toJson(writer, customScalarAdapters, value.cardPrice)
    }
  }

  public object Product : Adapter<com.selmetec.youla.fragment.ProductList.Product> {
    /**
     * Indices follow this order: for example, "badgeTop" selects branch 6 and "type" selects
     * branch 10.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "images", "isFavorite",
        "canShowFavorites", "isSafeDeal", "badgeTop", "badgeBottom", "price", "searchAnalytics",
        "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList.Product {
      var id: String? = null
      var name: String? = null
      var images: List<com.selmetec.youla.fragment.ProductList.Image>? = null
      var isFavorite: Boolean? = null
      var canShowFavorites: Boolean? = null
      var isSafeDeal: Boolean? = null
      var badgeTop: com.selmetec.youla.fragment.ProductList.BadgeTop? = null
      var badgeBottom: com.selmetec.youla.fragment.ProductList.BadgeBottom? = null
      var price: com.selmetec.youla.fragment.ProductList.Price? = null
      var searchAnalytics: com.selmetec.youla.fragment.ProductList.SearchAnalytics? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of Image objects, and each element is buffered because
          // Image.fromJson may rewind. An empty array gives an empty list, which passes the null
          // check below.
          2 -> images = Image.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> canShowFavorites = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isSafeDeal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() maps a JSON null to a null badge without entering BadgeTop.fromJson. The
          // badges have no missingField check, so an absent name also leaves them null.
          6 -> badgeTop = BadgeTop.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> badgeBottom = BadgeBottom.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Price is buffered for its rewind like the badges, but unlike them it has no nullable()
          // wrapper.
          8 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // SearchAnalytics uses a plain obj() because its fromJson never rewinds; it is nullable
          // and optional.
          9 -> searchAnalytics = SearchAnalytics.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The eight required fields are checked in this order, so the first absent one is the one
      // reported. badgeTop, badgeBottom and searchAnalytics are allowed to stay null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (images == null) {
        missingField(reader, "images")
      }
      if (isFavorite == null) {
        missingField(reader, "isFavorite")
      }
      if (canShowFavorites == null) {
        missingField(reader, "canShowFavorites")
      }
      if (isSafeDeal == null) {
        missingField(reader, "isSafeDeal")
      }
      if (price == null) {
        missingField(reader, "price")
      }
      if (type == null) {
        missingField(reader, "type")
      }
      return com.selmetec.youla.fragment.ProductList.Product(
        id = id,
        name = name,
        images = images,
        isFavorite = isFavorite,
        canShowFavorites = canShowFavorites,
        isSafeDeal = isSafeDeal,
        badgeTop = badgeTop,
        badgeBottom = badgeBottom,
        price = price,
        searchAnalytics = searchAnalytics,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList.Product,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("images")
      // Each field is written with the same wrapper chain used for reading, so fromJson can parse
      // the output back.
      Image.obj(true).list().toJson(writer, customScalarAdapters, value.images)
      writer.name("isFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("canShowFavorites")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canShowFavorites)
      writer.name("isSafeDeal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSafeDeal)
      writer.name("badgeTop")
      BadgeTop.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.badgeTop)
      writer.name("badgeBottom")
      BadgeBottom.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.badgeBottom)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("searchAnalytics")
      SearchAnalytics.obj().nullable().toJson(writer, customScalarAdapters,
          value.searchAnalytics)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object ProductList : Adapter<com.selmetec.youla.fragment.ProductList> {
    /**
     * "id" selects 0 through "products", which selects 4, in the same order toJson writes them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "productListView", "title",
        "productListMeta", "products")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductList {
      var id: String? = null
      var productListView: ProductListViewType? = null
      var title: String? = null
      var productListMeta: com.selmetec.youla.fragment.ProductList.ProductListMeta? = null
      var products: List<com.selmetec.youla.fragment.ProductList.Product>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum's own adapter converts the JSON value into a ProductListViewType.
          1 -> productListView = ProductListViewType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productListMeta = ProductListMeta.obj().fromJson(reader,
              customScalarAdapters)
          // Products are not buffered because Product.fromJson never rewinds; buffering happens
          // one level down, for each image, badge and price.
          4 -> products = Product.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required, including productListMeta, even though both of its inner
      // fields may be null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (productListView == null) {
        missingField(reader, "productListView")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (productListMeta == null) {
        missingField(reader, "productListMeta")
      }
      if (products == null) {
        missingField(reader, "products")
      }
      return com.selmetec.youla.fragment.ProductList(
        id = id,
        productListView = productListView,
        title = title,
        productListMeta = productListMeta,
        products = products
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductList,
    ) {
      // Names are written in RESPONSE_NAMES order, and every field is always present.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productListView")
      ProductListViewType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.productListView)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("productListMeta")
      ProductListMeta.obj().toJson(writer, customScalarAdapters, value.productListMeta)
      writer.name("products")
      Product.obj().list().toJson(writer, customScalarAdapters, value.products)
    }
  }
}
