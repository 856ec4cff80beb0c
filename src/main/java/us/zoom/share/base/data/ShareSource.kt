/*
 * Models a share source as one of two sealed cases, each identified by a conference instance type
 * and a share source id. The create factory asks the share session held by
 * ShareComponent.shareModule whether the pair is valid, then builds MyShareSource if it is and
 * NormalShareSource if not, so isValid reflects that choice. Derived ids are not stored: every
 * getter reads the module again, so results follow the session and controller at the time of
 * access.
 */
package us.zoom.share.base.data

import java.util.Objects
import us.zoom.share.base.ShareComponent
import us.zoom.share.base.ShareDefaults

sealed class ShareSource {

    /**
     * Keeps both values exactly as given; only the meeting-side id is looked up, through the share
     * session.
     */
    class NormalShareSource(override val confInstanceType: Int, override val shareSourceId: Long) : ShareSource() {

        override val meetingShareSourceId: Long
            get() = ShareComponent.shareModule.shareSession.getMeetingShareSourceId(confInstanceType, shareSourceId)

        override val isValid: Boolean
            get() = false

        /**
         * Equal only to another NormalShareSource with the same instance type and the same source
         * id.
         */
        override fun equals(other: Any?): Boolean {
            if (other != null && other is NormalShareSource) {
                return this.confInstanceType == other.confInstanceType
                        && this.shareSourceId == other.shareSourceId
            }
            return false
        }

        override fun hashCode(): Int {
            return Objects.hash(isValid, confInstanceType, shareSourceId)
        }

        override fun toString(): String {
            return "[NormalShareSource] instance state:$confInstanceType, share source id:$shareSourceId"
        }
    }

    /**
     * With no pair, both the instance type and the source id come from defaults. With a pair such
     * as 2 to 7L, they are 2 and 7, and only the meeting id is looked up.
     */
    class MyShareSource(
        // this can be nullable
        private val shareSourceInfo: Pair<Int, Long>? = null
    ) : ShareSource() {

        override val confInstanceType: Int
            get() = shareSourceInfo?.first ?: ShareDefaults.defaultConfInstanceType()

        /**
         * Unlike NormalShareSource, this lookup goes through the share controller and passes only
         * the instance type.
         */
        override val meetingShareSourceId: Long
            get() = ShareComponent.shareModule.shareController.getMeetingShareSourceId(confInstanceType)

        /**
         * The default id is keyed on confInstanceType, which may itself be a default, so a null
         * pair takes both values from defaults.
         */
        override val shareSourceId: Long
            get() = shareSourceInfo?.second ?: ShareComponent.shareModule.shareSession.getDefaultShareSourceId(confInstanceType)


        override val isValid: Boolean = true

        /**
         * Compares only instance types, so two sources with the same type but different source ids
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other != null && other is MyShareSource) {
                return this.confInstanceType == other.confInstanceType
            }
            return false
        }

        override fun hashCode(): Int {
            return Objects.hash(isValid, confInstanceType)
        }

        override fun toString(): String {
            return "[MyShareSource] instance state:$confInstanceType"
        }
    }

    abstract val meetingShareSourceId: Long

    abstract val shareSourceId: Long

    abstract val confInstanceType: Int

    abstract val isValid: Boolean

    /**
     * Anything that is not a MyShareSource maps to NormalShareSourceType, so
     * UnknownShareSourceType is never returned here.
     */
    val kind: ShareSourceType
        get() = if (this is MyShareSource) ShareSourceType.MyShareSourceType else ShareSourceType.NormalShareSourceType

    companion object {

        fun create(confInstanceType: Int, shareSourceId: Long): ShareSource {
            return if (ShareComponent.shareModule.shareSession.isShareSourceValid(confInstanceType, shareSourceId)) {
                MyShareSource(confInstanceType to shareSourceId)
            } else {
                NormalShareSource(confInstanceType, shareSourceId)
            }
        }
    }
}
