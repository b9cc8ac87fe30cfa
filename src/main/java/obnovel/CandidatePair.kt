package obnovel

import org.webrtc.IceCandidate

/**
 * The local and remote ICE candidates of the selected connection.
 */
data class CandidatePair(val local: IceCandidate?, val remote: IceCandidate?) {

    override fun toString(): String = "[local=${describe(local)}, remote=${describe(remote)}]"

    private fun describe(candidate: IceCandidate?): String = candidate?.sdp ?: "null"
}
