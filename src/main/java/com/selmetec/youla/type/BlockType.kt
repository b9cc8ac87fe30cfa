/*
 * Maps the GraphQL enum BlockType between the strings sent over the wire and Kotlin constants.
 * Each constant carries its raw schema string. The companion exposes the schema-level EnumType,
 * the list of known constants, and safeValueOf, which turns a raw response string into a constant.
 * UNKNOWN__ absorbs any string not listed here, so a value the client has never seen maps to it
 * instead of failing.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue is the exact wire string, and it equals the constant's name for every entry here.
 */
enum class BlockType(val rawValue: String) {
  CONTAINER("CONTAINER"),
  DEFERRED("DEFERRED"),
  SECTION("SECTION"),
  PORTFOLIO("PORTFOLIO"),
  PRODUCT_ADVERT("PRODUCT_ADVERT"),
  PRODUCT_ATTRIBUTES("PRODUCT_ATTRIBUTES"),
  PRODUCT_AUTORENEWAL("PRODUCT_AUTORENEWAL"),
  PRODUCT_BOOST("PRODUCT_BOOST"),
  PRODUCT_BUYER_BUTTONS("PRODUCT_BUYER_BUTTONS"),
  PRODUCT_COMPLAINT("PRODUCT_COMPLAINT"),
  PRODUCT_CREDIT_BUTTON("PRODUCT_CREDIT_BUTTON"),
  PRODUCT_DELIVERY("PRODUCT_DELIVERY"),
  PRODUCT_DELIVERY_SETTING("PRODUCT_DELIVERY_SETTING"),
  PRODUCT_DESCRIPTION("PRODUCT_DESCRIPTION"),
  PRODUCT_GALLERY("PRODUCT_GALLERY"),
  PRODUCT_GEO("PRODUCT_GEO"),
  PRODUCT_LIST("PRODUCT_LIST"),
  PRODUCT_LIST_ADVERT("PRODUCT_LIST_ADVERT"),
  PRODUCT_MODERATION("PRODUCT_MODERATION"),
  PRODUCT_ORDER("PRODUCT_ORDER"),
  PRODUCT_OWNER("PRODUCT_OWNER"),
  PRODUCT_OWNER_BUTTONS("PRODUCT_OWNER_BUTTONS"),
  PRODUCT_PROMOTIONS("PRODUCT_PROMOTIONS"),
  PRODUCT_PROMOTIONS_BANNER("PRODUCT_PROMOTIONS_BANNER"),
  PRODUCT_PUBLICATION_INFO("PRODUCT_PUBLICATION_INFO"),
  PRODUCT_SHARE("PRODUCT_SHARE"),
  PRODUCT_STATISTICS("PRODUCT_STATISTICS"),
  PRODUCT_TITLE_WITH_PRICE("PRODUCT_TITLE_WITH_PRICE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the schema type name and its 28 known values; UNKNOWN__ is not among them.
     */
    val type: EnumType = EnumType(
      "BlockType",
      listOf(
        "CONTAINER", 
        "DEFERRED", 
        "SECTION", 
        "PORTFOLIO", 
        "PRODUCT_ADVERT", 
        "PRODUCT_ATTRIBUTES", 
        "PRODUCT_AUTORENEWAL", 
        "PRODUCT_BOOST", 
        "PRODUCT_BUYER_BUTTONS", 
        "PRODUCT_COMPLAINT", 
        "PRODUCT_CREDIT_BUTTON", 
        "PRODUCT_DELIVERY", 
        "PRODUCT_DELIVERY_SETTING", 
        "PRODUCT_DESCRIPTION", 
        "PRODUCT_GALLERY", 
        "PRODUCT_GEO", 
        "PRODUCT_LIST", 
        "PRODUCT_LIST_ADVERT", 
        "PRODUCT_MODERATION", 
        "PRODUCT_ORDER", 
        "PRODUCT_OWNER", 
        "PRODUCT_OWNER_BUTTONS", 
        "PRODUCT_PROMOTIONS", 
        "PRODUCT_PROMOTIONS_BANNER", 
        "PRODUCT_PUBLICATION_INFO", 
        "PRODUCT_SHARE", 
        "PRODUCT_STATISTICS", 
        "PRODUCT_TITLE_WITH_PRICE"
      )
    )

    /**
     * The getter builds a new list on each read. The list has every constant except UNKNOWN__, in
     * declaration order.
     */
    val knownEntries: List<BlockType>
      get() = listOf(
        
        CONTAINER,
        
        DEFERRED,
        
        SECTION,
        
        PORTFOLIO,
        
        PRODUCT_ADVERT,
        
        PRODUCT_ATTRIBUTES,
        
        PRODUCT_AUTORENEWAL,
        
        PRODUCT_BOOST,
        
        PRODUCT_BUYER_BUTTONS,
        
        PRODUCT_COMPLAINT,
        
        PRODUCT_CREDIT_BUTTON,
        
        PRODUCT_DELIVERY,
        
        PRODUCT_DELIVERY_SETTING,
        
        PRODUCT_DESCRIPTION,
        
        PRODUCT_GALLERY,
        
        PRODUCT_GEO,
        
        PRODUCT_LIST,
        
        PRODUCT_LIST_ADVERT,
        
        PRODUCT_MODERATION,
        
        PRODUCT_ORDER,
        
        PRODUCT_OWNER,
        
        PRODUCT_OWNER_BUTTONS,
        
        PRODUCT_PROMOTIONS,
        
        PRODUCT_PROMOTIONS_BANNER,
        
        PRODUCT_PUBLICATION_INFO,
        
        PRODUCT_SHARE,
        
        PRODUCT_STATISTICS,
        
        PRODUCT_TITLE_WITH_PRICE
      )

    /**
     * Returns the contents of knownEntries copied into an array.
     */
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<BlockType> = knownEntries.toTypedArray()

    /**
     * Scans all entries in order and compares rawValue exactly, with case. For example,
     * "PRODUCT_GEO" gives PRODUCT_GEO, while "product_geo" or any unlisted string gives UNKNOWN__.
     * Because entries includes UNKNOWN__, the string "UNKNOWN__" also maps to it.
     */
    fun safeValueOf(rawValue: String): BlockType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
