/*
 * Defines a GraphQL query operation with one Boolean variable, onlyConfig, and the typed result it
 * decodes into. The Query methods hand variable writing to InitialQuery_VariablesAdapter, response
 * parsing to InitialQuery_ResponseAdapter, and the field selection tree to InitialQuerySelections.
 * The companion object supplies the operation id, text and name. Nested data classes mirror the
 * selected fields.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.InitialQuery_ResponseAdapter
import com.selmetec.youla.adapter.InitialQuery_VariablesAdapter
import com.selmetec.youla.selections.InitialQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class InitialQuery(
    public val onlyConfig: Boolean,
) : Query<InitialQuery.Data> {
    public override fun id(): String = OPERATION_ID

    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = InitialQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)

    /**
     * obj() wraps the generated response adapter so it reads a whole JSON object and builds a Data
     * from it.
     */
    public override fun adapter(): Adapter<Data> = InitialQuery_ResponseAdapter.Data.obj()

    public override fun rootField(): CompiledField =
            CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Query.type)
        .selections(InitialQuerySelections.__root).build()

    public data class Data(
        public val init: Init,
    ) : Query.Data

    public data class Init(
        public val version: Version?,
        public val configApp: ConfigApp,
    )

    public data class Version(
        public val code: Int,
        public val message: String,
        public val title: String,
        public val app: App,
    )

    public data class App(
        public val android: Android,
    )

    public data class Android(
        public val id: String,
    )

    public data class ConfigApp(
        public val splits: String,
        public val abTests: String?,
        public val features: Features,
    )

    /**
     * toggles is requested only for the two codes listed in OPERATION_DOCUMENT and may come back
     * null.
     */
    public data class Features(
        public val authVerify: Boolean,
        public val vkPixelCode: String,
        public val toggles: String?,
    )

    public companion object {
        public const val OPERATION_ID: String =
                "7b9e1412ff904db65bbcecfc0e9ad0dd994391e3b3012c5a044b4d119d6a100f"

        /**
         * Both ${'$'} and \$ yield a literal dollar sign, so Kotlin does not treat onlyConfig as a
         * string template.
         */
        public val OPERATION_DOCUMENT: String
            get() = "query Initial(${'$'}onlyConfig: Boolean!) { init { version @skip(if: \$onlyConfig) { code message title app { android { id } } } configApp { splits abTests features { authVerify vkPixelCode toggles(codes: [\"android_superappkit_updates_on\",\"account_delete_enabled\"]) } } } }"

        public const val OPERATION_NAME: String = "Initial"
    }
}
