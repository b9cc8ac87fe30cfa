// Stand-in for the VK DI library's com.vk.di.component.DiComponent (the maker's own SDK): marker of a DI component.
package com.vk.di.component

interface DiComponent
