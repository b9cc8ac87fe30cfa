/*
 * Shared key-to-info registry for report generators; registering a key again replaces its info,
 * and unknown keys return null.
 */
package ru.albenix.amru.service.vin

import ru.albenix.amru.service.StringProvider

abstract class ReportGenerator<T>(protected val stringProvider: StringProvider) {
    private val mapOfReportInfo = mutableMapOf<String, T>()

    fun registerFieldInfo(
        key: String,
        fieldInfo: T
    ) {
        mapOfReportInfo[key] = fieldInfo
    }

    protected fun getFieldInfo(key: String) = mapOfReportInfo[key]
}
