/*
 * Declares an empty marker interface, so implementing classes carry only the type.
 */
package com.selmetec.youla.activities

interface ClearBundleActivity
