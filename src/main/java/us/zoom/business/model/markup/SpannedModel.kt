package us.zoom.business.model.markup

/**
 * Pairs a Long of dirty bits with a map from Long keys to SingleSpannedBean spans, exposed through
 * getters.
 */
data class SpannedModel(
    private val dirty: Long,
    private val spannedStringCollection: Map<Long, SingleSpannedBean>
) {

    fun getDirtyBits(): Long = dirty

    fun getSpannedStringCollection(): Map<Long, SingleSpannedBean> = spannedStringCollection

}
