/*
 * Marker UI event with no data; its type alone is the signal.
 */
package com.selmetec.youla.stories.content.viewmodel

import com.selmetec.youla.adapters.UIEvent

class StartLoadVideoAvailable : UIEvent
