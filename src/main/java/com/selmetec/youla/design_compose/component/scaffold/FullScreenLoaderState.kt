/*
 * Loader visibility. Visible records whether a back press may cancel it.
 */
package com.selmetec.youla.design_compose.component.scaffold

interface FullScreenLoaderState {
    object Hidden : FullScreenLoaderState
    class Visible(val backPressCancellable: Boolean) : FullScreenLoaderState
}
