/*
 * Value holder pairing an action's slug with its display title.
 */
package com.selmetec.youla.store.common.model

data class StoreActionEntity(
        val slug: String,
        val title: String)
