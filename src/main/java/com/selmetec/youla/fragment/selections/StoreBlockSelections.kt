/*
 * Describes the fields read for a store itself: required ids and texts, a required specialization,
 * an optional logo, a required image list and optional field errors. Each nested object except
 * errors is read as __typename plus one fragment, whose fields live in a shared selection object
 * for specializations, images or field errors. The same shapes are therefore reused wherever those
 * types appear.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Image
import com.selmetec.youla.type.StoreErrors
import com.selmetec.youla.type.StoreFieldError
import com.selmetec.youla.type.StoreSpecialization
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreBlockSelections {
  /**
   * Specialization has no fields of its own here; all of them come from SpecializationSelections,
   * applied when __typename is StoreSpecialization.
   */
  private val specialization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreSpecialization",
      possibleTypes = listOf("StoreSpecialization")
    ).selections(SpecializationSelections.__root).build()
  )

  /**
   * Same content as images. The logo field that uses it is nullable, so a store without a logo
   * gives null rather than an object.
   */
  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(ImageSelections.__root).build()
  )

  /**
   * Used for each element of images, a required list of required Image objects. The response must
   * carry a list, possibly empty, with no null entries.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(ImageSelections.__root).build()
  )

  /**
   * One entry of errors.info, read through StoreEditFieldErrorSelections.
   */
  private val info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldError",
      possibleTypes = listOf("StoreFieldError")
    ).selections(StoreEditFieldErrorSelections.__root).build()
  )

  /**
   * The StoreErrors object carries no __typename here, only info, a nullable list of non-null
   * field errors. errors itself is nullable too, so "no errors" may arrive as a null object, a
   * null info or an empty list.
   */
  private val errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "info",
      type = StoreFieldError.type.notNull().list()
    ).selections(info).build()
  )

  /**
   * The store's own fields: texts, links, specialization, logo, images and field errors.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "searchPlaceholder",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shareLink",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shareText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "specialization",
      type = StoreSpecialization.type.notNull()
    ).selections(specialization).build(),
    CompiledField.Builder(
      name = "logo",
      type = Image.type
    ).selections(logo).build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.notNull().list().notNull()
    ).selections(images).build(),
    CompiledField.Builder(
      name = "errors",
      type = StoreErrors.type
    ).selections(errors).build()
  )
}
