/*
 * Answers geodata requests with an error event instead of location data. The JavaScript entry
 * reuses the interface's default parsing, and the internal step reports the parse result through
 * sendErrorEvent under VKWebAppGetGeodata.
 */
package com.vk.superapp.location.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.ReportableStubDelegate
import com.vk.superapp.location.js.bridge.api.events.GetGeodata

class JsLocationDelegateStub(
    override val bridge: BaseJsBridge,
) : JsLocationDelegate, ReportableStubDelegate() {

    override val moduleLabel: String = "location"

    /**
     * The override keeps the annotation on this class's own method while still running the shared
     * parsing in the interface body.
     */
    @JavascriptInterface
    override fun VKWebAppGetGeodata(data: String?) {
        super<JsLocationDelegate>.VKWebAppGetGeodata(data)
    }

    override fun VKWebAppGetGeodataInternal(parametersResult: JsBridgeParameterResult<GetGeodata.Parameters>) {
        sendErrorEvent(JsLocationMethods.methodVKWebAppGetGeodata(), parametersResult)
    }
}
