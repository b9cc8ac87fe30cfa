/*
 * Deferred fallback: invoking it shows the captured throwable as a loading error on the captured
 * activity.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

internal class FallbackActionLambda(
    private val throwable: Throwable,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() = activity.displayLoadingError(throwable)

}
