/*
 * Joins LifecycleOwner and PendingEventsDelegate into one contract for children of the main
 * fragment.
 */
package com.selmetec.youla.presentation.interfaces

import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate

interface MainFragmentChildren : LifecycleOwner, PendingEventsDelegate
