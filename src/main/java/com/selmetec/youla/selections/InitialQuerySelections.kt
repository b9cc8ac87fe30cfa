/*
 * Describes for Apollo's runtime the tree of fields the initial query selects: the init object,
 * its optional version block and its configApp block, which holds splits, abTests and features.
 * Each private list is the child selection set handed to its parent field through selections(),
 * and __root exposes the top of the tree. Kotlin initializes object properties from top to bottom.
 * Every list is therefore declared above the list that nests it, and reordering them would hand a
 * null list to a parent field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.AndroidAppVersionConfig
import com.selmetec.youla.type.AppVersionConfig
import com.selmetec.youla.type.ConfigApp
import com.selmetec.youla.type.ErrorVersion
import com.selmetec.youla.type.Features
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Init
import com.selmetec.youla.type.JsonObject
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object InitialQuerySelections {
  private val idSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build())

  private val androidSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "android",
      type = AndroidAppVersionConfig.type.notNull()
    ).selections(idSelections).build())

  /**
   * Four non-null fields. The nested app object is narrowed in two steps: app selects only
   * android, and android selects only id.
   */
  private val versionSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "app",
      type = AppVersionConfig.type.notNull()
    ).selections(androidSelections).build())

  /**
   * toggles is a nullable JsonObject and takes a codes argument. That argument is a fixed
   * two-element list, not a variable, so requesting another toggle code means changing this list.
   */
  private val featuresSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "authVerify",
      type = GraphQLBoolean.type.notNull()
    ).build(), CompiledField.Builder(
      name = "vkPixelCode",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "toggles",
      type = JsonObject.type
    ).arguments(listOf(CompiledArgument.Builder(Features.__toggles_codes).value(
          listOf("android_superappkit_updates_on", "account_delete_enabled")
    ).build())).build())

  private val configAppSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "splits",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "abTests",
      type = JsonObject.type
    ).build(), CompiledField.Builder(
      name = "features",
      type = Features.type.notNull()
    ).selections(featuresSelections).build())

  private val initBodySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "version",
        type = ErrorVersion.type
      ).condition(listOf(CompiledCondition("onlyConfig", true))).selections(versionSelections).build(),
      CompiledField.Builder(
      name = "configApp",
      type = ConfigApp.type.notNull()
    ).selections(configAppSelections).build())

  private val initSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "init",
      type = Init.type.notNull()
    ).selections(initBodySelections).build())

  public val __root: List<CompiledSelection> = initSelections
}
