/*
 * Adds a Dp-based resize and a composable that loads a model into a Painter state. It runs the
 * builder on a remembered controller on each recomposition and restarts the load whenever loader,
 * model, request or target change.
 */
@file:JvmName("ComposeImageAsStateScopeKt")

package com.selmetec.youla.design_compose.component.image

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest

/**
 * The naming lint is suppressed because this Unit-returning composable has a lowercase name.
 */
@SuppressLint("ComposableNaming")
@Composable
@ReadOnlyComposable
fun ComposeImageAsStateScope.resize(
	width: Dp,
	height: Dp,
	fit: ImageLoaderRequest.Resize.Fit = ImageLoaderRequest.Resize.Fit.Crop,
) {
	val density = LocalDensity.current
	// Each side is rounded to pixels separately, e.g. 48.dp at density 2.5 gives 120 px.
	resize(
		ImageLoaderRequest.Resize(
			width = with(density) { width.roundToPx() },
			height = with(density) { height.roundToPx() },
			fit = fit
		)
	)
}

@Composable
fun rememberLoadedImageModel(
	model: Any,
	builder: @Composable ComposeImageAsStateScope.() -> Unit
): State<Painter> {
	val controller = remember { ImageAsStateController() }
	controller.builder()
	val request by controller.requestState.collectAsState()
	val target = controller.loaderTarget
	val imageLoader = LocalImageLoader.current

	DisposableEffect(imageLoader, model, request, target) {
		val token = imageLoader.load(model, target, request)
		onDispose {
			imageLoader.cancel(token)
		}
	}

	val result by controller.contentState.collectAsState()

	// A single derived state is kept, and reading result inside it tracks the collected content
	// state, so callers get updates without a new State object.
	return remember {
		derivedStateOf {
			result.painter
		}
	}
}
