/*
 * Parcelable footer base; subclasses pass their type tag through the constructor.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import android.os.Parcelable

abstract class SectionFooter(val type: String) : Parcelable {
    companion object {
        const val USER_STACK_TYPE = "user_stack"
    }
}
