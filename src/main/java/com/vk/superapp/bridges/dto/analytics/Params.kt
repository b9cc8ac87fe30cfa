package com.vk.superapp.bridges.dto.analytics

import android.os.Bundle
import com.vk.dto.common.id.UserId

/**
 * Контейнер с параметрами аналитики.
 */
object Params {
    /** UserId */
    const val USER_ID = "USER_ID"

    /** Название магазина*/
    const val STORE_NAME = "STORE_NAME"

    const val USER_NAME = "USER_NAME"

    /** Параметры с userId */
    fun withId(id: UserId): Bundle = Bundle().apply {
        // UserId goes in as a Parcelable, so readers must use getParcelable with USER_ID.
        putParcelable(USER_ID, id)
    }
}
