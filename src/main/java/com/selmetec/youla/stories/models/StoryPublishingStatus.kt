/*
 * Lists a story's publishing states; only ERROR_SERVER and ERROR_UPLOADING count as errors.
 */
package com.selmetec.youla.stories.models

enum class StoryPublishingStatus {
	COMPLETE,
	ERROR_SERVER,
	ERROR_UPLOADING,
	PROCESSING,
	UPLOADING;

	fun hasError(): Boolean {
		return this == ERROR_SERVER || this == ERROR_UPLOADING
	}
}
