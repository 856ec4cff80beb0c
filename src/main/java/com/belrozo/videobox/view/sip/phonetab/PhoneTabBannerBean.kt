/*
 * Describes one phone-tab banner: its type, texts, actions and an optional listener, assembled
 * step by step through the nested Builder. pageCount and requestAxFocus stay mutable because the
 * banner view model rewrites them when it renumbers the queue.
 */
package com.belrozo.videobox.view.sip.phonetab

data class PhoneTabBannerBean(
    val type: PhoneTabBannerType,
    val content: String,
    val title: String? = null,
    val subContent: String? = null,
    val checkBoxText: String? = null,
    var pageCount: String? = null,
    val actions: List<ActionItem> = emptyList(),
    val listener: PhoneTabBannerListener? = null,
    var requestAxFocus: Boolean = false,
) {
    /**
     * Every setter returns the same builder for chaining, and unset fields keep the defaults
     * below. requestAxFocus cannot be set here, so built beans start with false.
     */
    class Builder {
        private var type: PhoneTabBannerType = PhoneTabBannerType.E911
        private var content: String = ""
        private var title: String? = null
        private var subContent: String? = null
        private var checkBoxText: String? = null
        private var pageCount: String? = null
        private val actions = ArrayList<ActionItem>()
        private var listener: PhoneTabBannerListener? = null

        fun setType(type: PhoneTabBannerType): Builder {
            this.type = type
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setPageCount(pageCount: String): Builder {
            this.pageCount = pageCount
            return this
        }

        fun setSubContent(subContent: String): Builder {
            this.subContent = subContent
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setCheckBoxText(text: String): Builder {
            this.checkBoxText = text
            return this
        }


        fun addAction(action: ActionItem): Builder {
            actions.add(action)
            return this
        }

        fun setListener(listener: PhoneTabBannerListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Passes the builder's own actions list to the bean, so actions added to this builder
         * after build also appear in the returned bean.
         */
        fun build(): PhoneTabBannerBean {
            return PhoneTabBannerBean(type, content, title, subContent, checkBoxText, pageCount, actions, listener)
        }
    }
}
