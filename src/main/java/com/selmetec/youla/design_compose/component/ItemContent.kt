/*
 * Renders row i of a lazy list as a full-width button in its loading state. The size comes from
 * the outer pair, and the caption and style come from the inner pair.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selmetec.youla.base.design_resources.R

class ItemContent(private val items: List<Pair<ButtonComponentSize, Pair<String, ButtonComponentStyle>>>) {

	@Composable
	operator fun invoke(scope: LazyItemScope, i: Int) {
		// Indexing throws when i falls outside items, so the lazy list's item count must equal
		// items.size.
		val (size, set) = items[i]
		val (caption, style) = set
		ComposeButtonComponent(
			text = caption,
			buttonSize = size,
			onClick = EmptyAction2,
			buttonStyle = style,
			modifier = Modifier
				.fillMaxWidth()
				.padding(4.dp),
			painter = painterResource(R.drawable.ic_spinner_mono_16),
			loading = true
		)
	}
}
