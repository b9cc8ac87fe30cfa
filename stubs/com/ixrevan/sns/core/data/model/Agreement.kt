// Stand-in for the verification SDK copy's missing agreement the applicant accepts at the flow's start; no caller in this tree reads its members.
package com.ixrevan.sns.core.data.model

class Agreement
