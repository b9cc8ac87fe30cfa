/*
 * Connection states; the uploader only checks WAITING_FOR_CONNECT before finishing connects.
 */
package com.selmetec.youla.stories.videostories.ok

enum class State {
    INIT,
    WAITING_FOR_CONNECT,
    WAITING_FOR_UPLOAD_STATUS,
    WAITING_FOR_CHUNK_STATUS,
    SENDING_DATA
}
