/*
 * Holds a group's persistent meeting details as immutable, mostly nullable values that are set
 * once at construction. Each field has two getters, one with a Value or Flag suffix and one
 * without, and both return the same field. Because this is a data class, two instances are equal
 * only when all eleven fields match.
 */
package us.zoom.zmsg.model

data class GroupPersistentMeetingInfo(
    private val meetingNum: Long?,
    private val isRecurring: Boolean,
    private val isIncludeDetail: Boolean,
    private val topic: String?,
    private val meetingPCode: String?,
    private val isNoFixedTime: Boolean,
    private val startTime: Long?,
    private val endTime: Long?,
    private val hostId: String?,
    private val status: Int?,
    private val parentId: String?
) {
    /**
     * Same result as getMeetingNumber(); null when no meeting number was supplied.
     */
    fun getMeetingNum(): Long? = meetingNum

    fun getStatusValue(): Int? = status

    fun getParentIdValue(): String? = parentId

    fun isRecurringValue(): Boolean = isRecurring

    fun isIncludeDetailFlag(): Boolean = isIncludeDetail

    fun getTopicValue(): String? = topic

    fun getMeetingPCodeValue(): String? = meetingPCode

    fun isNoFixedTimeFlag(): Boolean = isNoFixedTime

    fun getStartTimeValue(): Long? = startTime

    fun getEndTimeValue(): Long? = endTime

    fun getHostIdValue(): String? = hostId

    fun getEndTime(): Long? = endTime

    fun getHostId(): String? = hostId

    fun getMeetingNumber(): Long? = meetingNum

    fun getMeetingPCode(): String? = meetingPCode

    fun getParentId(): String? = parentId

    fun getStartTime(): Long? = startTime

    fun getStatus(): Int? = status

    fun getTopic(): String? = topic

    fun isIncludeDetail(): Boolean = isIncludeDetail

    fun isNoFixedTime(): Boolean = isNoFixedTime

    fun isRecurring(): Boolean = isRecurring
}
