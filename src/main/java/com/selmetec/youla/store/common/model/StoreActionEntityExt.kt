/*
 * Copies a StoreAction's slug and title into a StoreActionEntity.
 */
@file:JvmName("StoreActionEntityKt")

package com.selmetec.youla.store.common.model

import com.selmetec.youla.fragment.StoreAction

fun StoreAction.toStoreActionEntity() = StoreActionEntity(
        slug = slug,
        title = title
)
