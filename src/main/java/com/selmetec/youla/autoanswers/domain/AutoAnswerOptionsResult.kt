/*
 * Pairs the raw auto-answer options with their display values in one result.
 */
package com.selmetec.youla.autoanswers.domain

class AutoAnswerOptionsResult(
    val options: AutoAnswerOptions,
    val optionsValues: AutoAnswerOptionsValues,
)
