// Stand-in for the VK Connect SDK's com.vk.auth.main.TermsLink (the maker's own SDK): one legal link shown at sign-up.
package com.vk.auth.main

data class TermsLink(val text: String, val url: String, val name: String = text)
