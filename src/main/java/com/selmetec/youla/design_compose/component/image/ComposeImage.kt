/*
 * Draws a loaded image sized to its layout box. The builder configures a scope that holds the box
 * constraints, and that scope's request and target start a load. The content state the scope
 * exposes is then painted by an Image that fills the box.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

@Composable
fun ComposeImage(
	model: Any,
	contentDescription: String?,
	modifier: Modifier = Modifier,
	alignment: Alignment = Alignment.Center,
	contentScale: ContentScale = ContentScale.Fit,
	alpha: Float = 1f,
	colorFilter: ColorFilter? = null,
	builder: @Composable ComposeImageAsViewScope.() -> Unit,
) {
	BoxWithConstraints(
		modifier = modifier
	) {
		val controller = remember { ConstrainedImageScope(constraints) }
		// The scope is remembered with the first constraints, so later constraints are pushed in
		// on every recomposition.
		controller.setConstraints(constraints)
		controller.builder()
		val request by controller.stateController.requestState.collectAsState()
		val target = controller.stateController.loaderTarget
		val imageLoader =  LocalImageLoader.current

		// Any change of loader, model, request or target cancels the old load token and starts a
		// new one.
		DisposableEffect(imageLoader, model, request, target) {
			val token = imageLoader.load(model, target, request)
			onDispose {
				imageLoader.cancel(token)
			}
		}

		val result by controller.stateController.contentState.collectAsState()
		Image(
			painter = result.painter,
			contentDescription = contentDescription,
			modifier = Modifier.fillMaxSize(),
			alignment = alignment,
			contentScale = contentScale,
			alpha = alpha,
			colorFilter = colorFilter
		)
	}
}
