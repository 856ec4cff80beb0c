/*
 * Describes a chat menu entry's label, enabled state and click handling.
 */
package us.zoom.zmsg.model

import androidx.fragment.app.Fragment

interface ChatMenuItem {

    fun handleClick(fragment: Fragment)

    fun isEnabled(): Boolean

    fun isSelected(): Boolean = false

    fun getText(): String

}
