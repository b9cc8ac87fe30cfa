/*
 * Defines a GraphQL mutation that sends up to five optional VK-related arguments and reads back a
 * result that is either a success or one of several error types. The operation id, name and
 * document text are fixed in the companion object and returned by the overrides. Writing variables
 * is delegated to the variables adapter, and parsing the response into Data is delegated to the
 * response adapter. rootField ties the response to the root selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AddVkTokenMutation_ResponseAdapter
import com.selmetec.youla.adapter.AddVkTokenMutation_VariablesAdapter
import com.selmetec.youla.fragment.VkCrosspostingActionSuccess
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
import com.selmetec.youla.selections.AddVkTokenMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Each argument defaults to Optional.Absent, so a caller sets only what it needs; Present(null)
 * and Absent remain distinct for the variables adapter.
 */
data class AddVkTokenMutation(
    val vkUserId: Optional<String?> = Optional.Absent,
    val accessToken: Optional<String?> = Optional.Absent,
    val silentToken: Optional<String?> = Optional.Absent,
    val hash: Optional<String?> = Optional.Absent,
    val forceBinding: Optional<Boolean?> = Optional.Absent,
) : Mutation<AddVkTokenMutation.Data> {
    data class Data(
        val addVkToken: AddVkToken?,
    ) : Mutation.Data

    /**
     * The document selects __typename plus two fragments and three inline type selections, and
     * each nullable field here matches one of those five selections.
     */
    data class AddVkToken(
        val __typename: String,
        val onVkCrosspostingVkTokenAlreadyUsedError: OnVkCrosspostingVkTokenAlreadyUsedError?,
        val onVkCrosspostingVkAccountIsBlockedError: OnVkCrosspostingVkAccountIsBlockedError?,
        val onVkCrosspostingTokenNeedsExtension: OnVkCrosspostingTokenNeedsExtension?,
        val vkCrosspostingActionSuccess: VkCrosspostingActionSuccess?,
        val vkCrosspostingInvalidVkTokenError: VkCrosspostingInvalidVkTokenError?,
    )

    data class OnVkCrosspostingVkTokenAlreadyUsedError(
        val message: String,
    )

    data class OnVkCrosspostingVkAccountIsBlockedError(
        val message: String,
    )

    /**
     * Only this result type also carries the partial token, extend hash and VK id, beyond the
     * message.
     */
    data class OnVkCrosspostingTokenNeedsExtension(
        val message: String,
        val partialToken: String,
        val extendHash: String,
        val vkId: Int,
    )

    companion object {
        const val OPERATION_ID: String =
                "e09f609e171d3f09ee699504dffa18ecb8f1a4711ff9d70e9cd185d4f3b6ad8a"

        /**
         * Each ${'$'} puts a literal dollar sign into the text, so $vkUserId stays a GraphQL
         * variable rather than a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = 
                "mutation AddVkToken(${'$'}vkUserId: String, ${'$'}accessToken: String, ${'$'}silentToken: String, ${'$'}hash: String, ${'$'}forceBinding: Boolean) { addVkToken(vkUserId: ${'$'}vkUserId, accessToken: ${'$'}accessToken, silentToken: ${'$'}silentToken, hash: ${'$'}hash, forceBinding: ${'$'}forceBinding) { __typename ...VkCrosspostingActionSuccess ...VkCrosspostingInvalidVkTokenError ... on VkCrosspostingVkTokenAlreadyUsedError { message } ... on VkCrosspostingVkAccountIsBlockedError { message } ... on VkCrosspostingTokenNeedsExtension { message partialToken extendHash vkId } } }  fragment VkCrosspostingActionSuccess on VkCrosspostingActionSuccess { message }  fragment VkCrosspostingInvalidVkTokenError on VkCrosspostingInvalidVkTokenError { message }"

        const val OPERATION_NAME: String = "AddVkToken"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The withDefaultValues flag is passed through unchanged.
        AddVkTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * obj() wraps the Data adapter so that it reads a JSON object.
     */
    override fun adapter(): Adapter<AddVkTokenMutation.Data> =
            AddVkTokenMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as the schema's Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.selmetec.youla.type.Mutation.type).selections(AddVkTokenMutationSelections.__root).build()
}
