/*
 * Carries either loaded auto-answer values or an error message; both default to null.
 */
package com.selmetec.youla.autoanswers.domain

class AutoAnswerContainerResult(
    val itemValues: AutoAnswerItemValues? = null,
    val errorMessage: String? = null,
)
