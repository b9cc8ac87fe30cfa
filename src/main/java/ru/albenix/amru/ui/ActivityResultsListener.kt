/*
 * Empty marker: the navigation activity hands activity results to a fragment carrying it.
 */
package ru.albenix.amru.ui

interface ActivityResultsListener
