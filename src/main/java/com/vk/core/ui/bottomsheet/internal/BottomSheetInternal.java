/*
 * Declares an empty final class with no fields or methods.
 */
package com.vk.core.ui.bottomsheet.internal;

public final class BottomSheetInternal {}
