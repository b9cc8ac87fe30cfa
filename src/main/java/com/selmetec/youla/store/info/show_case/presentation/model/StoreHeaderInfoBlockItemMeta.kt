/*
 * Meta for a header info block; as a data class, two metas are equal when their type strings are
 * equal.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class StoreHeaderInfoBlockItemMeta(
    val type: String
) : AdapterItemMeta {

    override fun toString(): String {
        return "StoreHeaderInfoBlockItemMeta(type=$type)"
    }
}
