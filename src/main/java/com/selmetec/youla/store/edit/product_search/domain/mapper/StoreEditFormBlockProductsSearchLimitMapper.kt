/*
 * Reads the maximum number of selectable products from the "product_ids" field rule, and falls
 * back to 0 when the map has no such rule.
 */
package com.selmetec.youla.store.edit.product_search.domain.mapper

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.prepareArrayMaxCount
import javax.inject.Inject

class StoreEditFormBlockProductsSearchLimitMapper @Inject constructor() {

    fun map(fields: Map<String, StoreFieldRuleEntity>): Int = fields["product_ids"]?.prepareArrayMaxCount().orValue(0)
}
