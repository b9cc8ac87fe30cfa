/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package ru.albenix.amru.utils.analytics

interface AnalyticRequestTask
