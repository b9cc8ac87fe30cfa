// Stand-in for the verification SDK copy's missing parsed show-conditions of questionnaire sections and items.
package com.ixrevan.sns.core.data.source.applicant.remote

/** One statement of a condition: "section.item", "section.item=value" or "section.item!=value". */
sealed class CheckCondition(val condition: String, val sectionId: String, val itemId: String) {
    class ExistsCheck(condition: String, sectionId: String, itemId: String) : CheckCondition(condition, sectionId, itemId)
    class EqualCheck(condition: String, sectionId: String, itemId: String, val value: String) : CheckCondition(condition, sectionId, itemId)
    class NotEqualCheck(condition: String, sectionId: String, itemId: String, val value: String) : CheckCondition(condition, sectionId, itemId)
}

/** How statements of a condition are joined. */
enum class ConditionOperator(private val separator: String) {
    OR("||"),
    AND("&&");

    fun separator(): String = separator
}

/** The question types, named as the service names them in an item's type. */
@Suppress("EnumEntryName")
enum class FieldTypeEnum {
    text, textArea, phone, date, dateTime, bool, select, selectDropdown, multiSelect, countrySelect, fileAttachment, multiFileAttachments
}
