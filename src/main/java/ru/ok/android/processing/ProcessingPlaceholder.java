/*
 * Declares an empty final class with no fields or methods.
 */
package ru.ok.android.processing;

/**
 * Only Java's implicit public no-argument constructor exists; instances hold no state.
 */
public final class ProcessingPlaceholder {
}
