/*
 * Gives fragments filter parameters that can be read and replaced as one Serializable.
 */
package ru.albenix.amru.ui.fragments

import java.io.Serializable

interface FilterFragment {
    var filtrationParams: Serializable
}
