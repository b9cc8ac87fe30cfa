/*
 * Applies each talking report to participants and returns only those whose audio-checked talking
 * state flipped. The previous report's ids are kept so the next call can unmark participants who
 * dropped out; clear forgets them without touching any participant.
 */
package ru.ok.android.webrtc.participant.talking

import ru.ok.android.webrtc.participant.CallParticipant
import ru.ok.android.webrtc.participant.invokeSetTalking

internal class TalkingParticipantsCollection {

    private var lastTalkingIds = emptySet<CallParticipant.ParticipantId>()

    fun clear() {
        lastTalkingIds = emptySet()
    }

    fun setTalkingParticipants(
        talkingParticipantIds: List<CallParticipant.ParticipantId>,
        idToParticipantMap: Map<CallParticipant.ParticipantId, CallParticipant>,
    ): Diff {
        val newTalkingSet = HashSet(talkingParticipantIds)
        val changed = mutableListOf<CallParticipant>()

        newTalkingSet.forEach { id ->
            idToParticipantMap[id]?.run {
                // Compared before and after, because setting talking may leave the audio-checked
                // value unchanged, and then the participant is not reported.
                val wasTalking = isTalkingWithAudioCheck()
                invokeSetTalking(true)
                val isTalking = isTalkingWithAudioCheck()
                if (wasTalking != isTalking) {
                    changed.add(this)
                }
            }
        }

        lastTalkingIds.forEach { id ->
            idToParticipantMap[id]?.run {
                if (!newTalkingSet.contains(id)) {
                    val wasTalking = isTalkingWithAudioCheck()
                    invokeSetTalking(false)
                    val isTalking = isTalkingWithAudioCheck()
                    if (wasTalking != isTalking) {
                        changed.add(this)
                    }
                }
            }
        }

        // Stored even for ids absent from the map, so those are unmarked on a later call only if
        // they are present by then.
        lastTalkingIds = newTalkingSet
        return Diff(changed)
    }

    class Diff(val changedParticipants: List<CallParticipant>)
}
