/*
 * Declares a marker interface with no members that activities can implement.
 */
package com.selmetec.youla.activities

interface TranslucentActivity
