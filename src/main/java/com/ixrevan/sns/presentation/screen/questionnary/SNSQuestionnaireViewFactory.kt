/*
 * Maps each questionnaire list item to a layout resource and then to a view holder built on that
 * layout. getItemViewType picks the layout from the item's subtype. createViewHolder inflates that
 * layout and switches on the same id to pick the holder class and cast the item. Constructor
 * callbacks are forwarded to the holders. Every holder gets onLinkClicked and onUpdateItem, the
 * two file holders also get a selection and a delete callback, and the dropdown holder also gets
 * onViewClicked. The two mappings must agree, since each cast in createViewHolder assumes its
 * layout id came from that subtype.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ixrevan.sns.R
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSBoolViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSCountryViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSDateTimeViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSDateViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSFileViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSMultiFileViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSMultiselectViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSPhoneViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSSectionViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSSelectDropdownViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSSingleSelectViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSTextAreaViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSTextViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * Items are read by position with no bounds check, so every position passed in must lie within
 * items.size.
 */
internal class SNSQuestionnaireViewFactory(
    val items: List<QuestionnaireListItem>,
    val onUpdateItem: (String) -> Unit,
    val onFileSelection: (String) -> Unit,
    val onMultipleFileSelection: (String) -> Unit,
    val onLinkClicked: ((String) -> Unit)?,
    val onDeleteFileClick: (String, String) -> Unit,
    private val onViewClicked: ((QuestionnaireListItem) -> Unit)? = null
) {

    // The view type is the layout resource of the item at the given position.
    fun createViewHolder(parent: ViewGroup, position: Int): LayoutContainer {
        // The layout id is both what gets inflated and the key of the when below, so one item type
        // always gets one layout and one holder class.
        val itemViewType = getItemViewType(position)
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, leaving attachment to the caller.
        val view = LayoutInflater.from(parent.context).inflate(itemViewType, parent, false)
        // Each cast below throws ClassCastException if this item's subtype is not the one
        // getItemViewType mapped to that layout.
        val item = getItem(position)
        return when (itemViewType) {
            R.layout.sns_questionnarie_section ->
                SNSSectionViewHolder(item as QuestionnaireListItem.Section, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_text ->
                SNSTextViewHolder(item as QuestionnaireListItem.Text, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_textarea ->
                SNSTextAreaViewHolder(item as QuestionnaireListItem.TextArea, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_phone ->
                SNSPhoneViewHolder(item as QuestionnaireListItem.Phone, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_date ->
                SNSDateViewHolder(item as QuestionnaireListItem.Date, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_datetime ->
                SNSDateTimeViewHolder(item as QuestionnaireListItem.DateTime, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_bool ->
                SNSBoolViewHolder(item as QuestionnaireListItem.Bool, view, onLinkClicked, onUpdateItem)
            // Select and SelectDropdown are separate subtypes, and only SelectDropdown goes to the
            // dropdown layout and holder.
            R.layout.sns_questionnarie_singleselect ->
                SNSSingleSelectViewHolder(
                    item as QuestionnaireListItem.Select,
                    view,
                    onLinkClicked,
                    onUpdateItem
                )
            // The trailing lambda forwards the clicked item through a safe call, so a click does
            // nothing when onViewClicked was left null.
            R.layout.sns_questionnarie_selectdropdown ->
                SNSSelectDropdownViewHolder(
                    item as QuestionnaireListItem.SelectDropdown,
                    view,
                    onLinkClicked,
                    onUpdateItem
                ) { onViewClicked?.invoke(it) }
            R.layout.sns_questionnarie_multiselect ->
                SNSMultiselectViewHolder(item as QuestionnaireListItem.MultiSelect, view, onLinkClicked, onUpdateItem)
            R.layout.sns_questionnarie_country_select ->
                SNSCountryViewHolder(item as QuestionnaireListItem.CountrySelect, view, onLinkClicked, onUpdateItem)
            // The file holders take their selection and delete callbacks before the link and
            // update callbacks, unlike the other holders.
            R.layout.sns_questionnarie_file_attachement ->
                SNSFileViewHolder(
                    item as QuestionnaireListItem.FileAttachment,
                    view,
                    onFileSelection,
                    onDeleteFileClick,
                    onLinkClicked,
                    onUpdateItem
                )
            // Same argument order as the single file holder, but with the multiple-selection
            // callback.
            R.layout.sns_questionnarie_multifileattachments ->
                SNSMultiFileViewHolder(
                    item as QuestionnaireListItem.MultiFileAttachments,
                    view,
                    onMultipleFileSelection,
                    onDeleteFileClick,
                    onLinkClicked,
                    onUpdateItem
                )
            else -> TODO("Not supported")
        }
    }

    /**
     * Plain list indexing, so an out-of-range position throws IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): QuestionnaireListItem {
        return items[position]
    }

    /**
     * The when has no else branch, so it compiles only because these checks cover every subtype of
     * QuestionnaireListItem. Adding a subtype forces a new branch here, and createViewHolder then
     * needs a matching branch too.
     */
    @LayoutRes
    fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is QuestionnaireListItem.Section -> R.layout.sns_questionnarie_section
            is QuestionnaireListItem.Text -> R.layout.sns_questionnarie_text
            is QuestionnaireListItem.TextArea -> R.layout.sns_questionnarie_textarea
            is QuestionnaireListItem.Phone -> R.layout.sns_questionnarie_phone
            is QuestionnaireListItem.Date -> R.layout.sns_questionnarie_date
            is QuestionnaireListItem.DateTime -> R.layout.sns_questionnarie_datetime
            is QuestionnaireListItem.Bool -> R.layout.sns_questionnarie_bool
            is QuestionnaireListItem.Select -> R.layout.sns_questionnarie_singleselect
            is QuestionnaireListItem.SelectDropdown -> R.layout.sns_questionnarie_selectdropdown
            is QuestionnaireListItem.MultiSelect -> R.layout.sns_questionnarie_multiselect
            is QuestionnaireListItem.CountrySelect -> R.layout.sns_questionnarie_country_select
            is QuestionnaireListItem.FileAttachment -> R.layout.sns_questionnarie_file_attachement
            is QuestionnaireListItem.MultiFileAttachments -> R.layout.sns_questionnarie_multifileattachments
        }
    }
}
