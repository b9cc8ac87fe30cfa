/*
 * Holds a nullable ad source name as adapter item metadata.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.list.AdapterItemMeta

data class AdMtMeta(
    val adSource: String?
) : AdapterItemMeta
