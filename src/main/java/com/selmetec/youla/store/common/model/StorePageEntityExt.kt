/*
 * Derives the publication status: any error wins over warnings, then any warning, else GOOD.
 */
@file:JvmName("StorePageEntityKt")

package com.selmetec.youla.store.common.model

fun StorePageEntity.getPublicationStatus() = when {
    errorCount > 0 -> PublicationStatus.ERROR
    warningCount > 0 -> PublicationStatus.WARNING
    else -> PublicationStatus.GOOD
}
