package us.zoom.zmsg.model

/**
 * Wraps a target language with a mutable selected flag that starts false; data-class equality also
 * compares the current selection.
 */
data class TranslationDataItem(private val targetLanguage: String, private var selected: Boolean = false) {
    fun getTargetLanguage(): String {
        return targetLanguage
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun getSelected(): Boolean {
        return selected
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun getLanguage(): String {
        return targetLanguage
    }
}
