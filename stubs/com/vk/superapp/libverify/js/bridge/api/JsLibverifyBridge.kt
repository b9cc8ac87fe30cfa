// Stand-in for the VK SuperApp SDK's com.vk.superapp.libverify.js.bridge.api.JsLibverifyBridge and JsLibverifyBridgeStub (the maker's own
// SDK): the phone-verification part of the mini-app bridge. This build wires only the shared stub, which answers nothing of its own.
package com.vk.superapp.libverify.js.bridge.api

interface JsLibverifyBridge

object JsLibverifyBridgeStub : JsLibverifyBridge
