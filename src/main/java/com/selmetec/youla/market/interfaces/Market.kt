/*
 * Supported app markets, each carrying a tag equal to its name.
 */
package com.selmetec.youla.market.interfaces

enum class Market(val tag: String) {
    Google(tag = "Google"),
    Huawei(tag = "Huawei"),
    Rustore(tag = "Rustore")
}
