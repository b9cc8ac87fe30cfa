/*
 * Holds a picked document's processed and raw files with optional country, type and side,
 * parcelable for passing between Android components.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 *  Результат выбора документа
 */
@Parcelize
data class DocumentPickerResult(
    /**
     * Обработанный файл.
     */
    val document: File? = null,
    /**
     * Не обработанный файл.
     */
    val raw: File? = null,
    /**
     * Код страны
     */
    val country: String? = null,
    /**
     * Тип документа
     */
    val type: String? = null,
    /**
     * Сторона документа
     */
    val side: IdentitySide? = null
) : Parcelable {

    /**
     * True if either file is missing, so a result with only one of the two files still counts as
     * empty.
     */
    fun isEmpty(): Boolean {
        return document == null || raw == null
    }

    /**
     * Leaves out country; null values print as null.
     */
    override fun toString(): String {
        return "type=$type, document=${document?.absolutePath}, raw=${raw?.absolutePath}, side=${side?.value}"
    }

}
