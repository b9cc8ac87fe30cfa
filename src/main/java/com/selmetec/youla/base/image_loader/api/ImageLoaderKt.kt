/*
 * Shorthand extensions on ImageLoader that wrap a lambda, an ImageView or nothing into the
 * matching LoadTarget and then call load. Each one comes with and without a request builder, and
 * the returned TaskToken is what cancel takes.
 */
@file:JvmName("ImageLoaderKt")

package com.selmetec.youla.base.image_loader.api

import android.widget.ImageView

fun ImageLoader.loadCallback(
    model: Any,
    target: (ImageLoader.LoadResult) -> Unit,
    requestBuilder: ImageLoaderRequest.() -> Unit
) = load(
        model = model,
        target = ImageLoader.LoadTarget.Callback(target),
        request = makeRequest().apply(requestBuilder)
)

fun ImageLoader.loadImageView(
    model: Any,
    target: ImageView,
    requestBuilder: ImageLoaderRequest.() -> Unit
) = load(
        model = model,
        target = ImageLoader.LoadTarget.ImageView(target),
        request = makeRequest().apply(requestBuilder)
)

/**
 * The builder is applied to the request that makeRequest returns, before load starts.
 */
fun ImageLoader.loadToCache(
    model: Any,
    requestBuilder: ImageLoaderRequest.() -> Unit
) = load(
    model = model,
    target = ImageLoader.LoadTarget.Preload,
    request = makeRequest().apply(requestBuilder)
)

fun ImageLoader.loadCallback(
    model: Any,
    target: (ImageLoader.LoadResult) -> Unit
) = load(
    model = model,
    target = ImageLoader.LoadTarget.Callback(target),
    request = makeRequest()
)

fun ImageLoader.loadImageView(
    model: Any,
    target: ImageView
) = load(
    model = model,
    target = ImageLoader.LoadTarget.ImageView(target),
    request = makeRequest()
)

/**
 * Preload hands no result back to the caller, so the returned token is the only handle on the
 * task.
 */
fun ImageLoader.loadToCache(
    model: Any
) = load(
    model = model,
    target = ImageLoader.LoadTarget.Preload,
    request = makeRequest()
)
