/*
 * The kinds of phone-tab banner. The declaration order is the display priority: the banner queue
 * is sorted by it, so an emergency-address (E911) banner comes before the location banners that
 * SipLocationManager's service and permission checks lead to.
 */
package com.belrozo.videobox.view.sip.phonetab

enum class PhoneTabBannerType {
    E911,
    LOCATION_SERVICE,
    LOCATION_PERMISSION,
}
