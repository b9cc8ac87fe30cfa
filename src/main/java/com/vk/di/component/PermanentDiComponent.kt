package com.vk.di.component

import com.vk.di.annotation.DiExperimentalApi

/**
 * Маркер для компонентов, которые держатся в памяти постоянно.
 */
@DiExperimentalApi
interface PermanentDiComponent : DiComponent
