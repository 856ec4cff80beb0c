/*
 * Keeps a queue of phone-tab banners and exposes the one on screen, plus a visibility flag,
 * through LiveData. Queued banners are held back briefly on the main looper, sorted by type,
 * numbered as "i/n" and then shown one at a time. Calls must come from the main thread, because
 * LiveData values are assigned directly.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhoneTabBannerViewModel : ViewModel() {
    companion object {
        private const val TAG = "PhoneTabBannerViewModel"
        private const val MSG_SHOW_NEXT = 999
    }

    /**
     * A pending show-next message sorts the queue, refreshes the page numbers and then moves the
     * first banner on screen.
     */
    private val bannerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SHOW_NEXT) {
                if (bannerQueue.size > 1) {
                    // let's order the banners
                    bannerQueue.sortWith(BannerTypeComparator())
                }
                renumberBanners()
                if (!hasCurrentBanner()) {
                    showNextBanner()
                }
            }
        }
    }
    private val bannerQueue = ArrayList<PhoneTabBannerBean>()

    private val _currentBannerData = MutableLiveData<PhoneTabBannerBean?>()
    val currentBannerLiveData: LiveData<PhoneTabBannerBean?> = _currentBannerData

    private val _bannerVisibleData = MutableLiveData<Boolean>()
    val bannerVisibleLiveData: LiveData<Boolean> = _bannerVisibleData

    fun hasCurrentBanner(): Boolean {
        return _currentBannerData.value != null
    }

    /**
     * When the queue is empty, only the visibility flag is cleared; the current bean is left as it
     * is.
     */
    private fun showNextBanner() {
        if (bannerQueue.isEmpty()) {
            _bannerVisibleData.value = false
            return
        }
        val bannerBean = bannerQueue.removeAt(0)
        showBanner(bannerBean)
    }

    private fun showBanner(bean: PhoneTabBannerBean) {
        _currentBannerData.value = bean
        _bannerVisibleData.value = true
        bean.listener?.onShow()
    }

    fun enqueueBanner(bannerBean: PhoneTabBannerBean?) {
        this.enqueueOrShowBanner(bannerBean, false)
    }

    /**
     * Ignores null beans and any type that is already queued or currently shown, so the same type
     * is not added twice.
     */
    fun enqueueOrShowBanner(bannerBean: PhoneTabBannerBean?, showNow: Boolean = false) {
        if (bannerBean == null) {
            return
        }
        for (bean in bannerQueue) {
            if (bean.type == bannerBean.type) {
                // 队列内已经存在了相同的Banner，不再添加
                return
            }
        }
        if (bannerBean.type == _currentBannerData.value?.type) {
            // current banner 是相同的，不处理
            return
        }
        // The displaced current banner goes back to the queue front, so it returns as soon as the
        // new one is dismissed.
        if (showNow) {
            if (hasCurrentBanner()) {
                _currentBannerData.value?.let {
                    bannerQueue.add(0, it)
                }
            }
            showBanner(bannerBean)
        } else {
            bannerQueue.add(bannerBean)
            if (hasCurrentBanner()) {
                // 存在显示中的banner，更新下序号和总数
                renumberBanners()
            } else {
                // Replacing any pending message collapses a burst of enqueues into one sorted show
                // about a second after the last call.
                bannerHandler.removeMessages(MSG_SHOW_NEXT)
                bannerHandler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 1000)
            }
        }
    }

    fun dismissCurrentBanner() {
        if (bannerQueue.isNotEmpty()) {
            showNextBanner()
        } else {
            _currentBannerData.value = null
            _bannerVisibleData.value = false
        }
    }

    /**
     * If the current banner has this type, it is dismissed and the queue is left untouched;
     * otherwise matching queued banners are dropped.
     */
    fun removeBannersOfType(type: PhoneTabBannerType) {
        if (_currentBannerData.value?.type == type) {
            dismissCurrentBanner()
            return
        }
        val iterator = bannerQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.type == type) {
                iterator.remove()
            }
        }
    }

    /**
     * Counts the current banner plus the queue, and changes nothing below two. The current banner
     * keeps its own index, or 1 if it has none, and the total runs on from that index. Example:
     * current "1/2" with two queued banners
     * gives count 3, so current becomes "1/3" and the queue "2/3", "3/3". Reassigning the current
     * banner re-notifies observers, and queued banners are flagged to request accessibility focus.
     */
    private fun renumberBanners() {
        var index = 0
        var count = bannerQueue.size + if (hasCurrentBanner()) 1 else 0
        if (count < 2) {
            return
        }
        if (hasCurrentBanner()) {
            val current = _currentBannerData.value!!
            val pageIndex = current.pageCount?.split('/')?.get(0)?.toInt() ?: 1
            index = pageIndex
            count = pageIndex + bannerQueue.size
            current.pageCount = "$pageIndex/$count"
            _currentBannerData.value = current
        }
        for (bean in bannerQueue) {
            index += 1
            bean.pageCount = "$index/$count"
            bean.requestAxFocus = true
        }
    }

    fun hasBannerOfType(type: PhoneTabBannerType): Boolean {
        if (type == _currentBannerData.value?.type) {
            return true
        }
        for (bean in bannerQueue) {
            if (type == bean.type) {
                return true
            }
        }
        return false
    }
}
