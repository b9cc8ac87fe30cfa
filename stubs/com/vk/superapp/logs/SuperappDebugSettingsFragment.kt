// Stand-in for the maker's SuperApp SDK debug settings screen (com.vk.superapp.logs.SuperappDebugSettingsFragment), from the two log activities:
// no debug settings are offered in this build; the screen is empty.
package com.vk.superapp.logs

import androidx.fragment.app.Fragment

class SuperappDebugSettingsFragment : Fragment()
