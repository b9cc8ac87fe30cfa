package com.vk.core.view.components.subnavigation

/**
 * Interface that parent views implement to host SubnavigationButton children.
 *
 * This interface provides:
 * - Access to the parent's current appearance
 * - Click notifications from child buttons to the parent
 * - Registration of listeners for appearance changes
 */
interface SubnavigationButtonParent {

    /**
     * Listener for appearance change events.
     */
    fun interface OnAppearanceChangedListener {
        /**
         * Called when the parent's appearance changes.
         *
         * @param newAppearance The new appearance value
         */
        fun onAppearanceChanged(newAppearance: SubnavigationBarAppearance)
    }

    /**
     * Gets the current appearance of the parent.
     *
     * @return The current appearance value
     */
    fun getAppearance(): SubnavigationBarAppearance

    /**
     * Notifies the parent that a child button has been clicked.
     *
     * @param childButton The child button that was clicked
     */
    fun notifyChildButtonClicked(childButton: SubnavigationButton)

    /**
     * Adds a listener that will be called when the parent's appearance changes.
     *
     * @param onAppearanceChangedListener The listener to add
     */
    fun addOnAppearanceChangedListener(onAppearanceChangedListener: OnAppearanceChangedListener)

    /**
     * Removes a previously added appearance change listener.
     *
     * @param onAppearanceChangedListener The listener to remove
     */
    fun removeOnAppearanceChangedListener(onAppearanceChangedListener: OnAppearanceChangedListener)
}
