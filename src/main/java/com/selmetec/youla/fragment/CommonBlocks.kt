/*
 * Holds the data of a GraphQL fragment as one immutable value: a non-null __typename string plus
 * one nullable field per product block type. It implements Apollo's Fragment.Data marker
 * interface, so it can stand as fragment data in Apollo's API types.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every block field is nullable and so may be missing, so callers must null-check each block
 * before using it. Being a data class, equality, hashCode and copy cover all the constructor
 * fields.
 */
data class CommonBlocks(
	val __typename: String,
	val productCreditButton: ProductCreditButton?,
	val productDelivery: ProductDelivery?,
	val productDescription: ProductDescription?,
	val productGallery: ProductGallery?,
	val productGeo: ProductGeo?,
	val productOwner: ProductOwner?,
	val productTitleWithPrice: ProductTitleWithPrice?,
	val productNativeAdvert: ProductNativeAdvert?,
	val productList: ProductList?,
	val productAttributeBlock: ProductAttributeBlock?,
	val productBlockAutoRenewal: ProductBlockAutoRenewal?,
	val productBoostBlock: ProductBoostBlock?,
	val productPromotionsBlock: ProductPromotionsBlock?,
	val productStatisticsBlock: ProductStatisticsBlock?,
	val productDeliverySettingsBlock: ProductDeliverySettingsBlock?,
	val productOrder: ProductOrder?,
	val productShare: ProductShare?,
	val productComplaint: ProductComplaint?,
	val productPortfolio: ProductPortfolio?,
	val productBuyerButtons: ProductBuyerButtons?,
	val productPromotionsBanner: ProductPromotionsBanner?,
	val productOwnerButtons: ProductOwnerButtons?,
	val productPublicationInfo: ProductPublicationInfo?,
	val productModeration: ProductModeration?,
	val productDeferred: ProductDeferred?,
	val productListAdvert: ProductListAdvert?
) : Fragment.Data
