// Stand-in for the maker's SuperApp SDK media bridges (com.vk.superapp.bridges.SuperappLottieBridge, SuperappSvgQrBridge, SuperappVideoBridge)
// and their defaults: the SDK's callers in this tree only hand them over at start, so they carry no members.
package com.vk.superapp.bridges

interface SuperappLottieBridge

interface SuperappSvgQrBridge

interface SuperappVideoBridge

open class DefaultSuperappLottieBridge : SuperappLottieBridge

open class DefaultSuperappSvgQrBridge : SuperappSvgQrBridge

open class DefaultSuperappVideoBridge : SuperappVideoBridge

lateinit var superappSvgQrBridge: SuperappSvgQrBridge
lateinit var superappLottieBridge: SuperappLottieBridge
lateinit var superappVideoBridge: SuperappVideoBridge
