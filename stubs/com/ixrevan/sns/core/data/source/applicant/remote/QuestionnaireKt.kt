// Stand-in for the verification SDK copy's missing reads and writes of questionnaire answers.
@file:JvmName("QuestionnaireKt")

package com.ixrevan.sns.core.data.source.applicant.remote

/*
 * Answers stand as sections[sectionId]["items"][questionId], a ValueItem for one value or a
 * ValuesItem for several (as read from JSON, the same shapes as maps with "value" or "values").
 */

@Suppress("UNCHECKED_CAST")
private fun Questionnaire.answer(sectionId: String?, questionId: String?): Any? {
    if (sectionId == null || questionId == null) return null
    val section = sections?.get(sectionId) as? Map<String, Any?> ?: return null
    val items = section["items"] as? Map<String, Any?> ?: return null
    return items[questionId]
}

fun Questionnaire.getValue(sectionId: String?, questionId: String?): String? =
    when (val a = answer(sectionId, questionId)) {
        is ValueItem -> a.value
        is Map<*, *> -> a["value"] as? String
        else -> null
    }

fun Questionnaire.getValues(sectionId: String?, questionId: String?): List<String>? =
    when (val a = answer(sectionId, questionId)) {
        is ValuesItem -> a.value
        is Map<*, *> -> (a["values"] as? List<*>)?.filterIsInstance<String>()
        else -> null
    }

@Suppress("UNCHECKED_CAST")
private fun Questionnaire.withAnswer(sectionId: String?, questionId: String?, answer: Any): Questionnaire {
    if (sectionId == null || questionId == null) return this
    val newSections = (sections ?: mutableMapOf()).toMutableMap()
    val section = (newSections[sectionId] as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
    val items = (section["items"] as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
    items[questionId] = answer
    section["items"] = items
    newSections[sectionId] = section
    return copy(sections = newSections)
}

/** A copy with the one value of the question set. */
fun Questionnaire.updateQuestionnaire(sectionId: String?, questionId: String?, value: String?): Questionnaire =
    withAnswer(sectionId, questionId, ValueItem(value))

/** A copy with the values of the question set (each value as text). */
fun <T> Questionnaire.updateQuestionnaire(sectionId: String?, questionId: String?, value: List<T>?): Questionnaire =
    withAnswer(sectionId, questionId, ValuesItem(value?.mapNotNull { it?.toString() }))

/** A copy in which the section exists, with no answers yet when it is new. */
@Suppress("UNCHECKED_CAST")
fun Questionnaire.initWithSectionId(sectionId: String?): Questionnaire {
    if (sectionId == null || sections?.containsKey(sectionId) == true) return this
    val newSections = (sections ?: mutableMapOf()).toMutableMap()
    newSections[sectionId] = mutableMapOf<String, Any?>("items" to mutableMapOf<String, Any?>())
    return copy(sections = newSections)
}
