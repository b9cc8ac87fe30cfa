package com.selmetec.youla.stories.watch.grouppager.models

/**
 * Direction of the last scroll between story groups. DEFAULT is the state before any scroll;
 * StoriesViewState never goes back to it once a direction is set.
 */
enum class ScrollDirection {
    DEFAULT
}
