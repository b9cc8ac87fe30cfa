/*
 * Marker interface: a CustomComponent subtype that adds no members of its own.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.subcomponent.CustomComponent

interface FilterComponent : CustomComponent
