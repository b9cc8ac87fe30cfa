/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.features.settings.email.presentation;

public final class EmailSettingsPlaceholder {}
