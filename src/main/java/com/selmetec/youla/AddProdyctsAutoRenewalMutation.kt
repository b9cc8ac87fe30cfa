/*
 * Defines an Apollo GraphQL mutation that sends a list of product IDs to the addAutoRenewals field
 * and turns the reply into typed objects. The outer class supplies the variables, query text,
 * operation name and id. Request bodies are built by OperationRequestBodyComposer, and replies are
 * parsed by SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data
 * reads the result list, and each item is built by AddAutoRenewal.invoke, which reads __typename
 * and then passes the same reader to Fragments.invoke for the ProductAutoRenewalResponse fields.
 * The marshaller methods walk the same tree in the same order to write the data back out.
 */
package com.selmetec.youla

import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * productIDs is the only input, and because this is a data class, two mutations with equal lists
 * compare equal.
 */
data class AddProdyctsAutoRenewalMutation(
  val productIDs: List<String>
) : Mutation<AddProdyctsAutoRenewalMutation.Data, AddProdyctsAutoRenewalMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    // The map key matches the $productIDs variable declared in QUERY_DOCUMENT, so the list is
    // exposed unchanged under that name.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("productIDs", productIDs)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Each ID goes through the CustomType.ID scalar adapter, so the ScalarTypeAdapters given at
      // compose time decide its encoding; an empty list writes an empty array.
      it.writeList("productIDs") { listItemWriter ->
         this@AddProdyctsAutoRenewalMutation.productIDs.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The parser passes the root reader here; Data.invoke throws a NullPointerException if
   * addAutoRenewals comes back null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The parsed Data is returned as is, so the operation's data and wrapped types stay the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Sends the full query text and does not request automatic persisted queries, so the server does
   * not need a stored query keyed by OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString  = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data>  = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so the source-based overload can parse them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>  = parse(
      source = Buffer().write(byteString),
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class AddAutoRenewal(
    val __typename: String = "ProductAutoRenewalResponse",
    val fragments: Fragments
  ) {
    // Writes __typename first and then the fragment's fields into the same object, in the same
    // order that invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val productAutoRenewalResponse: ProductAutoRenewalResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(this@Fragments.productAutoRenewalResponse.marshaller())
      }

      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read from the current object's reader, and !! makes parsing throw if
          // it yields null.
          val productAutoRenewalResponse: ProductAutoRenewalResponse  = reader.readFragment(FIELDS[0]) { responseReader ->
             ProductAutoRenewalResponse(responseReader)
          }!!
          return Fragments(
              productAutoRenewalResponse = productAutoRenewalResponse
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AddAutoRenewal> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): AddAutoRenewal {
        // A missing __typename fails parsing here with a NullPointerException.
        val __typename: String = reader.readString(FIELDS[0])!!
        // Fragments reads from this same reader rather than a nested object, because the
        // fragment's fields sit inline in each list item.
        val fragments: Fragments = Fragments.invoke(reader)
        return AddAutoRenewal(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  data class Data(
    val addAutoRenewals: List<AddAutoRenewal>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Because of the safe call, a null list writes no items.
      it.writeList(FIELDS[0], this@Data.addAutoRenewals) { value, listItemWriter ->
        value?.forEach{listItemWriter.writeObject(it.marshaller())}
      }
    }

    companion object {
      /**
       * The argument map binds the field's productIDs argument to the operation variable of that
       * name rather than to a literal value.
       */
      private val FIELDS = arrayOf(
          ResponseField.forList("addAutoRenewals", "addAutoRenewals", mapOf(
            "productIDs" to mapOf(
              "kind" to "Variable",
              "variableName" to "productIDs"
          )), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Data {
        // Both the list and every item are asserted non-null, so a single null item aborts parsing
        // of the whole response.
        val addAutoRenewals: List<AddAutoRenewal> = reader.readList(FIELDS[0]) { listItemReader -> listItemReader.readObject { responseReader -> AddAutoRenewal.invoke(responseReader) } }!!.map { it!! }
        return Data(
            addAutoRenewals = addAutoRenewals
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "0e5ef84c2dfcf140ea9c32849d201ccf9cff83feb16492277fb802b256fe9915"

    /**
     * trimMargin strips the | margins before minifying, which runs once when the companion is
     * initialized; ${'$'} inserts a literal dollar sign for the GraphQL variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation AddProdyctsAutoRenewal(${'$'}productIDs: [ID!]!) {
        |  addAutoRenewals(productIDs: ${'$'}productIDs) {
        |    __typename
        |    ... ProductAutoRenewalResponse
        |  }
        |}
        |fragment ProductAutoRenewalResponse on ProductAutoRenewalResponse {
        |  __typename
        |  autoRenewal {
        |    __typename
        |    status
        |  }
        |  countLeft
        |  lastArchiveAtTs
        |  description
        |  productId
        |}
      """.trimMargin()
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String  = "AddProdyctsAutoRenewal"
    }
  }
}
