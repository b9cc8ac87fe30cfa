package com.vk.superapp.js.bridge.events

/**
 * Всё, что описано как [BaseData] - должно конфигурироваться как *Data Class* в *Kotlin*.
 */
public abstract class BaseData
