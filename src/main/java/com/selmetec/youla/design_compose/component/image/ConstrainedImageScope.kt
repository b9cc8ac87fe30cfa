/*
 * Wraps an ImageAsStateController, delegating the scope calls to it, and adds resizeToTarget,
 * which resizes to the current layout constraints. Call setConstraints before resizeToTarget, or
 * it reads the constraints given at construction.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.annotation.Px
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Constraints

import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest.Resize
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest.ResizeOriginalModelStrategy

@Stable
internal class ConstrainedImageScope(
    private var constraints: Constraints,
    val stateController: ImageAsStateController = ImageAsStateController()
) : ComposeImageAsStateScope by stateController, ComposeImageAsViewScope {

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getter generated for the
     * stateController property.
     */
    @JvmName("getStateControllerCall")
    fun getStateController(): ImageAsStateController {
        return stateController
    }

    fun setConstraints(value: Constraints) {
        constraints = value
    }

    override fun resize(@Px width: Int, @Px height: Int, fit: Resize.Fit) {
        stateController.resize(width, height, fit)
    }

    override fun resizeOriginalModel(strategy: ResizeOriginalModelStrategy) {
        stateController.resizeOriginalModel(strategy)
    }

    /**
     * Sizes the request to the largest size the layout allows, so unbounded constraints pass
     * Constraints.Infinity.
     */
    override fun resizeToTarget(fit: Resize.Fit) {
        resize(
            constraints.maxWidth,
            constraints.maxHeight,
            fit
        )
    }
}
