// Stand-in for the verification SDK copy's missing listener that its host activity implements.
package com.ixrevan.sns.core.common

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.SNSCompletionResult

interface SNSAppListener {
    fun onCancel()
    fun onCancel(result: SNSCompletionResult)
    fun onDocumentClicked(document: Document)
    fun onErrorAction(error: Error)
    fun onAfterInstructions()
    fun onProgress(show: Boolean)
    fun onMoveToNextDocument()
}
