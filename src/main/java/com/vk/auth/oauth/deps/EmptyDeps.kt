/*
 * Deps with nothing beyond the shared disposable handling of CommonDeps.
 */
package com.vk.auth.oauth.deps

internal class EmptyDeps : CommonDeps()
