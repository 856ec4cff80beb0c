package us.zoom.business.model.markup

/**
 * Immutable span holding a start position, an end position and an optional reservation object,
 * with data-class equality over all three.
 */
data class SingleSpannedBean(
    private val startPos: Int,
    private val endPos: Int,
    private val reservation: Any?
) {
    fun getStartPos() = startPos
    fun getEndPos() = endPos

    /**
     * Marked ReservationObject
     */
    fun getReservationObject() = reservation

}
