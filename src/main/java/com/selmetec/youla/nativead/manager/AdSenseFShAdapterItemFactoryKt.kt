/*
 * Declares the default AdSense FSh style and publisher id constants, compiled into the
 * AdSenseFShAdapterItemFactoryKt class.
 */
@file:JvmName("AdSenseFShAdapterItemFactoryKt")

package com.selmetec.youla.nativead.manager

const val AD_SENSE_FSH_DEFAULT_STYLE_ID = "YOUR_ADSENSE_STYLE_ID"
const val AD_SENSE_FSH_DEFAULT_PUB_ID = "YOUR_ADSENSE_PUB_ID"
