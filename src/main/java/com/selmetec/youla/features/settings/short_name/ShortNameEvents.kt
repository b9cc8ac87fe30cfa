/*
 * Events the short-name screen sends to its view model. Save and Copy are plain classes, so two
 * instances are never equal.
 */
package com.selmetec.youla.features.settings.short_name

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent

sealed class ShortNameEvents : UIEvent {

	data class Init(val bundle: Bundle) : ShortNameEvents()

	class Save : ShortNameEvents()

	data class Update(val text: String) : ShortNameEvents()

	class Copy(val url: String) : ShortNameEvents()
}
