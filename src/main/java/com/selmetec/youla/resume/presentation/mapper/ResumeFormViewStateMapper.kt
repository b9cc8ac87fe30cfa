/*
 * Turns resume data into the form's view state: a list of field items, plus an empty-state item
 * that is built only when loading failed.
 */
package com.selmetec.youla.resume.presentation.mapper

import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.resume.domain.model.ResumeData
import com.selmetec.youla.resume.presentation.resume_form.viewstate.ResumeFormViewState
import javax.inject.Inject

class ResumeFormViewStateMapper @Inject constructor(
    private val itemsMapper: ResumeItemsMapper,
    private val yAdapterItemFactory: YAdapterItemFactory
) {
    operator fun invoke(resumeData: ResumeData): ResumeFormViewState {
        val items = itemsMapper(resumeData)
        // When loadingError is set, itemsMapper returns an empty list, so the view state then
        // holds only this empty item.
        val emptyItem = resumeData.loadingError?.let { error ->
            yAdapterItemFactory.getEmptyItem(error)
        }
        return ResumeFormViewState(items, emptyItem)
    }
}
