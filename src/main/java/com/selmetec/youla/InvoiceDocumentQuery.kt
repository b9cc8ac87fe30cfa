/*
 * Defines a GraphQL query that fetches a wallet invoice document, returned as a single string, for
 * one transaction ID. It works with the Apollo client runtime. The constructor's transactionId
 * feeds both the variables map and the marshaller, and it is sent with the minified query text by
 * the composeRequestBody overloads. Every parse overload ends in SimpleOperationResponseParser,
 * which reads the reply through responseFieldMapper and Data.Mapper into a Data instance.
 */
package com.selmetec.youla

import com.selmetec.youla.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

data class InvoiceDocumentQuery(
  val transactionId: String
) : Query<InvoiceDocumentQuery.Data, InvoiceDocumentQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance and reads transactionId from the enclosing class, so the map and
   * the marshaller both report the constructor value.
   */
  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    // The key must match the $transactionId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("transactionId", transactionId)
    }

    // Written as the ID custom scalar, so any adapter registered for CustomType.ID is applied when
    // the body is serialized.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("transactionId", CustomType.ID, transactionId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data needs no wrapping, so the parsed Data is handed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variableValues

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Sends the full query text without persisted-query hashing, using the caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The general form, which lets the caller turn automatic persisted queries on or off and choose
   * whether to include the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so they go through the same source-based parser as the other
   * overloads.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val walletInvoiceDocument: String
  ) : Operation.Data {
    // Writes the field back using the same responseFields entry the reader uses, so serializing
    // and parsing stay symmetric.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], walletInvoiceDocument)
    }

    companion object {
      /**
       * The argument map ties the field's id argument to the transactionId variable. The false
       * marks the field as non-optional.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          "walletInvoiceDocument", "walletInvoiceDocument", mapOf<String, Any?>(
          "id" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "transactionId"
      )
      ), false, null)

      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the response has no value for the field.
        val walletInvoiceDocument = reader.readString(responseFields[0])!!
        return Data(
            walletInvoiceDocument = walletInvoiceDocument
        )
      }

      /**
       * Factory returned by responseFieldMapper; it delegates each reader to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier for this operation, returned by operationId().
     */
    const val OPERATION_ID: String =
        "0fdfcc6e49a51e2d501e99123d7857666a825cd4a90ddc58fcc4ec5c2f0c3289"

    /**
     * The text is minified once, when the companion object loads. ${'$'} produces a literal dollar
     * sign inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query invoiceDocument(${'$'}transactionId: ID!) {
        |  walletInvoiceDocument(id: ${'$'}transactionId)
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "invoiceDocument"
    }
  }
}
