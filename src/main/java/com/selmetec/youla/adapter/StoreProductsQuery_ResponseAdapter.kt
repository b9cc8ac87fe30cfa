/*
 * Converts the store products query's JSON response into StoreProductsQuery model objects and
 * back, with one nested adapter object per level of the response. Reading starts at Data, which
 * hands "store" to Store and then to AllProducts. AllProducts delegates to Edge, Meta and
 * PageInfo, and these reach OnStoreProductsEdge, Node, Analytics and Analytics1; Meta, Node and
 * Analytics pass fragment fields on to the fragment adapters. Each fromJson matches one JSON
 * object's keys against its RESPONSE_NAMES and holds the values in locals before building the
 * model, calling missingField, which throws, for absent required keys. Adapters that call
 * reader.rewind() are reached through obj(true), so their object can be read a second time.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.fragment.ChangeProductFiltersMeta
import com.selmetec.youla.fragment.ChangeProductFiltersMetaImpl_ResponseAdapter
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.FeedProductImpl_ResponseAdapter
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.fragment.ProductAnalyticsImpl_ResponseAdapter
import com.selmetec.youla.type.Cursor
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

/**
 * Holds one adapter object per response type; none keeps any field besides RESPONSE_NAMES, so the
 * same instances serve every read and write.
 */
object StoreProductsQuery_ResponseAdapter {
  object Data : Adapter<StoreProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    /**
     * No field here is required, so a missing or null "store" key leaves store null instead of
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Data {
    	var store: StoreProductsQuery.Store? = null

    	while (true) {
    		// The loop stops on any selectName result other than a listed index, which is how the
    		// reader reports that the object's keys are used up.
    		when (reader.selectName(RESPONSE_NAMES)) {
    			// obj() handles the braces of the nested object, and nullable() lets a JSON null
    			// through as null.
    			0 -> store = Store.obj().nullable()
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	return StoreProductsQuery.Data(
    	      		store = store
    	)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Data) {
    	writer.name("store")
    	// Store.obj() wraps Store.toJson in object braces; nullable() writes a null store as JSON
    	// null.
    	Store.obj().nullable()
    	.toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreProductsQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("allProducts")

    /**
     * Same pattern as Data one level down: allProducts stays null when its key is absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Store {
    	var allProducts: StoreProductsQuery.AllProducts? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> allProducts = AllProducts.obj().nullable()
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	return StoreProductsQuery.Store(
    	      		allProducts = allProducts
    	)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Store) {
    	writer.name("allProducts")
    	AllProducts.obj().nullable()
    	.toJson(writer, customScalarAdapters, value.allProducts)
    }
  }

  object AllProducts : Adapter<StoreProductsQuery.AllProducts> {
    /**
     * selectName returns the position in this list, so 0 is edges, 1 is meta and 2 is pageInfo;
     * reordering the list without the when branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "meta", "pageInfo")

    /**
     * edges and meta may be absent or null, but pageInfo is required: if the object ends without
     * it, missingField throws instead of AllProducts being built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.AllProducts {
    	var edges: List<StoreProductsQuery.Edge?>? = null
    	var meta: StoreProductsQuery.Meta? = null
    	var pageInfo: StoreProductsQuery.PageInfo? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			// Reads a nullable list of nullable edges, so [null, {...}] yields a two-element
    			// list whose first entry is null, and a JSON null yields a null list; obj(true)
    			// buffers each edge because Edge.fromJson rewinds it.
    			0 -> edges = Edge.obj(true).nullable().list().nullable()
    			.fromJson(reader, customScalarAdapters)

    			// Buffered for the same reason: Meta.fromJson rewinds after reading __typename.
    			1 -> meta = Meta.obj(true).nullable()
    			.fromJson(reader, customScalarAdapters)

    			// No nullable() wrapper here, matching the required pageInfo check below.
    			2 -> pageInfo = PageInfo.obj()
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}
    	return StoreProductsQuery.AllProducts(
    		edges = edges,
    		meta = meta,
    		pageInfo = pageInfo ?: missingField(reader, "pageInfo")
    	)
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order, using for each key the same adapter wrappers
     * as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.AllProducts) {
    	writer.name("edges")
    	Edge.obj(true).nullable().list().nullable()
    	.toJson(writer, customScalarAdapters, value.edges)
    	writer.name("meta")
    	Meta.obj(true).nullable()
    	.toJson(writer, customScalarAdapters, value.meta)
    	writer.name("pageInfo")
    	PageInfo.obj()
    	.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<StoreProductsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass picks out only __typename and passes over every other key of the edge object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Edge {
    	var __typename: String? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> __typename = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	// The inline fragment's fields are read from the start of the object again
    	reader.rewind()
    	// Read with no typename check, so every edge gets an OnStoreProductsEdge, and a missing
    	// offset or analytics key fails the whole edge.
    	val onStoreProductsEdge = OnStoreProductsEdge.fromJson(reader, customScalarAdapters)

    	return StoreProductsQuery.Edge(
    	   __typename = __typename ?: missingField(reader, "__typename"),
    	   onStoreProductsEdge = onStoreProductsEdge
    	)
    }

    /**
     * Writes __typename and then lets OnStoreProductsEdge add its keys to the same object, giving
     * the single flat object that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Edge) {
    	writer.name("__typename")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.__typename)
    	OnStoreProductsEdge.toJson(writer, customScalarAdapters, value.onStoreProductsEdge)
    }
  }

  object OnStoreProductsEdge : Adapter<StoreProductsQuery.OnStoreProductsEdge> {
    val RESPONSE_NAMES: List<String> = listOf("offset", "analytics", "node")

    /**
     * offset and analytics are required and missingField throws without them; node may be absent
     * or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.OnStoreProductsEdge {
    	var offset: Int? = null
    	var analytics: StoreProductsQuery.Analytics? = null
    	var node: StoreProductsQuery.Node? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> offset = IntAdapter
    			.fromJson(reader, customScalarAdapters)

    			// Buffered because Analytics.fromJson rewinds to hand the object to the
    			// ProductAnalytics fragment adapter; unlike node, there is no nullable() wrapper
    			// here.
    			1 -> analytics = Analytics.obj(true)
    			.fromJson(reader, customScalarAdapters)

    			// Buffered because Node.fromJson rewinds before reading the FeedProduct fragment.
    			2 -> node = Node.obj(true).nullable()
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}
    	return StoreProductsQuery.OnStoreProductsEdge(
    		offset = offset ?: missingField(reader, "offset"),
    		analytics = analytics ?: missingField(reader, "analytics"),
    		node = node
    	)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.OnStoreProductsEdge) {
    	writer.name("offset")
    	IntAdapter
    	.toJson(writer, customScalarAdapters, value.offset)
    	writer.name("analytics")
    	Analytics.obj(true)
    	.toJson(writer, customScalarAdapters, value.analytics)
    	writer.name("node")
    	Node.obj(true).nullable()
    	.toJson(writer, customScalarAdapters, value.node)
    }
  }

  object PageInfo : Adapter<StoreProductsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor", "analytics")

    /**
     * All three keys are required; for example, an object with hasNextPage and endCursor but no
     * analytics ends in missingField for "analytics".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.PageInfo {
    	var hasNextPage: Boolean? = null
    	var endCursor: String? = null
    	var analytics: StoreProductsQuery.Analytics1? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> hasNextPage = BooleanAdapter
    			.fromJson(reader, customScalarAdapters)

    			// endCursor is a Cursor custom scalar, converted by the adapter that
    			// customScalarAdapters holds for Cursor.type and returned as a String.
    			1 -> endCursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type)
    			.fromJson(reader, customScalarAdapters)

    			2 -> analytics = Analytics1.obj()
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}
    	return StoreProductsQuery.PageInfo(
    		hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
    		endCursor = endCursor ?: missingField(reader, "endCursor"),
    		analytics = analytics ?: missingField(reader, "analytics")
    	)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.PageInfo) {
    	writer.name("hasNextPage")
    	BooleanAdapter
    	.toJson(writer, customScalarAdapters, value.hasNextPage)
    	writer.name("endCursor")
    	// Uses the same Cursor adapter lookup as fromJson.
    	customScalarAdapters.responseAdapterFor<String>(Cursor.type)
    	.toJson(writer, customScalarAdapters, value.endCursor)
    	writer.name("analytics")
    	Analytics1.obj()
    	.toJson(writer, customScalarAdapters, value.analytics)
    }
  }

  object Meta : Adapter<StoreProductsQuery.Meta> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename here throws IllegalStateException directly, rather than going through
     * missingField as required fields elsewhere do.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Meta {
    	var changeProductFiltersMeta: ChangeProductFiltersMeta? = null
    	var __typename: String? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> __typename = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	if (__typename == null) {
    		throw IllegalStateException("__typename was not found")
    	}

      	// The fragment is only read when the object's type matches it
      	if (possibleTypes("ChangeProductFiltersMeta").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      	    	 // The reader goes back only after the type check passes, so on a mismatch the
      	    	 // object is read once and changeProductFiltersMeta stays null.
      	    	 reader.rewind()
      	    	 changeProductFiltersMeta = ChangeProductFiltersMetaImpl_ResponseAdapter.ChangeProductFiltersMeta.fromJson(reader, customScalarAdapters)
      	}

    	return StoreProductsQuery.Meta(
    	      		__typename = __typename,
    	      		changeProductFiltersMeta = changeProductFiltersMeta)
    }

    /**
     * Writes __typename and, only when the fragment is set, the fragment's fields into the same
     * object; a Meta with a null changeProductFiltersMeta writes just __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Meta) {
    	writer.name("__typename")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.__typename)

    	value.changeProductFiltersMeta?.let {
    		ChangeProductFiltersMetaImpl_ResponseAdapter.ChangeProductFiltersMeta.toJson(writer, customScalarAdapters, it)
    	}
    }
  }

  object Node : Adapter<StoreProductsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: an object with __typename "Product" passes the possibleTypes check and gets
     * feedProduct filled by FeedProductImpl_ResponseAdapter; any other __typename leaves
     * feedProduct null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Node {
    	var feedProduct: FeedProduct? = null
    	var __typename: String? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> __typename = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	if (__typename == null) {
    		throw IllegalStateException("__typename was not found")
    	}

      	// The fragment is only read when the object's type matches it
      	if (possibleTypes("Product").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      	    	 reader.rewind()
      	    	 feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader, customScalarAdapters)
      	}

    	return StoreProductsQuery.Node(
    	      		__typename = __typename,
    	      		feedProduct = feedProduct)
    }

    /**
     * Like Meta.toJson: __typename first, then the FeedProduct fields merged into the same object
     * only when feedProduct is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Node) {
    	writer.name("__typename")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.__typename)

    	value.feedProduct?.let {
    		FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters, it)
    	}
    }
  }

  object Analytics : Adapter<StoreProductsQuery.Analytics> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike Node and Meta, the fragment here is read for every object with no typename check, and
     * productAnalytics is not nullable; __typename is still required through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Analytics {
    	var __typename: String? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> __typename = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}

    	// The fragment's fields are read from the start of the object again
    	reader.rewind()
    	val productAnalytics: ProductAnalytics = ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.fromJson(reader, customScalarAdapters)

    	return StoreProductsQuery.Analytics(
    	   __typename = __typename ?: missingField(reader, "__typename"),
    	   productAnalytics = productAnalytics
    	)
    }

    /**
     * No null check is needed before the fragment write, because productAnalytics is always
     * present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Analytics) {
    	writer.name("__typename")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.__typename)
    	ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.toJson(writer, customScalarAdapters, value.productAnalytics)
    }
  }

  object Analytics1 : Adapter<StoreProductsQuery.Analytics1> {
    /**
     * Indexes 0 to 3 in the when below map, in this order, to searchId, serpId, sid and engine.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchId", "serpId", "sid", "engine")

    /**
     * All four keys are required, three strings and the Int engine; the named arguments are
     * evaluated in order, so missingField reports the first missing key in that order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreProductsQuery.Analytics1 {
    	var searchId: String? = null
    	var serpId: String? = null
    	var sid: String? = null
    	var engine: Int? = null

    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> searchId = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			1 -> serpId = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			2 -> sid = StringAdapter
    			.fromJson(reader, customScalarAdapters)

    			3 -> engine = IntAdapter
    			.fromJson(reader, customScalarAdapters)

    			else -> break
    		}
    	}
    	return StoreProductsQuery.Analytics1(
    		searchId = searchId ?: missingField(reader, "searchId"),
    		serpId = serpId ?: missingField(reader, "serpId"),
    		sid = sid ?: missingField(reader, "sid"),
    		engine = engine ?: missingField(reader, "engine")
    	)
    }

    /**
     * Writes the four keys in the order RESPONSE_NAMES lists them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreProductsQuery.Analytics1) {
    	writer.name("searchId")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.searchId)
    	writer.name("serpId")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.serpId)
    	writer.name("sid")
    	StringAdapter
    	.toJson(writer, customScalarAdapters, value.sid)
    	writer.name("engine")
    	IntAdapter
    	.toJson(writer, customScalarAdapters, value.engine)
    }
  }
}
