/*
 * Declares the Apollo union ProductPromotedFields, whose members are the vacancy and partner
 * promoted-field types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class ProductPromotedFields {
    companion object {
        val type: UnionType = UnionType("ProductPromotedFields",
                VacancyProductPromotedFields.type,
                PartnerProductPromotedFields.type
        )
    }
}
