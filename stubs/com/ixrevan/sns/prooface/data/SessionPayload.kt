// Stand-in for the verification SDK copy's missing liveness-session payload of a request; no caller in this tree reads its members.
package com.ixrevan.sns.prooface.data

class SessionPayload
