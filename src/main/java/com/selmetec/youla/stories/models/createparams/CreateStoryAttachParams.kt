/*
 * Models what a new story is attached to: a user or a product, each referenced by id.
 */
package com.selmetec.youla.stories.models.createparams

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

sealed class CreateStoryAttachParams {
    @Keep
    class UserAttach(@SerializedName("id") val id: String) : CreateStoryAttachParams() {
        override fun getType() = 1
    }

    @Keep
    class ProductAttach(@SerializedName("id") val id: String) : CreateStoryAttachParams() {
        override fun getType() = 2
    }

    /**
     * Gson serializes fields, not methods, so this code travels separately in
     * CreateStoryParams.attachType.
     */
    abstract fun getType(): Int
}
