package com.selmetec.youla.store

import com.selmetec.youla.store.common.domain.model.StoreRuleType
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination

/**
 * Field rule types the app checks itself while the user types (StoreEditFieldValidator handles
 * each of them); any other rule is left to the server's premoderation.
 */
val VALIDATION_RULES = listOf(
    "required",
    "min_length",
    "phone",
    "uri",
    "digits",
    "block_product_list.product_ids_belongs_to_user"
)

/**
 * Rule types that limit what can be entered into a field; their error text is the field's bottom
 * hint and max_length also becomes an input length filter.
 */
val LIMITATION_RULES = listOf("max_length", "arr_max_length")

/**
 * LIMITATION_RULES as the parsed rule types of the store edit forms.
 */
val LIMITATION_RULE_TYPES = listOf(StoreRuleType.MAX_LENGTH, StoreRuleType.MAX_LENGTH_ARRAY)

/**
 * Page actions that make a page movable in the pages list (drag and drop).
 */
val STORE_SORT_ACTIONS = listOf("page_move_up", "page_move_down")

/**
 * Button kinds of the text and gallery text blocks that the app can show; other options of the
 * form are hidden.
 */
val STORE_TEXT_BLOCK_AVAILABLE_BUTTON_OPTIONS = listOf(
    StoreBlockDestination.NONE,
    StoreBlockDestination.STORE_PAGE,
    StoreBlockDestination.PRODUCT
)

/**
 * List kinds of the product list (carousel) block that the app can show.
 */
val STORE_PRODUCT_LIST_BLOCK_AVAILABLE_TYPES = listOf(
    CarouselBlockDestination.NEW,
    CarouselBlockDestination.DISCOUNT,
    CarouselBlockDestination.CUSTOM
)
