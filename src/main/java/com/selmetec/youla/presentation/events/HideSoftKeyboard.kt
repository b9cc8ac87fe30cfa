/*
 * Carries no data; its ServiceEvent resolves in this package, unlike Error's.
 */
package com.selmetec.youla.presentation.events

class HideSoftKeyboard : ServiceEvent
