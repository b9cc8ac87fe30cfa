/*
 * Converts the JSON response of the store block product list query into StoreBlockProductListQuery
 * model objects and back. Parsing descends a fixed chain: Data reads "store", Store reads
 * "blockProductList", and BlockProductList reads an edges array, an optional meta object and a
 * required pageInfo object. Edge, Meta and PageInfo first scan for "__typename", then rewind the
 * reader and hand the same object to fragment adapters. That rewind depends on the parent wrapping
 * them with obj(true), which buffers the object. Serialization walks the same tree and writes each
 * fragment's fields into the enclosing JSON object rather than a nested one.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreBlockProductListQuery
import com.selmetec.youla.fragment.ChangeProductFiltersMeta
import com.selmetec.youla.fragment.ChangeProductFiltersMetaImpl_ResponseAdapter
import com.selmetec.youla.fragment.EmptyCategoriesMeta
import com.selmetec.youla.fragment.EmptyCategoriesMetaImpl_ResponseAdapter
import com.selmetec.youla.fragment.EmptyProductsMeta
import com.selmetec.youla.fragment.EmptyProductsMetaImpl_ResponseAdapter
import com.selmetec.youla.fragment.MessageMeta
import com.selmetec.youla.fragment.MessageMetaImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockProductListEdge
import com.selmetec.youla.fragment.StoreBlockProductListEdgeImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockProductListPageInfo
import com.selmetec.youla.fragment.StoreBlockProductListPageInfoImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object StoreBlockProductListQuery_ResponseAdapter {
  object Data : Adapter<StoreBlockProductListQuery.Data> {
    /**
     * Field names this adapter recognizes; selectName returns a name's index in this list, so the
     * order must match the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "store"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.Data {
      var _store: StoreBlockProductListQuery.Store? = null
      // Loops until selectName returns an index outside the list, which Apollo's reader does at
      // the end of the object after skipping unknown keys; a missing "store" key leaves the result
      // null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreBlockProductListQuery.Data(
        store = _store
      )
    }

    /**
     * Always writes the "store" key; a null store is written as JSON null through the nullable
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.Data) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreBlockProductListQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf(
      "blockProductList"
    )

    /**
     * Same loop as Data: reads "blockProductList" when present, skips other keys, and leaves the
     * field null when it is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.Store {
      var _blockProductList: StoreBlockProductListQuery.BlockProductList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _blockProductList = BlockProductList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreBlockProductListQuery.Store(
        blockProductList = _blockProductList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.Store) {
      writer.name("blockProductList")
      BlockProductList.obj().nullable().toJson(writer, customScalarAdapters, value.blockProductList)
    }
  }

  object BlockProductList : Adapter<StoreBlockProductListQuery.BlockProductList> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "meta",
      "pageInfo"
    )

    /**
     * edges and meta stay null when absent or JSON null, while pageInfo is non-nullable, so its
     * absence throws through missingField after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.BlockProductList {
      var _edges: List<StoreBlockProductListQuery.Edge?>? = null
      var _meta: StoreBlockProductListQuery.Meta? = null
      var _pageInfo: StoreBlockProductListQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edges are a nullable list of nullable items; obj(true) buffers each edge object
          // because Edge.fromJson rewinds the reader to read it twice.
          0 -> _edges = Edge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _meta = Meta.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable wrapper here, so a JSON null is handed straight to the object
          // adapter instead of becoming null; obj(true) buffers the object for the rewind in
          // PageInfo.fromJson.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreBlockProductListQuery.BlockProductList(
        edges = _edges,
        meta = _meta,
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    /**
     * Writes all three keys in a fixed order, using the same adapter wrappers as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.BlockProductList) {
      writer.name("edges")
      Edge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("meta")
      Meta.obj(true).nullable().toJson(writer, customScalarAdapters, value.meta)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * An edge holds only its __typename plus the fields of the StoreBlockProductListEdge fragment,
   * which is parsed without any type-condition check.
   */
  object Edge : Adapter<StoreBlockProductListQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass picks out "__typename" and skips every other key; after the rewind the
     * fragment adapter reads the whole object again from its first key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.Edge {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind the reader would sit at the object's end and the fragment adapter would
      // see no fields; this works only because the parent used obj(true).
      reader.rewind()
      var _storeBlockProductListEdge: StoreBlockProductListEdge? = null
      _storeBlockProductListEdge = StoreBlockProductListEdgeImpl_ResponseAdapter.StoreBlockProductListEdge.fromJson(reader, customScalarAdapters)
      // missingField throws when the first pass found no __typename, even though the fragment has
      // already been parsed.
      return StoreBlockProductListQuery.Edge(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeBlockProductListEdge = _storeBlockProductListEdge
      )
    }

    /**
     * Writes __typename, then the fragment adapter appends its own fields to the same JSON object,
     * so no nested object is opened for the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.Edge) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockProductListEdgeImpl_ResponseAdapter.StoreBlockProductListEdge.toJson(writer, customScalarAdapters, value.storeBlockProductListEdge)
    }
  }

  /**
   * Meta can carry any of four fragments, chosen at runtime by __typename; each fragment field is
   * non-null only when the object's type matches that fragment's type condition.
   */
  object Meta : Adapter<StoreBlockProductListQuery.Meta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.Meta {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = _typename
      // The four fragment results start null and are filled only by branches whose possibleTypes
      // check contains typename; for example typename "MessageMeta" fills only messageMeta, and a
      // typename in none of the four sets still yields a Meta with all four null.
      var _messageMeta: MessageMeta? = null
      var _changeProductFiltersMeta: ChangeProductFiltersMeta? = null
      var _emptyProductsMeta: EmptyProductsMeta? = null
      var _emptyCategoriesMeta: EmptyCategoriesMeta? = null
      // A missing __typename fails here with IllegalStateException, unlike Edge and PageInfo,
      // which use missingField; the check also smart-casts typename to non-null for the evaluate
      // calls and the constructor.
      check(typename != null) { "__typename was not found" }
      // Each matching fragment re-reads the object from its start
      if (possibleTypes("MessageMeta").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _messageMeta = MessageMetaImpl_ResponseAdapter.MessageMeta.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ChangeProductFiltersMeta").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _changeProductFiltersMeta = ChangeProductFiltersMetaImpl_ResponseAdapter.ChangeProductFiltersMeta.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EmptyProductsMeta").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _emptyProductsMeta = EmptyProductsMetaImpl_ResponseAdapter.EmptyProductsMeta.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EmptyCategoriesMeta").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _emptyCategoriesMeta = EmptyCategoriesMetaImpl_ResponseAdapter.EmptyCategoriesMeta.fromJson(reader, customScalarAdapters)
      }
      // The __typename is passed on as read, and fragments whose branch did not match stay null.
      return StoreBlockProductListQuery.Meta(
        __typename = typename,
        messageMeta = _messageMeta,
        changeProductFiltersMeta = _changeProductFiltersMeta,
        emptyProductsMeta = _emptyProductsMeta,
        emptyCategoriesMeta = _emptyCategoriesMeta
      )
    }

    /**
     * Writes __typename, then merges the fields of each non-null fragment into the same object;
     * null fragments write nothing, so the output holds only the fields of the fragments present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.Meta) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.messageMeta != null) {
        MessageMetaImpl_ResponseAdapter.MessageMeta.toJson(writer, customScalarAdapters, value.messageMeta)
      }
      if (value.changeProductFiltersMeta != null) {
        ChangeProductFiltersMetaImpl_ResponseAdapter.ChangeProductFiltersMeta.toJson(writer, customScalarAdapters, value.changeProductFiltersMeta)
      }
      if (value.emptyProductsMeta != null) {
        EmptyProductsMetaImpl_ResponseAdapter.EmptyProductsMeta.toJson(writer, customScalarAdapters, value.emptyProductsMeta)
      }
      if (value.emptyCategoriesMeta != null) {
        EmptyCategoriesMetaImpl_ResponseAdapter.EmptyCategoriesMeta.toJson(writer, customScalarAdapters, value.emptyCategoriesMeta)
      }
    }
  }

  /**
   * PageInfo follows the same pattern as Edge: a __typename scan, a rewind, then the
   * StoreBlockProductListPageInfo fragment adapter reads the full object.
   */
  object PageInfo : Adapter<StoreBlockProductListQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListQuery.PageInfo {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffered reader that BlockProductList sets up with PageInfo.obj(true).
      reader.rewind()
      var _storeBlockProductListPageInfo: StoreBlockProductListPageInfo? = null
      _storeBlockProductListPageInfo = StoreBlockProductListPageInfoImpl_ResponseAdapter.StoreBlockProductListPageInfo.fromJson(reader, customScalarAdapters)
      // missingField throws when the first pass found no __typename, after the fragment has
      // already been parsed.
      return StoreBlockProductListQuery.PageInfo(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeBlockProductListPageInfo = _storeBlockProductListPageInfo
      )
    }

    /**
     * The fragment's fields are written into the same object right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreBlockProductListQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockProductListPageInfoImpl_ResponseAdapter.StoreBlockProductListPageInfo.toJson(writer, customScalarAdapters, value.storeBlockProductListPageInfo)
    }
  }
}
