/*
 * Converts the GraphQL JSON for a store block product list edge into model objects and back. The
 * edge adapter reads its node through the Node adapter, wrapped as a buffered, nullable object,
 * and also reads a required integer offset. Node first scans the object for __typename. Only when
 * the Product type condition holds does it rewind and parse the same object again with the
 * FeedProduct fragment adapter. Writing reverses this, putting the fragment's fields into the
 * node's own object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object StoreBlockProductListEdgeImpl_ResponseAdapter {
    object Node : Adapter<com.selmetec.youla.fragment.StoreBlockProductListEdge.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductListEdge.Node {
            var __typename: String? = null

            // selectName returns the index of the next field found in RESPONSE_NAMES, and any
            // other result ends the scan, so __typename is the only field this pass keeps.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type condition below cannot be evaluated without __typename, so a missing value
            // throws IllegalStateException with this message instead of producing a node.
            check(__typename != null) {
              "__typename was not found"
            }

            var feedProduct: FeedProduct? = null

            // The FeedProduct fragment is only read when the node is a Product
            if (possibleTypes("Product").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding returns to the start of the node object, so the fragment adapter sees
            // every field, including those the scan passed over. This works because the edge
            // adapter reads Node through obj(true), which buffers the object.
            reader.rewind()
              feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader, customScalarAdapters)
            }



            // For any other typename feedProduct stays null; for example, a node whose __typename
            // is not Product gives Node(__typename, null).
            return com.selmetec.youla.fragment.StoreBlockProductListEdge.Node(
              __typename = __typename,
              feedProduct = feedProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductListEdge.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields straight into the current object without a
            // name of its own, so they sit beside __typename, and a null fragment adds nothing.
            if (value.feedProduct != null) {
              FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters, value.feedProduct)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object StoreBlockProductListEdge : Adapter<com.selmetec.youla.fragment.StoreBlockProductListEdge> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductListEdge {
            var node: com.selmetec.youla.fragment.StoreBlockProductListEdge.Node? = null
            var offset: Int? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the node so that Node.fromJson can rewind, and nullable()
                    // turns a JSON null node into null.
                    0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // offset is required, and missingField throws if it never appeared, while an absent or
            // null node just gives null. For example, {"node": null, "offset": 5} yields an edge
            // with node null and offset 5.
            return com.selmetec.youla.fragment.StoreBlockProductListEdge(
              node = node,
              offset = offset ?: missingField(reader, "offset")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductListEdge) {
            writer.name("node")
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
            writer.name("offset")
            IntAdapter.toJson(writer, customScalarAdapters, value.offset)
        }

        /**
         * The position of each name is the index matched by the when branches in fromJson, so
         * order changes must be made in both places.
         */
        val RESPONSE_NAMES: List<String> = listOf("node", "offset")
    }
}
