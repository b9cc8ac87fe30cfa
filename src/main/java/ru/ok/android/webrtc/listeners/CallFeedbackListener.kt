package ru.ok.android.webrtc.listeners

import ru.ok.android.webrtc.feedback.CallFeedback
import ru.ok.android.webrtc.sessionroom.SessionRoomId

interface CallFeedbackListener {
    /**
     * One delivery carries every feedback received for a single session room, possibly several
     * CallFeedback entries.
     */
    class Feedback(
            /**
             * Идентификатор комнаты сессии, в которой происходят звонки, по которым приходят фидбеки
             */
            val roomId: SessionRoomId,
            val feedbacks: List<CallFeedback>
    )

    /**
     * Вызывается при получении фидбеков по звонкам в рамках сессии
     */
    fun onFeedback(feedback: Feedback)
}
