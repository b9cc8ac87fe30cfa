/*
 * Gives a function taking three Strings and returning a String its own interface type.
 */
package com.selmetec.youla.p2p.delegate

interface TripleStringFunction : Function3<String, String, String, String>
