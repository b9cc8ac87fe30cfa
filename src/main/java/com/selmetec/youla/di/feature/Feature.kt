/*
 * Contract by which a feature names the component classes it requires.
 */
package com.selmetec.youla.di.feature

interface Feature {

    fun getFeatureComponents(): List<Class<out FeatureComponent>>

}
