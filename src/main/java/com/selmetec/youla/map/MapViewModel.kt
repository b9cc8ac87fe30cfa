package com.selmetec.youla.map

import com.selmetec.youla.base.map.MapView

/**
 * Bundle key for InitOptions. It matches the key MapViewFactoryImpl writes.
 */
internal val initOptionsSimpleName: String = MapView.InitOptions::class.java.simpleName
