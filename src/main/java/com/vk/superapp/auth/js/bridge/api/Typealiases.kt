/*
 * Gives a shorter name to the DI factory that produces JsAuthDelegateComponent instances.
 */
package com.vk.superapp.auth.js.bridge.api

import com.vk.di.component.factory.DiComponentFactory
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateComponent

typealias DiJsAuthDelegateComponentFactory = DiComponentFactory<JsAuthDelegateComponent>
