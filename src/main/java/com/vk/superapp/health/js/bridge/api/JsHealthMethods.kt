/*
 * Builds the JsMethod values for the health part of the web-app bridge, each from a fixed
 * method-name string. The factories take no input and share no state, so they can be called in any
 * order. Steps and workouts each get get, permissions, start, stop and sync-completed names, plus
 * one for Health Connect info.
 */
package com.vk.superapp.health.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

/**
 * As an internal object, it is a single shared instance visible only within this module.
 */
internal object JsHealthMethods {

    /**
     * Each call constructs a new JsMethod and nothing is cached, so two calls yield two instances.
     */
    fun methodVKWebAppAskWorkoutsPermissions(): JsMethod {
        return JsMethod("VKWebAppAskWorkoutsPermissions")
    }

    fun methodVKWebAppGetHealthConnectInfo(): JsMethod {
        return JsMethod("VKWebAppGetHealthConnectInfo")
    }

    fun methodVKWebAppGetSteps(): JsMethod {
        return JsMethod("VKWebAppGetSteps")
    }

    fun methodVKWebAppGetStepsPermissions(): JsMethod {
        return JsMethod("VKWebAppGetStepsPermissions")
    }

    fun methodVKWebAppGetWorkouts(): JsMethod {
        return JsMethod("VKWebAppGetWorkouts")
    }

    fun methodVKWebAppGetWorkoutsPermissions(): JsMethod {
        return JsMethod("VKWebAppGetWorkoutsPermissions")
    }

    fun methodVKWebAppStartSteps(): JsMethod {
        return JsMethod("VKWebAppStartSteps")
    }

    fun methodVKWebAppStartWorkouts(): JsMethod {
        return JsMethod("VKWebAppStartWorkouts")
    }

    fun methodVKWebAppStepsSyncCompleted(): JsMethod {
        return JsMethod("VKWebAppStepsSyncCompleted")
    }

    fun methodVKWebAppStopSteps(): JsMethod {
        return JsMethod("VKWebAppStopSteps")
    }

    /**
     * Only steps has a stop-permissions name; the workouts names have no counterpart.
     */
    fun methodVKWebAppStopStepsPermissions(): JsMethod {
        return JsMethod("VKWebAppStopStepsPermissions")
    }

    fun methodVKWebAppStopWorkouts(): JsMethod {
        return JsMethod("VKWebAppStopWorkouts")
    }

    fun methodVKWebAppWorkoutsSyncCompleted(): JsMethod {
        return JsMethod("VKWebAppWorkoutsSyncCompleted")
    }
}
