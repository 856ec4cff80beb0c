/*
 * Pairs a file name with an integer validation type, both mutable through setters, and gives the
 * pair value equality.
 */
package us.zoom.zmsg.model

import java.util.Objects

class FileValidationInfo(fileValidationType: Int, fileName: String?) {
    private var validationType: Int
    private var fileName: String?

    fun setValidationType(validationType: Int) {
        this.validationType = validationType
    }

    fun getValidationType(): Int {
        return validationType
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that: FileValidationInfo = o as FileValidationInfo
        // Two instances are equal only when both the type and the name match, and two null names
        // count as equal. hashCode() hashes the same two fields, so equal objects hash alike.
        return validationType == that.validationType && fileName == that.fileName
    }

    override fun hashCode(): Int {
        return Objects.hash(*arrayOf<Any?>(validationType, fileName))
    }

    fun getFileName(): String? {
        return fileName
    }

    fun setFileName(fileName: String?) {
        this.fileName = fileName
    }

    init {
        this.validationType = fileValidationType
        this.fileName = fileName
    }
}
