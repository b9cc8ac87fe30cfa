// Stand-in for the VK UI kit's com.vk.core.view.components.spinner.VkScreenSpinner (the maker's own SDK): only its background modes, which Spinner maps to colours and elevation.
package com.vk.core.view.components.spinner

class VkScreenSpinner {
    enum class SpinnerMode { Shadow, Overlay }
}
