package com.vk.core.view.components.formitem

/**
 * Either selection index may be null, so listeners must handle both.
 */
public interface SelectionView {
    /**
     * Callback обновления выделения
     * @param Int - start index выделения
     * @param Int - end index выделения
     */
    public fun setOnSelectionChangedListener(onSelectionChanged: (Int?, Int?) -> Unit)
}
