package com.selmetec.youla

import com.selmetec.youla.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public class PaperDocumentsDataQuery : Query<PaperDocumentsDataQuery.Data, PaperDocumentsDataQuery.Data, Operation.Variables> {


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query takes no arguments, so the variables are always empty.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The defaults send the full query text and do not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
     Data.invoke(it)
  }

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * @param surname Фамилия плательщика
   * @param name Имя плательщика
   * @param patronymic Отчество плательщика
   * @param city Город плательщика
   * @param zip Индекс плательщика
   * @param street Улица плательщика
   * @param house Номер дома плательщика
   * @param office Номер офиса плательщика
   * @param phone Телефон
   */
  public data class Data1(
    public val __typename: String = "WalletAccountingDocumentsData",
    public val surname: String,
    public val name: String,
    public val patronymic: String?,
    public val city: String,
    public val zip: String,
    public val street: String,
    public val house: String,
    public val office: String,
    public val phone: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeString(FIELDS[1], surname)
      it.writeString(FIELDS[2], name)
      it.writeString(FIELDS[3], patronymic)
      it.writeString(FIELDS[4], city)
      it.writeString(FIELDS[5], zip)
      it.writeString(FIELDS[6], street)
      it.writeString(FIELDS[7], house)
      it.writeString(FIELDS[8], office)
      it.writeString(FIELDS[9], phone)
    }

    public companion object {
      /**
       * The order of this array is a contract: the marshaller and invoke reach each field by
       * index, so inserting or moving an entry shifts every later index. Only patronymic is
       * declared nullable (true); the rest are required.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("surname", "surname", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("patronymic", "patronymic", null, true, null),
        ResponseField.forString("city", "city", null, false, null),
        ResponseField.forString("zip", "zip", null, false, null),
        ResponseField.forString("street", "street", null, false, null),
        ResponseField.forString("house", "house", null, false, null),
        ResponseField.forString("office", "office", null, false, null),
        ResponseField.forString("phone", "phone", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data1 {
        // Each required field is asserted with !!, so a null from the server for any of them fails
        // the whole parse with a NullPointerException instead of yielding a partial Data1.
        val __typename = reader.readString(FIELDS[0])!!
        val surname = reader.readString(FIELDS[1])!!
        val name = reader.readString(FIELDS[2])!!
        // This is the only field without !!, which matches its nullable declaration, so a missing
        // patronymic comes through as null.
        val patronymic = reader.readString(FIELDS[3])
        val city = reader.readString(FIELDS[4])!!
        val zip = reader.readString(FIELDS[5])!!
        val street = reader.readString(FIELDS[6])!!
        val house = reader.readString(FIELDS[7])!!
        val office = reader.readString(FIELDS[8])!!
        val phone = reader.readString(FIELDS[9])!!
        return Data1(
          __typename = __typename,
          surname = surname,
          name = name,
          patronymic = patronymic,
          city = city,
          zip = zip,
          street = street,
          house = house,
          office = office,
          phone = phone
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper {
         Data1.invoke(it)
      }
    }
  }

  /**
   * @param isActive Активен ли документ
   * @param data Данные документа
   */
  public data class AccountingDocuments(
    public val __typename: String = "WalletAccountingDocuments",
    public val isActive: Boolean,
    public val data: Data1?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      it.writeBoolean(FIELDS[1], isActive)
      // A null data passes a null marshaller, which writes the field as null rather than skipping
      // it.
      it.writeObject(FIELDS[2], data?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isActive", "isActive", null, false, null),
        ResponseField.forObject("data", "data", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AccountingDocuments {
        val __typename = reader.readString(FIELDS[0])!!
        val isActive = reader.readBoolean(FIELDS[1])!!
        val data = reader.readObject<Data1>(FIELDS[2]) { reader ->
          Data1.invoke(reader)
        }
        return AccountingDocuments(
          __typename = __typename,
          isActive = isActive,
          data = data
        )
      }

      public fun Mapper(): ResponseFieldMapper<AccountingDocuments> = ResponseFieldMapper {
         AccountingDocuments.invoke(it)
      }
    }
  }

  /**
   * @param id Идентификатор кошелька
   * @param accountingDocuments Данные для бухгалтерских документов
   */
  public data class Wallet(
    public val __typename: String = "Wallet",
    public val id: String,
    public val accountingDocuments: AccountingDocuments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      // This cast must stay in step with the forCustomType entry at index 1; if that entry changes
      // kind, this line throws ClassCastException.
      it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeObject(FIELDS[2], accountingDocuments.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("accountingDocuments", "accountingDocuments", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Wallet {
        val __typename = reader.readString(FIELDS[0])!!
        // The cast is needed because FIELDS is typed as plain ResponseField. The ID custom scalar
        // is read as a String, and that relies on the configured scalar adapters producing one.
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        // accountingDocuments is declared non-nullable, so a null here throws. A null data inside
        // it is allowed.
        val accountingDocuments = reader.readObject<AccountingDocuments>(FIELDS[2]) { reader ->
          AccountingDocuments.invoke(reader)
        }!!
        return Wallet(
          __typename = __typename,
          id = id,
          accountingDocuments = accountingDocuments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Wallet> = ResponseFieldMapper {
         Wallet.invoke(it)
      }
    }
  }

  public data class Data(
    public val wallets: List<Wallet?>?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null list writes null. Null wallets inside the list are written as null items, so
      // positions are kept.
      it.writeList(FIELDS[0], wallets) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("wallets", "wallets", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // Both the list and its items may be null. A missing wallets field gives a null list, and
        // null entries stay in place as nulls, so callers must check both levels.
        val wallets = reader.readList<Wallet>(FIELDS[0]) { reader ->
          reader.readObject<Wallet> { reader ->
            Wallet.invoke(reader)
          }
        }
        return Data(
          wallets = wallets
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
         Data.invoke(it)
      }
    }
  }

  public companion object {
    /**
     * This identifier is paired with QUERY_DOCUMENT and is not derived at runtime, so editing the
     * query text leaves the two out of step.
     */
    public const val OPERATION_ID: String = "17d3953ee543fb7a2458ffcb5333117216b5dba9f2a10be4bdebcfe670aba4ca"

    /**
     * Whitespace is stripped before sending. The selection set must name exactly the fields each
     * FIELDS array reads, or the required reads will find nulls.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query PaperDocumentsData {
          wallets {
            __typename
            id
            accountingDocuments {
              __typename
              isActive
              data {
                __typename
                surname
                name
                patronymic
                city
                zip
                street
                house
                office
                phone
              }
            }
          }
        }
        """.trimIndent())

    /**
     * This name must match the operation name inside QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "PaperDocumentsData"
    }
  }
}
