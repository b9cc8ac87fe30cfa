/*
 * Declares an empty interface extending CustomComponent, with no members of its own.
 */
package com.selmetec.youla.di.component.feed

import com.selmetec.youla.di.subcomponent.CustomComponent

interface CategoryTabComponent : CustomComponent {

}
