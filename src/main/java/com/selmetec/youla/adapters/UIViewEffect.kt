/*
 * Marker interface with no members for view effect types.
 */
package com.selmetec.youla.adapters

interface UIViewEffect
