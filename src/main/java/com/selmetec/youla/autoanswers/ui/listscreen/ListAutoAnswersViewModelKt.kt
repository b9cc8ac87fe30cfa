/*
 * Keys and sizes shared by the list view model: subscription keys for loading and deleting, page
 * size, and Bundle keys for results returned from the create screen.
 */
@file:JvmName("ListAutoAnswersViewModelKt")

package com.selmetec.youla.autoanswers.ui.listscreen

internal const val PROCESS_AUTO_ANSWER: String = "get_auto_answer"

internal const val PROCESS_AUTO_ANSWER_DELETE: String = "delete_auto_answer"

internal const val PAGE_SIZE: Int = 10

internal const val RESULT_ADDED_NEW_ITEM = "result_key_added_new_item"
internal const val RESULT_EDITED_ITEM = "result_key_edited_item"
internal const val RESULT_DELETED_ITEM = "result_key_deleted_item"
