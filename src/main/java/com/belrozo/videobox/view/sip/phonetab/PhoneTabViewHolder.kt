/*
 * Holds direct references to every child view of one phone-tab list row so a RecyclerView adapter
 * can bind call, voicemail and contact data without repeated view lookups. The primary constructor
 * takes each view explicitly. The secondary one unpacks them from a generated PhoneTabItemBinding,
 * whose root becomes the recycled item view.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrozo.videobox.view.AvatarView

import us.zoom.videomeetings.databinding.PhoneTabItemBinding
import us.zoom.zmsg.view.PresenceStateView

/**
 * Every property is read-only, so a holder stays tied to the views it was created with while it is
 * recycled. ivPlayRecording, ivViewSummary and indicatorsPanel are typed only as View.
 */
class PhoneTabViewHolder(itemView: View,
                         val imgOutCall: ImageView,
                         val showDialog: ImageView,
                         val txtBuddyName: TextView,
                         val txtCallNo: TextView,
                         val txtDate: TextView,
                         val txtTime: TextView,
                         val checkSelectItem: CheckBox,
                         val txtSlaInfo: TextView,
                         val txtSpamInfo: TextView,
                         val txtZRA: TextView,
                         val txtTrashLeftDay: TextView,
                         val ivVideomail: ImageView,
                         val ivPlayRecording: View,
                         val ivViewSummary: View,
                         val txtEmergencyInfo: TextView,
                         val avatarView: AvatarView,
                         val imgPresence: PresenceStateView,
                         val ivBubble: ImageView,
                         val indicatorsPanel: View,
                         val tvVoicemailTopics: TextView,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Passes the binding's root as itemView, then the other views in the same order as the primary
     * constructor's parameters.
     */
    constructor(binding: PhoneTabItemBinding) : this(
        binding.root,
        binding.imgOutCall,
        binding.showDialog,
        binding.txtBuddyName,
        binding.txtCallNo,
        binding.txtDate,
        binding.txtTime,
        binding.checkSelectItem,
        binding.txtSlaInfo,
        binding.txtSpamInfo,
        binding.txtZRA,
        binding.txtTrashLeftDay,
        binding.ivVideomail,
        binding.ivPlayRecording,
        binding.ivViewSummary,
        binding.txtEmergencyInfo,
        binding.avatarView,
        binding.imgPresence,
        binding.ivBubble,
        binding.indicatorsPanel,
        binding.tvVoicemailTopics)
}
