package com.selmetec.youla

import com.selmetec.youla.type.ActiveSellerScreenButtonAction
import com.selmetec.youla.type.ActiveSellerScreenType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Fetches the current user's active-seller benefits, plus the texts for the BOTTOM_SHEET screen
 * only. The query takes no variables.
 */
class ActiveSellerBottomSheetQuery : Query<ActiveSellerBottomSheetQuery.Data, ActiveSellerBottomSheetQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The operation's data type and the wrapped type are the same class, so nothing is converted.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        // The query declares no variables, so the shared empty instance is returned.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    override fun composeRequestBody(): ByteString {
        // These defaults send the full query document and do not use automatic persisted queries.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        // The bytes are copied into an okio Buffer so that all parse overloads end in the
        // BufferedSource variant.
        return parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The other parse overloads all end here. A non-default scalarTypeAdapters only matters for
     * custom scalars, and none are read by the shown mappers.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    data class Data(val currentUser: CurrentUser?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(FIELDS[0], currentUser?.marshaller())
            }
        }

        companion object {
            /**
             * Reading and writing address fields by index into this array. Reordering entries
             * without updating FIELDS[n] in invoke and marshaller swaps fields silently.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("currentUser", "currentUser", null, true, null)
            )

            /**
             * currentUser is nullable in FIELDS, so a null in the response yields Data with a null
             * user rather than an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(FIELDS[0]) { responseReader: ResponseReader ->
                    CurrentUser.invoke(responseReader)
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    data class CurrentUser(
            val __typename: String = "User",
            val activeSeller: ActiveSeller?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(FIELDS[0], __typename)
                // A null activeSeller is written as an explicit null object.
                writer.writeObject(FIELDS[1], activeSeller?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("activeSeller", "activeSeller", null, true, null)
            )

            /**
             * __typename is non-nullable, so a response object without it throws here. The "User"
             * default is used only when the class is built directly, never when it is parsed.
             */
            operator fun invoke(reader: ResponseReader): CurrentUser {
                return CurrentUser(
                        reader.readString(FIELDS[0])!!,
                        reader.readObject(FIELDS[1]) { responseReader: ResponseReader -> ActiveSeller.invoke(responseReader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<CurrentUser> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    data class ActiveSeller(
            val __typename: String = "ActiveSeller",
            val benefits: List<Benefit>,
            val texts: List<Text>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], benefits) { list: List<Benefit>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(
                                listItem?.marshaller()
                        )
                    }
                }
                // texts may be null. In that case the list writer receives null, and the forEach
                // is skipped.
                writer.writeList(FIELDS[2], texts) { list: List<Text>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(
                                listItem?.marshaller()
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * The argument map must match texts(screen: [BOTTOM_SHEET]) in QUERY_DOCUMENT. The
             * field's arguments are part of how the response field is identified, so changing one
             * without the other leaves the reader and the query out of step.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("benefits", "benefits", null, false, null),
                ResponseField.forList("texts", "texts", mapOf(
                    "screen" to listOf("BOTTOM_SHEET")
                ), true, null))

            operator fun invoke(reader: ResponseReader): ActiveSeller {
                // A null benefits list fails the cast to the non-nullable List<Benefit>, so
                // parsing throws rather than yielding an empty list. A null texts list passes the
                // cast, and the field stays null.
                return ActiveSeller(reader.readString(FIELDS[0])!!,reader.readList(FIELDS[1]) { responseReader -> responseReader.readObject { responseReader -> Benefit.invoke(responseReader)
                } } as List<Benefit>,reader.readList(FIELDS[2]) { responseReader -> responseReader.readObject { responseReader -> Text.invoke(responseReader)
                } } as List<Text>?)
            }

            fun Mapper(): ResponseFieldMapper<ActiveSeller> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    data class Benefit(
            val __typename: String = "ActiveSellerBenefitInterface",
            val asVasPackBenefit: AsVasPackBenefit?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                        writer.writeString(FIELDS[0], __typename)
                        // A null asVasPackBenefit passes null here, so only __typename is written
                        // for benefits that are not VasPackBenefit.
                        writer.writeFragment(asVasPackBenefit?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("VasPackBenefit"))))
            )

            operator fun invoke(reader: ResponseReader): Benefit {
                return Benefit(
                    reader.readString(FIELDS[0])!!,
                    reader.readFragment(FIELDS[1]) { responseReader: ResponseReader ->
                        AsVasPackBenefit.invoke(responseReader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Benefit> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * In the shown code this is implemented only by AsVasPackBenefit. It is the type of the
     * per-fragment objects that Benefit may carry.
     */
    interface BenefitActiveSellerBenefitInterface {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class AsVasPackBenefit(val __typename: String = "VasPackBenefit",
    val categories: List<Int>,
    val subCategories: List<Int>,
    val vasTypes: List<VasType>) : BenefitActiveSellerBenefitInterface {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], categories) { list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeInt(
                                listItem
                        )
                    }
                }
                writer.writeList(FIELDS[2], subCategories) { list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeInt(
                                listItem
                        )
                    }
                }
                // Enums are written back as their rawValue strings, the same form that was read.
                writer.writeList(FIELDS[3], vasTypes) { list: List<VasType>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeString(
                                listItem.rawValue
                        )
                    }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("categories", "categories", null, false, null),
                ResponseField.forList("subCategories", "subCategories", null, false, null),
                ResponseField.forList("vasTypes", "vasTypes", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsVasPackBenefit {
                // Each !! turns a missing list or a null element into a NullPointerException that
                // fails the whole response. For example, categories [3, null] does not parse.
                return AsVasPackBenefit(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { responseReader: ResponseReader.ListItemReader ->
                        responseReader.readInt()
                    }!!.map { it!! },
                    reader.readList(FIELDS[2]) { responseReader: ResponseReader.ListItemReader ->
                        responseReader.readInt()
                    }!!.map { it!! },
                    reader.readList(FIELDS[3]) { responseReader: ResponseReader.ListItemReader ->
                        VasType.safeValueOf(responseReader.readString()!!)
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<AsVasPackBenefit> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    data class Text(
            val __typename: String = "ActiveSellerScreenData",
            val screen: ActiveSellerScreenType,
            val screenStatus: String,
            val title: String,
            val text: String,
            val description: String,
            val button: Button?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                        writer.writeString(FIELDS[0], __typename)
                        writer.writeString(FIELDS[1], screen.rawValue)
                        writer.writeString(FIELDS[2], screenStatus)
                        writer.writeString(FIELDS[3], title)
                        writer.writeString(FIELDS[4], text)
                        writer.writeString(FIELDS[5], description)
                        writer.writeObject(FIELDS[6], button?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("screen", "screen", null, false, null),
                ResponseField.forString("screenStatus", "screenStatus", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forObject("button", "button", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Text {
                // Every field except button is read with !!, so a text entry missing any of them
                // fails the whole parse.
                return Text(
                    reader.readString(FIELDS[0])!!,
                    ActiveSellerScreenType.safeValueOf(reader.readString(FIELDS[1])!!),
                    reader.readString(FIELDS[2])!!,
                    reader.readString(FIELDS[3])!!,
                    reader.readString(FIELDS[4])!!,
                    reader.readString(FIELDS[5])!!,
                    reader.readObject(FIELDS[6]) { responseReader: ResponseReader ->
                        Button.invoke(responseReader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Text> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    data class Button(
            val __typename: String = "ActiveSellerScreenButton",
            val text: String,
            val action: ActiveSellerScreenButtonAction) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                        writer.writeString(FIELDS[0], __typename)
                        writer.writeString(FIELDS[1], text)
                        writer.writeString(FIELDS[2], action.rawValue)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forEnum("action", "action", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Button {
                return Button(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1])!!,
                    ActiveSellerScreenButtonAction.safeValueOf(reader.readString(FIELDS[2])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<Button> {
                return ResponseFieldMapper { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "89fe35e0c4c82055d477e5969c113cfc34165fac6026169633e5ea3aa3df9e4e"
        /**
         * The selection set here must stay in step with the FIELDS arrays of every nested class. A
         * field that is queried but not read is ignored, and a field that is read but not queried
         * comes back null, which trips the !! reads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query ActiveSellerBottomSheet {\n" +
                        "  currentUser {\n" +
                        "    __typename\n" +
                        "    activeSeller {\n" +
                        "      __typename\n" +
                        "      benefits {\n" +
                        "        __typename\n" +
                        "        ... on VasPackBenefit {\n" +
                        "          categories\n" +
                        "          subCategories\n" +
                        "          vasTypes\n" +
                        "        }\n" +
                        "      }\n" +
                        "      texts(screen: [BOTTOM_SHEET]) {\n" +
                        "        __typename\n" +
                        "        screen\n" +
                        "        screenStatus\n" +
                        "        title\n" +
                        "        text\n" +
                        "        description\n" +
                        "        button {\n" +
                        "          __typename\n" +
                        "          text\n" +
                        "          action\n" +
                        "        }\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
        )
        /**
         * This name must match the operation name in QUERY_DOCUMENT, "ActiveSellerBottomSheet".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ActiveSellerBottomSheet"
            }
        }
    }
}
