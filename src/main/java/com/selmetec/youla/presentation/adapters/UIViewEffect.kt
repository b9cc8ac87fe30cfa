/*
 * An effect emitted from list views, identified by an integer id.
 */
package com.selmetec.youla.presentation.adapters

interface UIViewEffect {
    val id: Int
}
