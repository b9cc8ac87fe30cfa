/*
 * Holds one page of mapped auto answers plus the total count the server reported.
 */
package com.selmetec.youla.autoanswers.data

class ListAutoAnswers(
        val items: List<AutoAnswer>,
        val count: Int
)
