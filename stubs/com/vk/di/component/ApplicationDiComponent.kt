// Stand-in for the VK DI library's com.vk.di.component.ApplicationDiComponent (the maker's own SDK): marker of a component that lives as long as the application.
package com.vk.di.component

interface ApplicationDiComponent : DiComponent
