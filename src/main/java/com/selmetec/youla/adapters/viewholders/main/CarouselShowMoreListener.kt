/*
 * On click, sends a carousel action event for currentMeta, tagged with the source screen given at
 * construction; while currentMeta is null, a click sends nothing.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.model.CarouselMeta

import org.reactivestreams.Processor

class CarouselShowMoreListener(private val processor: Processor<UIEvent, UIEvent>,
                               private val sourceScreen: SourceScreen) : View.OnClickListener {

    var currentMeta: CarouselMeta? = null


    override fun onClick(v: View?) {
        currentMeta?.let { processor.onNext(YUIEvent.Click.CarouselAction(it, sourceScreen)) }
    }

}
