package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

/**
 * The two adapter variants a caller can choose: Default or Island.
 */
enum class MainAdapterType {
    Default,
    Island
}
