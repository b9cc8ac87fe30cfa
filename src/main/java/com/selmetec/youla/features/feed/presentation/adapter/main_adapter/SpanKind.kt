package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

/**
 * Where an item sits in the two-column grid, as spanKindOf derives it.
 */
internal enum class SpanKind {
    Left,
    Right,
    Wide
}
