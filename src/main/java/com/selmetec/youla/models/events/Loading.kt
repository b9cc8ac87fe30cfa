/*
 * A service event carrying a single loading flag.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

class Loading(val isLoading: Boolean) : ServiceEvent
