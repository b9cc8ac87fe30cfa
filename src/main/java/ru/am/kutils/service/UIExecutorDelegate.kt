package ru.am.kutils.service

/**
 * Public definition for UIExecutor
 */
interface UIExecutorDelegate
