/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.selmetec.youla.interfaces

interface ClearBundleActivity
