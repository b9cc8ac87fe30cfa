/*
 * Unchecked exception with no message or cause, so callers needn't declare it.
 */
package com.selmetec.youla.stories

class StoryGroupNotExistException : RuntimeException()
