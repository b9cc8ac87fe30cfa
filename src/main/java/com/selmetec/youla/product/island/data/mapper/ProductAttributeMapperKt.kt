/*
 * Converts the GraphQL ProductAttributeBlock into the domain ProductAttributesBlock. The flat
 * attribute list and the optional grouped lists are both mapped into the same domain Attribute
 * type, and values are reduced to their titles.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.Attribute
import com.selmetec.youla.fragment.ProductAttributeBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock

/**
 * openNewScreen is true only for a non-empty group list and false when the groups are null or
 * empty. attributesByGroups stays null when the field is null but becomes an empty list when the
 * field is empty.
 */
fun ProductAttributeBlock.toProductAttribute(): ProductBlock.ProductAttributesBlock {
    return ProductBlock.ProductAttributesBlock(
        id = id,
        title = title,
        openNewScreen = attributesByGroups?.isNotEmpty() ?: false,
        defaultQuantity = defaultQuantity,
        attributes = attributes.toAttributes(),
        attributesByGroups = attributesByGroups?.toAttributesByGroups()
    )
}

private fun List<ProductAttributeBlock.AttributesByGroup>.toAttributesByGroups(): List<ProductBlock.ProductAttributesBlock.AttributesByGroups> {
    return map { attribute ->
        ProductBlock.ProductAttributesBlock.AttributesByGroups(
            title = attribute.title,
            attributes = attribute.attributes.toAttributeList()
        )
    }
}

/**
 * Attribute1 and Attribute are separate fragment types with the same nested attribute fields, so
 * this function and toAttributes repeat the same mapping.
 */
private fun List<ProductAttributeBlock.Attribute1>.toAttributeList(): List<ProductBlock.ProductAttributesBlock.Attribute> {
    return map { attr ->
        ProductBlock.ProductAttributesBlock.Attribute(
            title = attr.attribute.title,
            unit = attr.attribute.unit,
            slug = attr.attribute.slug,
            values = attr.attribute.values.toAttributeValues()
        )
    }
}

private fun List<ProductAttributeBlock.Attribute>.toAttributes(): List<ProductBlock.ProductAttributesBlock.Attribute> {
    return map { attr ->
        ProductBlock.ProductAttributesBlock.Attribute(
            title = attr.attribute.title,
            unit = attr.attribute.unit,
            slug = attr.attribute.slug,
            values = attr.attribute.values.toAttributeValues()
        )
    }
}

private fun List<Attribute.Value>.toAttributeValues(): List<ProductBlock.ProductAttributesBlock.Value> {
    return map { ProductBlock.ProductAttributesBlock.Value(title = it.title) }
}
