/*
 * Selections of the owner's delivery settings block, nested three levels: the block has a link and
 * a list of deliveries, and each delivery has a list of fields. Every field selected here is
 * required, and both lists must be present with non-null elements, though either may be empty. The
 * sub-selections come before __root so that they are initialized when it reads them.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductDeliverySettingsBlockDelivery
import com.selmetec.youla.type.ProductDeliverySettingsBlockDeliveryField
import com.selmetec.youla.type.ProductDeliverySettingsStatusType
import com.selmetec.youla.type.TextLink
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductDeliverySettingsBlockSelections {
  /**
   * The link has a required text and url.
   */
  private val link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each delivery field pairs a slug string with a required integer value.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * One delivery: its list of fields, whether it is the default, an integer mode, a name and a
   * type string, all required.
   */
  private val deliveries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fields",
      type = ProductDeliverySettingsBlockDeliveryField.type.notNull().list().notNull()
    ).selections(fields).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mode",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The owner's delivery settings: status, description, link and the deliveries with their fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryStatus",
      type = ProductDeliverySettingsStatusType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = TextLink.type.notNull()
    ).selections(link).build(),
    CompiledField.Builder(
      name = "deliveries",
      type = ProductDeliverySettingsBlockDelivery.type.notNull().list().notNull()
    ).selections(deliveries).build()
  )
}
