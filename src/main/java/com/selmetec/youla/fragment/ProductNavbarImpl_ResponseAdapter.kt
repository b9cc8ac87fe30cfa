/*
 * Converts the ProductNavbar fragment between JSON and its Kotlin data classes for the Apollo
 * runtime, with one adapter object per nested type. ProductNavbar reads its six fields and hands
 * nested objects to CardPrice and Menu; Menu reads a list through Item, and Item reads its action
 * through Action. Action and CardPrice read only __typename, then rewind the reader and let
 * another fragment adapter parse the same JSON object again. For that reason they are always
 * called through obj(true), which buffers the object so the rewind is possible. Writing follows
 * the same path, in a fixed field order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductNavbarImpl_ResponseAdapter {
    object Action : Adapter<com.selmetec.youla.fragment.ProductNavbar.Action> {
        /**
         * Only __typename is matched here; every other key of the object is left for
         * ProductBlockActionImpl_ResponseAdapter to read after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNavbar.Action {
            var __typename: String? = null
            // Keys may arrive in any order; the loop keeps selecting names until selectName
            // returns a value outside the listed indices, which ends the scan of this object.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Moves the reader back to the start of this object so the fragment adapter sees every
            // key again, __typename included; this needs a buffered reader, which is why Item
            // wraps Action in obj(true).
            reader.rewind()
            val productBlockAction =
                    ProductBlockActionImpl_ResponseAdapter.ProductBlockAction.fromJson(reader,
                    customScalarAdapters)
            // missingField throws when __typename never appeared, so a returned Action always
            // carries a type name.
            return com.selmetec.youla.fragment.ProductNavbar.Action(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    productBlockAction = productBlockAction
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.selmetec.youla.fragment.ProductNavbar.Action
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before this call because the fragment adapter writes its own
            // fields into the same JSON object, beside __typename.
            ProductBlockActionImpl_ResponseAdapter.ProductBlockAction.toJson(writer,
                    customScalarAdapters, value.productBlockAction)
        }
    }

    object CardPrice : Adapter<com.selmetec.youla.fragment.ProductNavbar.CardPrice> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNavbar.CardPrice {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Same rewind as in Action, here so that CardPriceImpl_ResponseAdapter can parse the
            // whole object; ProductNavbar supplies the buffering through CardPrice.obj(true).
            reader.rewind()
            val cardPrice =
                    CardPriceImpl_ResponseAdapter.CardPrice.fromJson(reader, customScalarAdapters)
            return com.selmetec.youla.fragment.ProductNavbar.CardPrice(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    cardPrice = cardPrice
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.selmetec.youla.fragment.ProductNavbar.CardPrice
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            CardPriceImpl_ResponseAdapter.CardPrice.toJson(writer, customScalarAdapters,
                    value.cardPrice)
        }
    }

    object Item : Adapter<com.selmetec.youla.fragment.ProductNavbar.Item> {
        val RESPONSE_NAMES: List<String> = listOf("title", "action")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNavbar.Item {
            var title: kotlin.String? = null
            var action: com.selmetec.youla.fragment.ProductNavbar.Action? = null
            // Each matched key stores into its own variable, so a key that appears twice keeps
            // only its last value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object, which Action.fromJson needs for its
                    // rewind.
                    1 -> action =
                        Action.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required: for example, {"title":"Share"} with no action key makes
            // missingField throw for "action".
            return com.selmetec.youla.fragment.ProductNavbar.Item(
                    title = title ?: missingField(reader, "title"),
                    action = action ?: missingField(reader, "action")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.selmetec.youla.fragment.ProductNavbar.Item
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("action")
            Action.obj(true).toJson(writer, customScalarAdapters, value.action)
        }
    }

    object Menu : Adapter<com.selmetec.youla.fragment.ProductNavbar.Menu> {
        val RESPONSE_NAMES: List<String> = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNavbar.Menu {
            var items: List<com.selmetec.youla.fragment.ProductNavbar.Item>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Item never rewinds, so plain obj() without buffering is enough; list() reads
                    // a JSON array and converts each element through Item.
                    0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing items key throws, while an empty array yields an empty list.
            return com.selmetec.youla.fragment.ProductNavbar.Menu(
                    items = items ?: missingField(reader, "items")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.selmetec.youla.fragment.ProductNavbar.Menu
        ) {
            writer.name("items")
            Item.obj().list().toJson(writer, customScalarAdapters,
                    value.items)
        }
    }

    object ProductNavbar : Adapter<com.selmetec.youla.fragment.ProductNavbar> {
        /**
         * The position of each name is the index that the when branches in fromJson match on, so
         * reordering this list would route values into the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "cardPrice",
            "menu",
            "isFavorite",
            "shareUrl",
            "shareText"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductNavbar {
            var title: kotlin.String? = null
            var cardPrice: com.selmetec.youla.fragment.ProductNavbar.CardPrice? = null
            var menu: com.selmetec.youla.fragment.ProductNavbar.Menu? = null
            var isFavorite: kotlin.Boolean? = null
            var shareUrl: kotlin.String? = null
            var shareText: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cardPrice =
                        CardPrice.obj(true).fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a Kotlin null; an absent menu key also
                    // leaves menu null because the variable is never assigned.
                    2 -> menu = Menu.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> isFavorite = NullableBooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    4 -> shareUrl = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    5 -> shareText = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only title and cardPrice are required: {"title":"X","cardPrice":{…}} yields menu,
            // isFavorite, shareUrl and shareText all null.
            return com.selmetec.youla.fragment.ProductNavbar(
                    title = title ?: missingField(reader, "title"),
                    cardPrice = cardPrice ?: missingField(reader, "cardPrice"),
                    menu = menu,
                    isFavorite = isFavorite,
                    shareUrl = shareUrl,
                    shareText = shareText
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.selmetec.youla.fragment.ProductNavbar
        ) {
            // All six names are always written, and the nullable adapters emit JSON null for
            // missing values, so a key that was absent on read comes back as an explicit null.
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("cardPrice")
            CardPrice.obj(true).toJson(writer, customScalarAdapters, value.cardPrice)
            writer.name("menu")
            // The same nullable object wrapper as in fromJson is used here, so a null menu is
            // written as null rather than as an object.
            Menu.obj().nullable().toJson(writer, customScalarAdapters, value.menu)
            writer.name("isFavorite")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
            writer.name("shareUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
            writer.name("shareText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareText)
        }
    }
}
