/*
 * Models each questionnaire row as one sealed subtype per field kind, so callers can branch
 * exhaustively. Every row wraps an Item and the id of its section. Phone and CountrySelect also
 * carry optional country data, and they take sectionId before item, unlike the others.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import com.ixrevan.sns.core.data.source.applicant.remote.Item

/**
 * sectionId is a var, so it can be reassigned after construction.
 */
sealed class QuestionnaireListItem(var sectionId: String?, val item: Item) {

    class Section(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class Text(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class TextArea(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    class Phone(sectionId: String, item: Item, val countriesData: CountriesData?) : QuestionnaireListItem(sectionId, item)

    internal class Date(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class DateTime(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class Bool(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class Select(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class SelectDropdown(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    class MultiSelect(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal class CountrySelect(sectionId: String, item: Item, val countriesData: CountriesData?) : QuestionnaireListItem(sectionId, item)

    internal class FileAttachment(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    class MultiFileAttachments(item: Item, sectionId: String) : QuestionnaireListItem(sectionId, item)

    internal fun isRequired(): Boolean {
        /**
         * A null required flag counts as not required.
         */
        return item.required == true
    }
}
