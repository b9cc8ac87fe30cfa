/*
 * Declares a class with no fields or members beyond its default constructor.
 */
package com.vk.search

class VkEventShowParametersView
