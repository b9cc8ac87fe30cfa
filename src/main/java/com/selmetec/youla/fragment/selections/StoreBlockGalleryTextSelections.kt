/*
 * Assembles the gallery-text block's Apollo selection set from five private lists: button item,
 * errors, warnings, images and gallery. gallery uses images, so images is declared first, and all
 * five precede __root because Kotlin initializes object properties in source order. When read, a
 * block yields its shared store block fields, a non-null title and description, a button type with
 * an optional target, and a non-null gallery.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Image
import com.selmetec.youla.type.StoreBlockButtonItem
import com.selmetec.youla.type.StoreBlockButtonType
import com.selmetec.youla.type.StoreBlockGalleryTextGallery
import com.selmetec.youla.type.StoreBlockWarning
import com.selmetec.youla.type.StoreFieldError
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * buttonType is a non-null enum while buttonItem is nullable, so a response can name a button type
 * and still carry a null button target.
 */
public object StoreBlockGalleryTextSelections {
  /**
   * A button target is narrowed by __typename to either the page or the product fragment; any
   * other __typename gets only __typename itself. For example, StoreBlockButtonProduct selects id,
   * title and its own nullable nested item.
   */
  private val buttonItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockButtonPage",
      possibleTypes = listOf("StoreBlockButtonPage")
    ).selections(StoreBlockButtonPageSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockButtonProduct",
      possibleTypes = listOf("StoreBlockButtonProduct")
    ).selections(StoreBlockButtonProductSelections.__root).build()
  )

  /**
   * Matches the errors list in StoreBlockContactsSelections. __root requests errors under the
   * alias errosNullable, so the response carries that key.
   */
  private val errosNullable: List<CompiledSelection> = listOf(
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
   * Warnings are narrowed to the StoreBlockWarning fields by __typename. The warnings field may be
   * null, but it holds no null entries.
   */
  private val warnings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockWarning",
      possibleTypes = listOf("StoreBlockWarning")
    ).selections(StoreBlockWarningSelections.__root).build()
  )

  /**
   * Each gallery image gets the shared image fields when its __typename is Image.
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
   * The gallery object has no __typename or fragment of its own. It is read as a non-null position
   * string and an [Image!]! list, so a gallery without images arrives as an empty list, never
   * null.
   */
  private val gallery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.notNull().list().notNull()
    ).selections(images).build()
  )

  /**
   * A text block with a gallery of images and an optional button.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previewTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previewDescription",
      type = GraphQLString.type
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
      name = "buttonType",
      type = StoreBlockButtonType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buttonItem",
      type = StoreBlockButtonItem.type
    ).selections(buttonItem).build(),
    CompiledField.Builder(
      name = "errors",
      type = StoreFieldError.type.notNull().list()
    ).alias("errosNullable").selections(errosNullable).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "warnings",
      type = StoreBlockWarning.type.notNull().list()
    ).selections(warnings).build(),
    CompiledField.Builder(
      name = "gallery",
      type = StoreBlockGalleryTextGallery.type.notNull()
    ).selections(gallery).build()
  )
}
