/*
 * Holds recording limits and error details as plain values that default to zero, empty or false,
 * so a default instance does not allow recording a new clip.
 */
package us.zoom.zclips.ui

data class ZClipsRecordingLimitation(
    val returnCode: Int = 0,
    val status: Int = 0,
    val maxDuration: Int = 0,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val canRecordNewClip: Boolean = false,
    val isWebAllowUpgrade: Boolean = false,
) {
    /**
     * Prints every field, with errorMessage unquoted.
     */
    override fun toString(): String {
        return "ZClipsRecordingLimitation(" +
                "returnCode=$returnCode, " +
                "status=$status, " +
                "maxDuration=$maxDuration, " +
                "errorCode=$errorCode, " +
                "errorMessage=$errorMessage, " +
                "canRecordNewClip=$canRecordNewClip, " +
                "isWebAllowUpgrade=$isWebAllowUpgrade" +
                ")"
    }
}
