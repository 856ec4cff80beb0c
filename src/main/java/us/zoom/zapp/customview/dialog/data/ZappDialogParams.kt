/*
 * What a Zapp dialog shows, handed to the dialog fragment in its arguments: title, message and
 * the two button texts, each as a literal or a string resource (the literal wins), whether a
 * button tap also closes the dialog, and whether a touch outside cancels it. A null leaves the
 * dialog's default.
 */
package us.zoom.zapp.customview.dialog.data

import android.os.Parcel
import android.os.Parcelable

data class ZappDialogParams(
    val title: String? = null,
    val titleRes: Int? = null,
    val message: String? = null,
    val messageRes: Int? = null,
    val first: String? = null,
    val firstRes: Int? = null,
    val second: String? = null,
    val secondRes: Int? = null,
    val dismissOnFirst: Boolean? = null,
    val dismissOnSecond: Boolean? = null,
    val cancelOnTouchOutside: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeValue(titleRes)
        dest.writeString(message)
        dest.writeValue(messageRes)
        dest.writeString(first)
        dest.writeValue(firstRes)
        dest.writeString(second)
        dest.writeValue(secondRes)
        dest.writeValue(dismissOnFirst)
        dest.writeValue(dismissOnSecond)
        dest.writeValue(cancelOnTouchOutside)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZappDialogParams> {
            override fun createFromParcel(source: Parcel): ZappDialogParams {
                val loader = ZappDialogParams::class.java.classLoader
                return ZappDialogParams(
                    source.readString(), source.readValue(loader) as Int?,
                    source.readString(), source.readValue(loader) as Int?,
                    source.readString(), source.readValue(loader) as Int?,
                    source.readString(), source.readValue(loader) as Int?,
                    source.readValue(loader) as Boolean?, source.readValue(loader) as Boolean?,
                    source.readValue(loader) as Boolean?,
                )
            }

            override fun newArray(size: Int): Array<ZappDialogParams?> = arrayOfNulls(size)
        }
    }
}
