/*
 * Service event carrying independent loading flags for the top indicator and for the bottom
 * footer.
 */
package com.selmetec.youla.presentation.events

class LoadingWithFooter constructor(
        val loadingTop: Boolean,
        val loadingBottom: Boolean
) : ServiceEvent
