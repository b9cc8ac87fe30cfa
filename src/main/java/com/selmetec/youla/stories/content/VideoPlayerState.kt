/*
 * Lists the states a story video player can report.
 */
package com.selmetec.youla.stories.content

enum class VideoPlayerState {
    READY,
    UNREADY,
    BUFFERING
}
