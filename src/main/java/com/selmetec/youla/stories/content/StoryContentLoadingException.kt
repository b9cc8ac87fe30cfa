/*
 * Carries the reason text that contentError wraps in StoryContentLoadError events.
 */
package com.selmetec.youla.stories.content

class StoryContentLoadingException(message: String) : RuntimeException(message)
