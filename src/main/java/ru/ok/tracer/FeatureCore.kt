package ru.ok.tracer

/**
 *  Common feature for all tracers
 */
object FeatureCore : TracerFeature("CORE")
