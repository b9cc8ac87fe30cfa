package ru.brisarex.geo.mapssdk.di

/**
 * Shared helper for checking the parameters the map components are built with; the main Koin
 * module keeps one instance for the whole application.
 */
class CheckParamUtils
