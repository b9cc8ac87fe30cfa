package com.selmetec.youla.models.texts

import com.selmetec.youla.utils.ResourceProvider

abstract class BaseTexts <T: BaseTexts<T>>{
    /**
     * Null or empty falls back to stringRes; whitespace-only text is kept as is.
     */
    fun getPlaceHolder(fieldString: String?, stringRes: String) : String {
        return if (fieldString.isNullOrEmpty()) stringRes else fieldString
    }

    abstract fun ensurePlaceholders(resourceProvider: ResourceProvider) : T
}
