/*
 * Mutable single-value box; once remembered, its value can change without recomposing.
 */
package com.selmetec.youla.design_compose.performance

class Wrapper<T>(
    var value: T
)
