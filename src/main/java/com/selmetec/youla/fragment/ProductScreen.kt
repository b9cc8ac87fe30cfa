/*
 * Holds product screen data as an Apollo fragment: top-level product fields plus nested blocks,
 * widgets and price. Nested types carry __typename alongside nullable typed parts, which callers
 * check before use.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.SectionBlockSeparator
import com.apollographql.apollo.api.Fragment

data class ProductScreen (
	val blocks : List<Block>,
	val widgets : List<Widget>?,
	val isOwner : Boolean,
	val isSubscribed : Boolean,
	val nextCursor : String?,
	val categoryId : Int,
	val subcategoryId : Int,
	val id : String,
	val version : Int,
	val isFreeDeliveryAvailable : Boolean,
	val isPromoted : Boolean,
	val canBuy : Boolean,
	val ownerId : String,
	val price : Price
) : Fragment.Data {
	/**
	 * onProductScreenSectionBlock is nullable, so readers must null-check it before reaching the
	 * section.
	 */
	data class Block(
		val __typename : String,
		val onProductScreenSectionBlock : OnProductScreenSectionBlock?
	)

	data class Widget(
		val __typename : String,
		val productNavbar : ProductNavbar?,
		val productFooterPrice : ProductFooterPrice?
	)

	/**
	 * Inner blocks use Block1, one nesting level below Block.
	 */
	data class OnProductScreenSectionBlock(
		val id : String,
		val title : String,
		val separator : SectionBlockSeparator,
		val blocks : List<Block1>
	)

	data class Price(
		val __typename : String,
		val cardPrice : CardPrice
	)

	/**
	 * commonBlocks is always set, while productContainer may be null.
	 */
	data class Block1(
		val __typename : String,
		val commonBlocks : CommonBlocks,
		val productContainer : ProductContainer?
	)
}
