/*
 * Reads the firSent counter from one received video stream stats entry.
 */
package obnovel

import ru.ok.android.webrtc.stat.rtc.Ssrc

object FirSentProperty : (Ssrc.VideoRecv) -> Long {
    override fun invoke(videoRecv: Ssrc.VideoRecv): Long {
        return videoRecv.firSent
    }
}
