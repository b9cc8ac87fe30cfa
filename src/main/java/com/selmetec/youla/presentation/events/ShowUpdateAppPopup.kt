/*
 * Service event with no fields; receivers react to its type alone.
 */
package com.selmetec.youla.presentation.events

class ShowUpdateAppPopup : ServiceEvent
