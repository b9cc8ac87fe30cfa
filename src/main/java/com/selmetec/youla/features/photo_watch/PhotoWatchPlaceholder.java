/*
 * Declares an empty final class with no members in the photo_watch package.
 */
package com.selmetec.youla.features.photo_watch;

public final class PhotoWatchPlaceholder {}
