/*
 * Contract for the steps integration: a placeholder view, observer registration, a scheduled sync
 * job, data source lookup and step updates. STUB implements every method with no behaviour, so
 * callers can always hold a manager.
 */
package com.vk.superapp.vksteps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vk.superapp.vkhealth.permissions.api.SelectedDataSource

/**
 * Steps integration manager that provides various control actions and stab view
 */
public interface VkStepsManager {

    /**
     * Creates the stab view
     */
    public fun getStabView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        onClose: () -> Unit,
    ): ViewGroup

    /**
     * Observers are registered here and removed with removeObserver; the interface itself does not
     * define how duplicates are handled.
     */
    public fun addObserver(observer: StepsReadObserver)

    public fun removeObserver(observer: StepsReadObserver)

    public fun hasObserver(observer: StepsReadObserver): Boolean

    /**
     * The schedule is a plain String whose format is left to implementations; cancelSyncJob is the
     * matching stop call.
     */
    public fun setupSyncJob(schedule: String)

    public fun cancelSyncJob()

    public fun releaseActiveJobs()

    /**
     * The result arrives through the callback instead of a return value; STUB never invokes it, so
     * callers must not wait on it.
     */
    public fun getSelectedDataSource(context: Context, callback: (SelectedDataSource) -> Unit)

    public fun updateSteps(payload: UpdateStepsPayload)

    public companion object {
        public val STUB: VkStepsManager = object : VkStepsManager {
            // Returns an empty FrameLayout built from the inflater's context; container and
            // onClose are ignored.
            override fun getStabView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                onClose: () -> Unit
            ): FrameLayout = FrameLayout(inflater.context)

            override fun addObserver(observer: StepsReadObserver) {}
            override fun removeObserver(observer: StepsReadObserver) {}
            // Always false, matching addObserver storing nothing.
            override fun hasObserver(observer: StepsReadObserver): Boolean = false
            override fun setupSyncJob(schedule: String) {}
            override fun cancelSyncJob() {}
            override fun releaseActiveJobs() {}
            override fun getSelectedDataSource(context: Context, callback: (SelectedDataSource) -> Unit) {}
            override fun updateSteps(payload: UpdateStepsPayload) {}
        }
    }
}
