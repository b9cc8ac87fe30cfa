/*
 * Maps salary period integers to enum constants by their array position.
 */
package com.selmetec.youla.filter

enum class SalaryType(val typeInt: Int) {
    HOUR(0), DAY(1), MONTH(2);

    companion object {
        fun getFromInt(typeInt: Int): SalaryType {
            return values()[typeInt]
        }
    }
}
