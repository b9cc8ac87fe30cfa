// Stand-in for the verification SDK copy's missing custom-field answer (a name and its value).
package com.ixrevan.sns.core.data.model.remote

data class Metavalue(val name: String, val value: String)
