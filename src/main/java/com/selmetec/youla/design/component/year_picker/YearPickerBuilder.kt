/*
 * Collects dialog settings through chained setters and turns them into a YearPickerDialog. build
 * checks the inputs and passes title, year, parent position and items into the dialog's arguments
 * via newInstance. It then attaches the positive-click listener directly to the created instance.
 */
package com.selmetec.youla.design.component.year_picker

class YearPickerBuilder {
    private var title: String = ""
    private var selectedYear: String? = null
    /**
     * Not interpreted here; the dialog hands it back unchanged as the first argument of
     * onPositiveClick.
     */
    private var parentPosition: Int = 0
    private var items: List<String> = emptyList()
    private var positiveClickListener: YearPickerDialog.OnPositiveClickListener? = null

    fun setTitle(title: String): YearPickerBuilder {
        this.title = title
        return this
    }

    fun setSelectedYear(year: String?): YearPickerBuilder {
        this.selectedYear = year
        return this
    }

    fun setParentPosition(position: Int): YearPickerBuilder {
        this.parentPosition = position
        return this
    }

    fun setItems(items: List<String>): YearPickerBuilder {
        this.items = items
        return this
    }

    fun setOnPositiveClickListener(listener: YearPickerDialog.OnPositiveClickListener): YearPickerBuilder {
        this.positiveClickListener = listener
        return this
    }

    fun build(): YearPickerDialog {
        require(items.isNotEmpty()) { "Items list cannot be empty" }
        // A null year is allowed and makes the dialog start at the last item. A non-null year must
        // be one of the items: "2019" with items ["2020", "2021"] throws IllegalArgumentException
        // here.
        require(selectedYear == null || items.contains(selectedYear)) { "Selected year must be in items list" }

        return YearPickerDialog.newInstance(title, selectedYear, parentPosition, items).apply {
            positiveClickListener?.let { setOnPositiveClickListener(it) }
        }
    }
}
