/*
 * Describes one GraphQL query that fetches the store tariff notice for a single user, identified
 * by userId. An instance carries only that variable. serializeVariables hands it to the variables
 * adapter. adapter() parses the reply into the nested Data, User, OnUser, TariffNotices and Store
 * classes. rootField() ties the generated selections to the schema's Query type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreTariffNotificationQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreTariffNotificationQuery_VariablesAdapter
import com.selmetec.youla.selections.StoreTariffNotificationQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantBackticks", "SpellCheckingInspection", "LocalVariableName")
data class StoreTariffNotificationQuery(
  public val userId: String
) : Query<StoreTariffNotificationQuery.Data> {

  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its userId;
   * only the serialized variables differ.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selmetec.youla.type.Query.type
      )
      .selections(StoreTariffNotificationQuerySelections.__root)
      .build()

  /**
   * The generated response adapter reads the reply, and obj() wraps it to give the Adapter<Data>
   * the runtime expects.
   */
  override fun adapter(): Adapter<Data> = StoreTariffNotificationQuery_ResponseAdapter.Data.obj()

  /**
   * Writes userId as $userId, which the document declares as ID!, matching the non-null String
   * property.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = StoreTariffNotificationQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * user and every level below it down to store may be null, so callers must check each step; for
   * example, a user whose tariffNotices is null yields no Store.
   */
  public data class Data(
    public val user: User?
  ) : Query.Data

  /**
   * onUser is non-null, so the inline fragment "... on User" must be filled for any user the
   * adapter returns.
   */
  public data class User(
    public val __typename: String,
    public val onUser: OnUser
  )

  public data class OnUser(
    public val tariffNotices: TariffNotices?
  )

  public data class TariffNotices(
    public val store: Store?
  )

  /**
   * Fields follow the selection order in the document, and userTariffId is the only one that may
   * be absent.
   */
  public data class Store(
    public val title: String,
    public val description: String,
    public val actionType: String,
    public val buttonText: String,
    public val userTariffId: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0c1b32efdc8bcf8b6c3be76c4315b1a0b117b334c7c9d15b5e345c86b99e6d3b"

    /**
     * The getter rebuilds the string on each access; ${'$'} emits a literal dollar sign so Kotlin
     * does not read $userId as a string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StoreTariffNotification(${'$'}userId: ID!) { user(id: ${'$'}userId) { __typename ... on User { tariffNotices { store { title description actionType buttonText userTariffId } } } } }"

    public const val OPERATION_NAME: String = "StoreTariffNotification"
  }
}
