package com.selmetec.youla

import com.selmetec.youla.type.ActiveSellerScreenType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Nested mapper lambdas all name their parameter reader, which shadows the outer one on purpose.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
data class ActiveSellerBannerTextQuery(
  val screen: Input<List<ActiveSellerScreenType>> = Input.absent()
) : Query<ActiveSellerBannerTextQuery.Data, ActiveSellerBannerTextQuery.Data, Operation.Variables>
{
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Kept out of serialization because it is rebuilt from screen on construction.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent screen is left out of the map entirely. A defined null is still put in and sent
      // as null.
      if (screen.defined) {
        result["screen"] = screen.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (screen.defined) {
          // Each enum item is sent as its rawValue string. A defined null list writes null instead
          // of an empty list.
          writer.writeList("screen", screen.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { _item -> listItemWriter.writeString(_item?.rawValue) }
            }
          })
        }
      }
    }
  }

  /**
   * Data is returned unchanged, since the wrapped type is the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The default body always carries the full query text and never uses persisted-query hashes.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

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

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters =  ScalarTypeAdapters.DEFAULT
  )

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters =  scalarTypeAdapters
  )

  /**
   * The bytes are copied into a Buffer so the source-based parser can read them, using the default
   * scalar adapters.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun toString(): String = "ActiveSellerBannerTextQuery(screen=$screen)"

  /**
   * Equality and hash depend only on screen. The variables object is derived from it and is left
   * out.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is ActiveSellerBannerTextQuery) return false
    return screen == other.screen
  }

  override fun hashCode(): Int {
    return screen.hashCode()
  }

  data class Data(
    val currentUser: CurrentUser?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], currentUser?.marshaller())
    }

    companion object {
      /**
       * Marshaller and reader refer to these entries by index, so reordering the array breaks
       * both.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("currentUser", "currentUser", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          currentUser = reader.readObject<CurrentUser>(FIELDS[0]) { reader ->
            CurrentUser(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  data class CurrentUser(
    val __typename: String = "User",
    val activeSeller: ActiveSeller?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], activeSeller?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("activeSeller", "activeSeller", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentUser {
        return CurrentUser(
          __typename = reader.readString(FIELDS[0])!!,
          activeSeller = reader.readObject<ActiveSeller>(FIELDS[1]) { reader ->
            ActiveSeller(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<CurrentUser> = ResponseFieldMapper { reader ->
        CurrentUser(reader)
      }
    }
  }

  data class ActiveSeller(
    val __typename: String = "ActiveSeller",
    val texts: List<Text?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // A null texts list is written as null, and a null item is written as a null object, so item
      // positions are kept.
      writer.writeList(FIELDS[1], texts) { _items, _listItemWriter ->
        _items?.forEach { _item -> _listItemWriter.writeObject(_item?.marshaller()) }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("texts", "texts", mapOf<String, Any>("screen" to mapOf<String, Any>("kind" to "Variable", "variableName" to "screen")), true, null)
      )

      operator fun invoke(reader: ResponseReader): ActiveSeller {
        return ActiveSeller(
          __typename = reader.readString(FIELDS[0])!!,
          texts = reader.readList<Text>(FIELDS[1]) { reader ->
            reader.readObject<Text>() { reader ->
              Text(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ActiveSeller> = ResponseFieldMapper { reader ->
        ActiveSeller(reader)
      }
    }
  }

  data class Text(
    val __typename: String = "ActiveSellerScreenData",
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], title)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Text {
        return Text(
          __typename = reader.readString(FIELDS[0])!!,
          title = reader.readString(FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Text> = ResponseFieldMapper { reader ->
        Text(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1e82a4a3abe851bf57a708737fd58541adc14f95aa7570a1f1e480838c511e66"

    /**
     * Minified once when the class loads and shared by every instance.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ActiveSellerBannerText(${'$'}screen: [ActiveSellerScreenType]) {
          |  currentUser {
          |    __typename
          |    activeSeller {
          |      __typename
          |      texts(screen: ${'$'}screen) {
          |        __typename
          |        title
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ActiveSellerBannerText"
    }
  }
}
