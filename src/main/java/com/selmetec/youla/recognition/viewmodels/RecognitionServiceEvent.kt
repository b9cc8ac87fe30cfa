/*
 * Sealed single-case ServiceEvent; RepickPhoto carries no data.
 */
package com.selmetec.youla.recognition.viewmodels

import com.selmetec.youla.models.ServiceEvent

sealed class RecognitionServiceEvent : ServiceEvent {
    class RepickPhoto : RecognitionServiceEvent()
}
