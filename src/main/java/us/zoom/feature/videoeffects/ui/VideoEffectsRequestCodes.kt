/*
 * Hands out fixed activity result request codes one to five, each through its own getter.
 */
package us.zoom.feature.videoeffects.ui

/**
 * Holds the request codes for activity results.
 *
 * Use getRequestCode{One~Five} to retrieve them.
 */
object ZmVideoEffectsRequestCodes {

    private const val TAG = "ZmVideoEffectsRequestCodes"

    // Request code that are available to use directly
    private const val requestCodeOne = 1
    private const val requestCodeTwo = 2
    private const val requestCodeThree = 3
    private const val requestCodeFour = 4
    private const val requestCodeFive = 5

    /**
     * Starts just past the five fixed codes, so a code taken from here would not clash with them.
     */
    private var nextRequestCode = 6

    /**
     * Each getter returns its constant, so repeated calls give the same code; for example,
     * getRequestCodeThree() always gives 3.
     */
    fun getRequestCodeOne(): Int = requestCodeOne
    fun getRequestCodeTwo(): Int = requestCodeTwo
    fun getRequestCodeThree(): Int = requestCodeThree
    fun getRequestCodeFour(): Int = requestCodeFour
    fun getRequestCodeFive(): Int = requestCodeFive
}
