/*
 * An event with no data, sent when the all-categories navigation row is tapped.
 */
package com.selmetec.youla.adapters.delegates.all_categories

import com.selmetec.youla.adapters.UIEvent

class AllCategoriesNavClick : UIEvent
