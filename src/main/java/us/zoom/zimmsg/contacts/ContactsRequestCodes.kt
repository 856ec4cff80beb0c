/*
 * Defines three consecutive Int request codes, 1000 through 1002, for the contacts screens.
 */
package us.zoom.zimmsg.contacts

object ContactsRequestCodes {
    const val REQUEST_FIRST = 1000

    const val REQUEST_SECOND = 1001

    const val REQUEST_THIRD = 1002
}
