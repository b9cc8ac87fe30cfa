/*
 * Supplies the consumer that receives YRouteEvent routing events.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.models.YRouteEvent
import io.reactivex.functions.Consumer

interface RouterProvider {
    fun provideRouter(): Consumer<YRouteEvent>
}
