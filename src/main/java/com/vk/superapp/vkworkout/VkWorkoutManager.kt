package com.vk.superapp.vkworkout

import android.content.Context
import com.vk.superapp.vkhealth.permissions.api.SelectedDataSource

/**
 * In updateWorkouts, selectedDataSource has no default and follows defaulted parameters, so
 * callers skipping defaults must pass it by name.
 */
interface VkWorkoutManager {

    /**
     * get health selected data source and call [callback], that provide this data source.
     */
    fun getSelectedDataSource(context: Context, callback: (SelectedDataSource) -> Unit)

    /**
     * Fetch workout data from the selected data source [selectedDataSource]
     * for the given [timeRange] and send it to the server.
     */
    fun updateWorkouts(
        context: Context,
        syncWorkoutData: SyncWorkoutData,
        timeRange: TimeRange = TimeRange(),
        errorCallback: ((Throwable) -> Unit)? = null,
        workoutsSuccessfullySentCallback: ((Int, String, Long) -> Unit)? = null,
        selectedDataSource: SelectedDataSource
    )

    /**
     * schedule periodic worker job according to [schedule].
     */
    fun setupSyncJob(schedule: String)

    /**
     * cancel periodic worker job.
     */
    fun cancelSyncJob()


    companion object {
        internal val STUB: VkWorkoutManager = object : VkWorkoutManager {
            // The callback is never invoked, so code waiting on it gets no data source.
            override fun getSelectedDataSource(context: Context, callback: (SelectedDataSource) -> Unit) {}

            // Neither errorCallback nor workoutsSuccessfullySentCallback is ever called, so no
            // outcome is reported.
            override fun updateWorkouts(
                context: Context,
                syncWorkoutData: SyncWorkoutData,
                timeRange: TimeRange,
                errorCallback: ((Throwable) -> Unit)?,
                workoutsSuccessfullySentCallback: ((Int, String, Long) -> Unit)?,
                selectedDataSource: SelectedDataSource
            ) {}

            override fun setupSyncJob(schedule: String) {}

            override fun cancelSyncJob() {}
        }
    }
}
