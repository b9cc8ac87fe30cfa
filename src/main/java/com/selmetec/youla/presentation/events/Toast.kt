/*
 * Service event holding one CharSequence message, which may keep styled spans, unlike a String.
 */
package com.selmetec.youla.presentation.events

class Toast(val message: CharSequence) : ServiceEvent
