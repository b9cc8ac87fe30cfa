/*
 * Service event with no fields; its type alone is the signal.
 */
package com.selmetec.youla.presentation.events

class ScrollToTopImmediately : ServiceEvent
