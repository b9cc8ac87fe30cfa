/*
 * Reads the freezeCount counter from one received video stream stats entry.
 */
package obnovel

import ru.ok.android.webrtc.stat.rtc.Ssrc

object FreezeCountProperty : (Ssrc.VideoRecv) -> Long {
    override fun invoke(videoRecv: Ssrc.VideoRecv): Long {
        return videoRecv.freezeCount
    }
}
