/*
 * Orders banners solely by the natural ordering of their type values.
 */
package com.belrozo.videobox.view.sip.phonetab

class BannerTypeComparator : Comparator<PhoneTabBannerBean> {
    override fun compare(o1: PhoneTabBannerBean, o2: PhoneTabBannerBean): Int {
        return compareValues(o1.type, o2.type)
    }
}
