// Stand-in for the VK Connect SDK's com.vk.auth.main.TermsLink (the maker's own SDK): one legal link shown at sign-up, with its name in the two grammatical cases the terms text uses.
package com.vk.auth.main

data class TermsLink(
    val url: String,
    val nominativeCaseName: String,
    val accusativeCaseName: String = nominativeCaseName
)
