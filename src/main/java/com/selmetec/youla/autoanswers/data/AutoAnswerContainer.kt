/*
 * Holds either an auto-answer or an error, and both default to null.
 */
package com.selmetec.youla.autoanswers.data

class AutoAnswerContainer (
    val item: AutoAnswer? = null,
    val error: Error? = null
) {
    class Error(
        val message: String
    )
}
