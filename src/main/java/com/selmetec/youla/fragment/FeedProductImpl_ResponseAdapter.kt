/*
 * Converts the JSON for a feed product into a FeedProduct value and back, with one adapter object
 * per nested selection. Each fromJson walks the keys of one JSON object and keeps each known value
 * in a local. It builds the value once the loop ends, calling missingField for any required key
 * that never appeared. Location, Owner, Badge and Image read only __typename themselves, then
 * rewind the reader and hand the same object to another fragment adapter, so they depend on being
 * wrapped with obj(true). Each toJson writes its own fields in the order of its RESPONSE_NAMES
 * list and leaves the object braces to the obj wrapper.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds no state, and neither do the nested objects, so one instance serves every call;
 * FeedProduct refers to its siblings by their short names.
 */
object FeedProductImpl_ResponseAdapter {
  /**
   * Its fromJson calls selectName straight away and never calls beginObject, so the reader must
   * already be inside the object when it is called.
   */
  object FeedProduct : Adapter<com.selmetec.youla.fragment.FeedProduct> {
    /**
     * The position of each name is its branch number in fromJson: selectName returns that index,
     * so "price" at index 14 lands in branch 14. Inserting or reordering a name here without
     * renumbering the when branches sends values to the wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("badge", "category", "datePublished", "deliveryAvailable", "distanceText", 
        "favorite", "id", "images", "isVerified", "linkedId", "location", "name", "owner", "paymentAvailable", 
        "price", "subcategory", "type", "branding", "salaryText")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct {
      // Every local starts as null. A null left after the loop means the key was never seen or,
      // for the nullable adapters, was JSON null; the constructor call below relies on this to
      // tell required fields from optional ones.
      var badge: com.selmetec.youla.fragment.FeedProduct.Badge? = null
      var category: Int? = null
      var datePublished: Long? = null
      var deliveryAvailable: Boolean? = null
      var distanceText: String? = null
      var favorite: com.selmetec.youla.fragment.FeedProduct.Favorite? = null
      var id: String? = null
      var images: List<com.selmetec.youla.fragment.FeedProduct.Image>? = null
      var isVerified: Boolean? = null
      var linkedId: String? = null
      var location: com.selmetec.youla.fragment.FeedProduct.Location? = null
      var name: String? = null
      var owner: com.selmetec.youla.fragment.FeedProduct.Owner? = null
      var paymentAvailable: Boolean? = null
      var price: com.selmetec.youla.fragment.FeedProduct.Price? = null
      var subcategory: Int? = null
      var type: String? = null
      var branding: com.selmetec.youla.fragment.FeedProduct.Branding? = null
      var salaryText: String? = null
      // Keys may arrive in any order. A key that appears twice overwrites the earlier value,
      // because each branch simply reassigns.
      while(true) {
        // Any result other than 0 to 18 leaves the loop, which ends the reading of this object's
        // fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // badge is wrapped in nullable() so a JSON null yields null. It is also wrapped in
          // obj(true) because the Badge adapter rewinds the reader.
          0 -> badge = Badge.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> category = IntAdapter.fromJson(reader, customScalarAdapters)
          // datePublished is a Timestamp custom scalar. Its conversion to kotlin.Long comes from
          // the adapter registered in customScalarAdapters, not from this file.
          2 -> datePublished =
              customScalarAdapters.responseAdapterFor<kotlin.Long>(Timestamp.type).fromJson(reader, customScalarAdapters)
          3 -> deliveryAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> distanceText = StringAdapter.fromJson(reader, customScalarAdapters)
          // Favorite, Price and Branding never rewind, so plain obj() is enough for them.
          5 -> favorite = Favorite.obj().fromJson(reader, customScalarAdapters)
          6 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Every element of the images array goes through its own buffered Image adapter. Unlike
          // badge, the list itself has no nullable() wrapper.
          7 -> images = Image.obj(true).list().fromJson(reader, customScalarAdapters)
          8 -> isVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // linkedId and salaryText use the nullable string adapter, so they may be JSON null or
          // absent. They are passed on as null without a missingField check.
          9 -> linkedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Location and Owner are buffered for the same reason as badge: their adapters read
          // __typename, rewind, and then read the object again.
          10 -> location = Location.obj(true).fromJson(reader, customScalarAdapters)
          11 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> owner = Owner.obj(true).fromJson(reader, customScalarAdapters)
          13 -> paymentAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> price = Price.obj().fromJson(reader, customScalarAdapters)
          15 -> subcategory = IntAdapter.fromJson(reader, customScalarAdapters)
          16 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // branding is optional like badge but uses unbuffered obj(), since Branding reads its
          // fields directly.
          17 -> branding = Branding.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> salaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every non-optional field uses ?: missingField, so a response lacking, for example, "price"
      // fails here with that field name instead of producing a partial object. Only badge,
      // linkedId, branding and salaryText may stay null.
      return com.selmetec.youla.fragment.FeedProduct(
        badge = badge,
        category = category ?: missingField(reader, "category"),
        datePublished = datePublished ?: missingField(reader, "datePublished"),
        deliveryAvailable = deliveryAvailable ?: missingField(reader, "deliveryAvailable"),
        distanceText = distanceText ?: missingField(reader, "distanceText"),
        favorite = favorite ?: missingField(reader, "favorite"),
        id = id ?: missingField(reader, "id"),
        images = images ?: missingField(reader, "images"),
        isVerified = isVerified ?: missingField(reader, "isVerified"),
        linkedId = linkedId,
        location = location ?: missingField(reader, "location"),
        name = name ?: missingField(reader, "name"),
        owner = owner ?: missingField(reader, "owner"),
        paymentAvailable = paymentAvailable ?: missingField(reader, "paymentAvailable"),
        price = price ?: missingField(reader, "price"),
        subcategory = subcategory ?: missingField(reader, "subcategory"),
        type = type ?: missingField(reader, "type"),
        branding = branding,
        salaryText = salaryText
      )
    }

    /**
     * Writes every field, including optional ones whose value is null, so the output always
     * carries all 19 keys in RESPONSE_NAMES order.
     */
    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct,
    ) {
      // Each value must follow its name immediately. The adapter used for each key mirrors the one
      // used for the same key in fromJson, including the obj(true) and nullable() wrappers.
      writer.name("badge")
      Badge.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
      writer.name("category")
      IntAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("datePublished")
      // Looks up the same registered Timestamp adapter as fromJson, so reading and writing convert
      // datePublished the same way.
      customScalarAdapters.responseAdapterFor<kotlin.Long>(Timestamp.type).toJson(writer, customScalarAdapters, value.datePublished)
      writer.name("deliveryAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deliveryAvailable)
      writer.name("distanceText")
      StringAdapter.toJson(writer, customScalarAdapters, value.distanceText)
      writer.name("favorite")
      Favorite.obj().toJson(writer, customScalarAdapters, value.favorite)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      Image.obj(true).list().toJson(writer, customScalarAdapters, value.images)
      writer.name("isVerified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
      writer.name("linkedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedId)
      writer.name("location")
      Location.obj(true).toJson(writer, customScalarAdapters, value.location)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("owner")
      Owner.obj(true).toJson(writer, customScalarAdapters, value.owner)
      writer.name("paymentAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.paymentAvailable)
      writer.name("price")
      Price.obj().toJson(writer, customScalarAdapters, value.price)
      writer.name("subcategory")
      IntAdapter.toJson(writer, customScalarAdapters, value.subcategory)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("branding")
      Branding.obj().nullable().toJson(writer, customScalarAdapters, value.branding)
      writer.name("salaryText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.salaryText)
    }
  }

  /**
   * Adapter for the location selection, which combines a __typename with the fields of the City
   * fragment held in the same JSON object.
   */
  object Location : Adapter<com.selmetec.youla.fragment.FeedProduct.Location> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes. This loop keeps only __typename, then rewind moves back to
     * the start of the object so the City fragment adapter can read its own fields from it. rewind
     * works here because FeedProduct wraps this adapter in obj(true), which buffers the object
     * first.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Location {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment result is built before __typename is checked, so a missing __typename is
      // reported only after the City adapter has read the object.
      val city = CityImpl_ResponseAdapter.City.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.FeedProduct.Location(
        __typename = __typename ?: missingField(reader, "__typename"),
        city = city
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Location,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name is emitted before this call, so the City adapter writes into the same
      // object right after __typename, matching how fromJson reads both from one object.
      CityImpl_ResponseAdapter.City.toJson(writer, customScalarAdapters,
          value.city)
    }
  }

  /**
   * Reads and writes the favorite state of the product; enabled and productId are both required.
   */
  object Favorite : Adapter<com.selmetec.youla.fragment.FeedProduct.Favorite> {
    val RESPONSE_NAMES: List<String> = listOf("enabled", "productId")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Favorite {
      var enabled: Boolean? = null
      var productId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key missing raises missingField with that key's name.
      return com.selmetec.youla.fragment.FeedProduct.Favorite(
        enabled = enabled ?: missingField(reader, "enabled"),
        productId = productId ?: missingField(reader, "productId")
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Favorite,
    ) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }

  /**
   * Follows the same two-pass pattern as Location, pairing __typename with the ProductUser
   * fragment.
   */
  object Owner : Adapter<com.selmetec.youla.fragment.FeedProduct.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Owner {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, ProductUser would begin reading where this loop stopped and would not
      // see the fields already consumed.
      reader.rewind()
      val productUser = ProductUserImpl_ResponseAdapter.ProductUser.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.FeedProduct.Owner(
        __typename = __typename ?: missingField(reader, "__typename"),
        productUser = productUser
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductUserImpl_ResponseAdapter.ProductUser.toJson(writer, customScalarAdapters,
          value.productUser)
    }
  }

  /**
   * Follows the same two-pass pattern, pairing __typename with the Badge fragment. The nullable()
   * wrapper in FeedProduct handles a null badge before this adapter is reached.
   */
  object Badge : Adapter<com.selmetec.youla.fragment.FeedProduct.Badge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Badge {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val badge = BadgeImpl_ResponseAdapter.Badge.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.FeedProduct.Badge(
        __typename = __typename ?: missingField(reader, "__typename"),
        badge = badge
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Badge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This object is also named Badge, so the full path BadgeImpl_ResponseAdapter.Badge is
      // needed to reach the fragment adapter rather than this one.
      BadgeImpl_ResponseAdapter.Badge.toJson(writer, customScalarAdapters, value.badge)
    }
  }

  /**
   * Price carries each amount twice, as text and as a number; the numeric ones use the schema's
   * Long custom scalar.
   */
  object Price : Adapter<com.selmetec.youla.fragment.FeedProduct.Price> {
    val RESPONSE_NAMES: List<String> = listOf("discount", "origPriceText", "origPriceLong",
        "realPriceText", "realPriceLong")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Price {
      // kotlin.Long is spelled out because this adapter also refers to
      // com.selmetec.youla.type.Long, the schema scalar.
      var discount: Int? = null
      var origPriceText: String? = null
      var origPriceLong: kotlin.Long? = null
      var realPriceText: String? = null
      var realPriceLong: kotlin.Long? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // discount is the only optional price field. It goes through the nullable int adapter
          // and has no missingField check below.
          0 -> discount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> origPriceText = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the custom scalar adapter registered for the schema Long type, mapped to
          // kotlin.Long. The same lookup is repeated for realPriceLong and in toJson.
          2 -> origPriceLong =
              customScalarAdapters.responseAdapterFor<kotlin.Long>(com.selmetec.youla.type.Long.type).fromJson(reader, customScalarAdapters)
          3 -> realPriceText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> realPriceLong =
              customScalarAdapters.responseAdapterFor<kotlin.Long>(com.selmetec.youla.type.Long.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.FeedProduct.Price(
        discount = discount,
        origPriceText = origPriceText ?: missingField(reader, "origPriceText"),
        origPriceLong = origPriceLong ?: missingField(reader, "origPriceLong"),
        realPriceText = realPriceText ?: missingField(reader, "realPriceText"),
        realPriceLong = realPriceLong ?: missingField(reader, "realPriceLong")
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Price,
    ) {
      writer.name("discount")
      // A null discount is written as JSON null rather than omitted, so the key is always present.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.discount)
      writer.name("origPriceText")
      StringAdapter.toJson(writer, customScalarAdapters, value.origPriceText)
      writer.name("origPriceLong")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(com.selmetec.youla.type.Long.type).toJson(writer,
          customScalarAdapters, value.origPriceLong)
      writer.name("realPriceText")
      StringAdapter.toJson(writer, customScalarAdapters, value.realPriceText)
      writer.name("realPriceLong")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(com.selmetec.youla.type.Long.type).toJson(writer,
          customScalarAdapters, value.realPriceLong)
    }
  }

  /**
   * Follows the same two-pass pattern, pairing __typename with the Image fragment. Each element of
   * the images list arrives here separately and is buffered on its own.
   */
  object Image : Adapter<com.selmetec.youla.fragment.FeedProduct.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Image {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.FeedProduct.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        image = image
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Branding has no fragment, so it reads its two fields directly without rewinding. It is reached
   * only when the branding value is not JSON null.
   */
  object Branding : Adapter<com.selmetec.youla.fragment.FeedProduct.Branding> {
    val RESPONSE_NAMES: List<String> = listOf("rating", "imageUrl")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.FeedProduct.Branding {
      // rating is read as a Double; a missing rating or imageUrl triggers missingField.
      var rating: Double? = null
      var imageUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.FeedProduct.Branding(
        rating = rating ?: missingField(reader, "rating"),
        imageUrl = imageUrl ?: missingField(reader, "imageUrl")
      )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.FeedProduct.Branding,
    ) {
      writer.name("rating")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
}
