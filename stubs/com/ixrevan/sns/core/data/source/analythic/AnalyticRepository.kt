// Stand-in for the verification SDK copy's missing repository that delivers analytics events.
package com.ixrevan.sns.core.data.source.analythic

import com.ixrevan.sns.core.data.model.SNSTrackEvents

interface AnalyticRepository {
    suspend fun send(events: List<SNSTrackEvents>)
}
