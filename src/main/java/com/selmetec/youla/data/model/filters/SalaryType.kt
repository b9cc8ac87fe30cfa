/*
 * Salary periods. getFromInt looks codes up by declaration order, so any code outside 0 to 2
 * throws.
 */
package com.selmetec.youla.data.model.filters

enum class SalaryType(val typeInt: Int) {
    HOUR(0),
    DAY(1),
    MONTH(2);

    companion object {
        fun getFromInt(typeInt: Int): SalaryType {
            return SalaryType.values()[typeInt]
        }
    }
}
