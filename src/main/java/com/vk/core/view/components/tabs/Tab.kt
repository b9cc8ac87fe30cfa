package com.vk.core.view.components.tabs

/**
 * Holds the tab indicator types and the tab color modes.
 */
public interface Tab {

    /**
     * Represents the indicator type.
     * Can be one of: None, Badge or Counter.
     */
    public sealed interface Indicator {

        /**
         * No TabIndicator.
         */
        public data object None : Indicator

        /**
         * Dot TabIndicator.
         */
        public data object Badge : Indicator

        /**
         * Count TabIndicator.
         *
         * @param value count
         */
        @JvmInline
        public value class Counter(public val value: Int) : Indicator
    }

    /**
     * Represents the modes of tab color schemes.
     * Possible values:
     * - [Default] — Default tab color scheme.
     * - [Secondary] — Secondary tab color scheme.
     * - [Accent] — Accent color scheme used to highlight content visually.
     */
    public enum class Mode {
        /** Default tab color scheme. */
        Default,

        /** Secondary tab color scheme. */
        Secondary,

        /** Accent color scheme used to highlight content visually. */
        Accent
    }
}
