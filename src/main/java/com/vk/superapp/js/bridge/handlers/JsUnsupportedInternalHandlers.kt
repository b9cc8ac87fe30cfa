/*
 * Declares nothing of its own; implementers get only JsBaseHandlers' dispatch.
 */
package com.vk.superapp.js.bridge.handlers

internal interface JsUnsupportedInternalHandlers : JsBaseHandlers
