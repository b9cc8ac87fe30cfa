package com.selmetec.youla

import com.selmetec.youla.type.VasPackActionButtonType
import com.selmetec.youla.type.VasType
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

class ActiveSellerQuery : Query<ActiveSellerQuery.Data, ActiveSellerQuery.Data, Operation.Variables> {
  override fun operationId(): String {
      return OPERATION_ID
  }

  override fun queryDocument(): String {
      return QUERY_DOCUMENT
  }

  /**
   * The wrapped type is Data itself, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
      return data
  }

  /**
   * The query takes no arguments, so there are never variables to send.
   */
  override fun variables(): Operation.Variables {
      return Operation.EMPTY_VARIABLES
  }

  override fun name(): OperationName {
      return OPERATION_NAME
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
      return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      // The bytes are copied into a Buffer so the BufferedSource overload does the actual parsing.
      return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Passing false and true sends the full query text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * The only overload that lets the caller choose both flags; the others fix them to false and
   * true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return Data.Mapper()
  }

  /**
   * currentUser is nullable, so a null or absent user gives Data(null) and does not fail the
   * parse.
   */
  data class Data (
    val currentUser: CurrentUser?
  ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeObject(FIELDS[0], this@Data.currentUser?.marshaller())
          }
      }

      companion object {
          /**
           * Entries are addressed by index in both marshaller and invoke, so reordering this array
           * without updating every FIELDS[n] reads or writes the wrong field.
           */
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("currentUser", "currentUser", null, true, null)
          )

          fun Mapper(): ResponseFieldMapper<Data> {
              return object : ResponseFieldMapper<Data> {
                  override fun map(reader: ResponseReader): Data = ActiveSellerQuery.Data.invoke(reader)
              }
          }

          operator fun invoke(reader: ResponseReader): Data {
              return Data(
                  reader.readObject<CurrentUser>(FIELDS[0]) { reader ->
                          ActiveSellerQuery.CurrentUser.invoke(reader) })
          }
      }
  }

  data class CurrentUser (
    val __typename: String = "User",
    val activeSeller: ActiveSeller?
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this.__typename)
              val `$fieldValue` = this.activeSeller
              writer.writeObject(FIELDS[1], `$fieldValue`?.marshaller())
          }
      }

      companion object {
          /**
           * __typename is declared non-null here and read with `!!`, so a response without it
           * cannot be parsed. The constructor default only applies when building the object by
           * hand.
           */
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("activeSeller", "activeSeller", null, true, null)
          )

          fun Mapper(): ResponseFieldMapper<CurrentUser> {
              return object : ResponseFieldMapper<CurrentUser> {
                  override fun map(reader: ResponseReader): CurrentUser = ActiveSellerQuery.CurrentUser.invoke(reader)
              }
          }

          /**
           * activeSeller is optional, so a user without it still parses, with a null activeSeller.
           */
          operator fun invoke(reader: ResponseReader): CurrentUser {
              return CurrentUser(
                  reader.readString(FIELDS[0])!!,
                  reader.readObject<ActiveSeller>(FIELDS[1]) { reader ->
                          ActiveSellerQuery.ActiveSeller.invoke(reader) })
          }
      }
  }

  data class ActiveSeller (
      val __typename: String = "ActiveSeller",
      val isActive: Boolean,
      val activeProductsCount: Int,
      val requiredProductsCount: Int,
      val benefits: List<Benefit?>
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this.__typename)
              writer.writeBoolean(FIELDS[1], this.isActive)
              writer.writeInt(FIELDS[2], this.activeProductsCount)
              writer.writeInt(FIELDS[3], this.requiredProductsCount)
              // A null element is passed on as a null object, so nulls survive a write and read
              // round trip.
              writer.writeList(FIELDS[4], this.benefits) { listItems, listItemWriter ->
                  listItems?.forEach { listItem ->
                      listItemWriter.writeObject(listItem?.marshaller())
                  }
              }
          }
      }

      companion object {
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("isActive", "isActive", null, false, null),
              ResponseField.forInt("activeProductsCount", "activeProductsCount", null, false, null),
              ResponseField.forInt("requiredProductsCount", "requiredProductsCount", null, false, null),
              ResponseField.forList("benefits", "benefits", null, false, null)
          )

          fun Mapper(): ResponseFieldMapper<ActiveSeller> {
              return object : ResponseFieldMapper<ActiveSeller> {
                  override fun map(reader: ResponseReader): ActiveSeller = ActiveSellerQuery.ActiveSeller.invoke(reader)
              }
          }

          /**
           * The benefits list itself is required and a null list throws here, but single elements
           * may be null, which is why the type is List<Benefit?>.
           */
          operator fun invoke(reader: ResponseReader): ActiveSeller {
              return ActiveSeller(
                  reader.readString(FIELDS[0])!!,
                  reader.readBoolean(FIELDS[1])!!,
                  reader.readInt(FIELDS[2])!!,
                  reader.readInt(FIELDS[3])!!,
                  reader.readList<Benefit>(FIELDS[4]) { reader ->
                      reader.readObject<Benefit>() { reader ->
                                  ActiveSellerQuery.Benefit.invoke(reader) } }!!)
          }
      }
  }

  /**
   * Holds at most one populated variant, chosen by __typename. A caller checks which of
   * asBaseBenefit and asVasPackBenefit is non-null.
   */
  data class Benefit (
      val __typename: String = "ActiveSellerBenefitInterface",
      val asBaseBenefit: AsBaseBenefit?,
      val asVasPackBenefit: AsVasPackBenefit?
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this.__typename)
              val `$fieldValue` = this.asBaseBenefit
              writer.writeFragment(`$fieldValue`?.marshaller())
              val `$fieldValue_` = this.asVasPackBenefit
              writer.writeFragment(`$fieldValue_`?.marshaller())
          }
      }

      companion object {
          /**
           * The two fragment entries share the key "__typename", so only their type conditions
           * tell them apart. Their order must match the readFragment calls in invoke.
           */
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BaseBenefit")))),
              ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("VasPackBenefit"))))
          )

          fun Mapper(): ResponseFieldMapper<Benefit> {
              return object : ResponseFieldMapper<Benefit> {
                  override fun map(reader: ResponseReader): Benefit =
                          ActiveSellerQuery.Benefit.invoke(reader)
              }
          }

          /**
           * readFragment yields null when the benefit's __typename does not meet that fragment's
           * type condition. A "BaseBenefit" item fills asBaseBenefit and leaves asVasPackBenefit
           * null, and a type matching neither leaves both null.
           */
          operator fun invoke(reader: ResponseReader): Benefit {
              return Benefit(
                  reader.readString(FIELDS[0])!!,
                  reader.readFragment<AsBaseBenefit>(FIELDS[1]) { reader ->
                          ActiveSellerQuery.AsBaseBenefit.invoke(reader) },
                  reader.readFragment<AsVasPackBenefit>(FIELDS[2]) { reader ->
                          ActiveSellerQuery.AsVasPackBenefit.invoke(reader) })
          }
      }
  }

  /**
   * Common type for both benefit variants, so either can be marshalled without knowing which one
   * it is.
   */
  interface BenefitActiveSellerBenefitInterface {
      fun marshaller(): ResponseFieldMarshaller
  }

  data class AsBaseBenefit (
      val __typename: String = "BaseBenefit",
      val description: String
  ) : BenefitActiveSellerBenefitInterface {
      override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this@AsBaseBenefit.__typename)
              writer.writeString(FIELDS[1], this@AsBaseBenefit.description)
          }
      }

      companion object {
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("description", "description", null, false, null)
          )

          fun Mapper(): ResponseFieldMapper<AsBaseBenefit> {
              return object : ResponseFieldMapper<AsBaseBenefit> {
                  override fun map(reader: ResponseReader): AsBaseBenefit = ActiveSellerQuery.AsBaseBenefit.invoke(reader)
              }
          }

          operator fun invoke(reader: ResponseReader): AsBaseBenefit {
              return AsBaseBenefit(
                  reader.readString(FIELDS[0])!!,
                  reader.readString(FIELDS[1])!!
              )
          }
      }
  }

  /**
   * Every field except button is required. The three lists must be present but may be empty.
   */
  data class AsVasPackBenefit (
      val __typename: String = "VasPackBenefit",
      val description: String,
      val availableCount: Int,
      val button: Button?,
      val categories: List<Int>,
      val subCategories: List<Int>,
      val vasTypes: List<VasType>
  ) : BenefitActiveSellerBenefitInterface {
      override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this@AsVasPackBenefit.__typename)
              writer.writeString(FIELDS[1], this@AsVasPackBenefit.description)
              writer.writeInt(FIELDS[2], this@AsVasPackBenefit.availableCount)
              val `$fieldValue` = this@AsVasPackBenefit.button
              writer.writeObject(FIELDS[3], `$fieldValue`?.marshaller())
              writer.writeList(FIELDS[4], this@AsVasPackBenefit.categories) { listItems, listItemWriter ->
                  listItems?.forEach { listItem ->
                      listItemWriter.writeInt(listItem)
                  }
              }
              writer.writeList(FIELDS[5], this@AsVasPackBenefit.subCategories) { listItems, listItemWriter ->
                  listItems?.forEach { listItem ->
                      listItemWriter.writeInt(listItem)
                  }
              }
              // Enum values go out as their rawValue strings, the same form that safeValueOf reads
              // them from.
              writer.writeList(FIELDS[6], this@AsVasPackBenefit.vasTypes) { listItems, listItemWriter ->
                  listItems?.forEach { listItem ->
                      listItemWriter.writeString(listItem.rawValue)
                  }
              }
          }
      }

      companion object {
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("description", "description", null, false, null),
              ResponseField.forInt("availableCount", "availableCount", null, false, null),
              ResponseField.forObject("button", "button", null, true, null),
              ResponseField.forList("categories", "categories", null, false, null),
              ResponseField.forList("subCategories", "subCategories", null, false, null),
              ResponseField.forList("vasTypes", "vasTypes", null, false, null)
          )

          fun Mapper(): ResponseFieldMapper<AsVasPackBenefit> {
              return object : ResponseFieldMapper<AsVasPackBenefit> {
                  override fun map(reader: ResponseReader): AsVasPackBenefit = ActiveSellerQuery.AsVasPackBenefit.invoke(reader)
              }
          }

          /**
           * Each `!!` turns a missing required value into a NullPointerException that fails the
           * whole parse. The map { it!! } steps also reject a null element inside categories,
           * subCategories or vasTypes. Only button may be absent.
           */
          operator fun invoke(reader: ResponseReader): AsVasPackBenefit {
              return AsVasPackBenefit(
                  reader.readString(FIELDS[0])!!,
                  reader.readString(FIELDS[1])!!,
                  reader.readInt(FIELDS[2])!!,
                  reader.readObject<Button>(FIELDS[3]) { reader ->
                          ActiveSellerQuery.Button.invoke(reader) },
                  reader.readList<Int>(FIELDS[4]) { reader -> reader.readInt() }!!.map { it!! },
                  reader.readList<Int>(FIELDS[5]) { reader -> reader.readInt() }!!.map { it!! },
                  reader.readList<VasType>(FIELDS[6]) { reader ->
                          VasType.safeValueOf(reader.readString()) }!!.map { it!! })
          }
      }
  }

  data class Button (
      val __typename: String = "VasPackActionButton",
      val action: VasPackActionButtonType,
      val buttonText: String
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(FIELDS[0], this.__typename)
              // The action is written as its rawValue, matching how it is read back in invoke.
              writer.writeString(FIELDS[1], this.action.rawValue)
              writer.writeString(FIELDS[2], this.buttonText)
          }
      }

      companion object {
          private val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("action", "action", null, false, null),
              ResponseField.forString("buttonText", "buttonText", null, false, null)
          )

          fun Mapper(): ResponseFieldMapper<Button> {
              return object : ResponseFieldMapper<Button> {
                  override fun map(reader: ResponseReader): Button =
                          ActiveSellerQuery.Button.invoke(reader)
              }
          }

          /**
           * The enum field is read as a plain string and mapped through safeValueOf. A null action
           * throws before the mapping is reached.
           */
          operator fun invoke(reader: ResponseReader): Button {
              return Button(
                  reader.readString(FIELDS[0])!!,
                  VasPackActionButtonType.safeValueOf(reader.readString(FIELDS[1])!!),
                  reader.readString(FIELDS[2])!!
              )
          }
      }
  }

  companion object {
      const val OPERATION_ID: String = "9728ac3f5c84b70b149565e2d7158dc87f53c5bda1262a38a46ca2c3b6eed221"
      /**
       * trimMargin strips everything up to each "|" before minifying. The selections must stay in
       * step with the FIELDS arrays: each field named here is read by one entry, and the two "...
       * on" blocks are Benefit.FIELDS[1] and FIELDS[2].
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ActiveSeller {
        |  currentUser {
        |    __typename
        |    activeSeller {
        |      __typename
        |      isActive
        |      activeProductsCount
        |      requiredProductsCount
        |      benefits {
        |        __typename
        |        ... on BaseBenefit {
        |          description
        |        }
        |        ... on VasPackBenefit {
        |          description
        |          availableCount
        |          button {
        |            __typename
        |            action
        |            buttonText
        |          }
        |          categories
        |          subCategories
        |          vasTypes
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
          )
      /**
       * This name must match the operation name in QUERY_DOCUMENT ("query ActiveSeller").
       */
      val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String {
              return "ActiveSeller"
          }
      }
  }
}
