/*
 * Declares the title, subtitle and action views that a contacts list item has to expose.
 */
package us.zoom.zimmsg.contacts

import android.view.View

interface ContactsItemViews {

    val titleView: View

    val subtitleView: View

    val actionView: View

}
