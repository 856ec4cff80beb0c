/*
 * Lets the user choose the voicemail transcription language from the supported list, with one
 * radio button built per language at runtime. The current and supported languages are read from
 * PbxSettingsHelper when the view is created, and again whenever the data service reports a
 * change, which rebuilds the buttons. A pick updates selectedLanguage at once, but the save waits
 * 3000 ms on a main-thread message, and onStop runs any pending save immediately. The pick goes to
 * the caller through setTabletFragmentResult on tablets and as an activity result otherwise. The
 * service listener is added in onViewCreated and again in onStart, and removed in onStop.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.fragment.settings.ServiceProvider
import com.belrozo.videobox.sip.server.IDataServiceListenerUI
import com.belrozo.videobox.sip.server.PbxSettingsHelper
import com.belrozo.videobox.view.sip.transcription.TranscriptionLanguages
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.videomeetings.R

open class SettingVoicemailTranscriptionFragment : FragmentShowChecker(), View.OnClickListener {

    companion object {
        private const val TAG = "SettingVoicemailTranscriptionFragment"
        /**
         * This is the only message code the handler acts on. Removing messages by this code
         * cancels a pending save.
         */
        private const val LANGUAGE_MSG_WHAT = 99

        /**
         * The chosen language is returned under this key on both paths, the tablet result and the
         * activity result.
         */
        const val ARG_SELECTED_LANGUAGE = "arg_selected_language"

        @JvmStatic
        fun show(fragment: Fragment, requestCode: Int) {
            // Opens the screen in its own activity through SimpleActivity, with an empty argument
            // bundle and the caller's request code.
            SimpleActivity.show(
                fragment,
                SettingVoicemailTranscriptionFragment::class.java.name,
                Bundle(),
                requestCode,
                3,
                false,
                0
            )
        }
    }

    private var backButton: ImageButton? = null
    private var languageGroup: RadioGroup? = null
    private var languages: List<String>? = null
    /**
     * Stays null until loadLanguages runs. saveLanguage falls back to "en" while it is null.
     */
    private var selectedLanguage: String? = null

    /**
     * The handler is bound to the main looper, so the deferred saveLanguage always runs on the UI
     * thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == LANGUAGE_MSG_WHAT) {
                saveLanguage()
            }
        }
    }

    private val listener: IDataServiceListenerUI.SimpleDataServiceListener =
        object : IDataServiceListenerUI.SimpleDataServiceListener() {
            // The group is cleared before it is repopulated because populateLanguageButtons only
            // appends. Without clearing, each change notification would add a duplicate set of
            // buttons.
            override fun onVoicemailTranscriptionLanguagesChanged() {
                val pending = selectedLanguage.takeIf { handler.hasMessages(LANGUAGE_MSG_WHAT) }
                loadLanguages()
                pending?.let { selectedLanguage = it }
                languageGroup?.removeAllViews()
                populateLanguageButtons()
            }
        }

    override fun onClick(v: View?) {
        // close dialog
        when (v?.id) {
            R.id.btnBack -> {
                closeDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_voicemail_transcription,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        unsubscribeListener()
        subscribeListener()
    }

    override fun onStop() {
        super.onStop()
        unsubscribeListener()
        // A save that is still waiting runs at once when the screen stops, so a choice made less
        // than 3000 ms earlier is not lost. The message is removed first, so the save does not run
        // a second time later.
        if (handler.hasMessages(LANGUAGE_MSG_WHAT)) {
            handler.removeMessages(LANGUAGE_MSG_WHAT)
            saveLanguage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton = view.findViewById(R.id.btnBack)
        backButton?.setOnClickListener(this)

        languageGroup = view.findViewById(R.id.rgLanguages)
        // The languages must be loaded before the buttons are populated. The listener is
        // subscribed last, so a change notification always finds the radio group already filled.
        loadLanguages()
        populateLanguageButtons()
        subscribeListener()
    }

    private fun subscribeListener() {
        (ServiceProvider.getService(IDataServiceListenerUI.Companion) as IDataServiceListenerUI)
            .addListener(listener)
    }

    private fun loadLanguages() {
        selectedLanguage = PbxSettingsHelper.getVoicemailTranscriptionLanguage()
        // A null list from the helper becomes an empty list, which produces no buttons.
        languages = PbxSettingsHelper.getSupportedTranscriptionLanguages() ?: emptyList()
    }

    private fun populateLanguageButtons() {
        // When languageGroup is null, for example if rgLanguages is not in the layout, no buttons
        // are created.
        languages?.forEach { language ->
            languageGroup?.let { rg ->
                val radio = RadioButton(context, null, 0, R.style.ZmPhoneSettingRadioButtonItem).apply {
                    val separator = ContextCompat.getDrawable(context, R.drawable.zm_pbx_setting_menu_item_selector)
                    setCompoundDrawablesWithIntrinsicBounds(null, null, separator, null)
                    setTextAppearance(R.style.ZmSettingItemTitle)
                    setButtonDrawable(null)
                    layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The label is looked up from the language map. Codes that are missing from
                    // the map are shown with the English string resource.
                    text = getString(TranscriptionLanguages.getLanguageMap()[language] ?: R.string.zm_language_english_88102)
                    // Each button gets a unique generated id so the RadioGroup can tell its
                    // children apart when it tracks the checked one.
                    id = View.generateViewId()
                    // Example: with selectedLanguage "en" and languages ["en", "fr"], only the
                    // "en" button starts checked.
                    isChecked = (language == selectedLanguage)
                    setOnClickListener { selectLanguage(language) }
                }
                rg.addView(radio)
            }
        }
    }

    private fun closeDialog() {
        // In dialog mode only the fragment is dismissed. Otherwise the whole host activity is
        // finished.
        if (showsDialog) {
            dismiss()
        } else {
            activity?.finish()
        }
    }

    private fun unsubscribeListener() {
        (ServiceProvider.getService(IDataServiceListenerUI.Companion) as IDataServiceListenerUI)
            .removeListener(listener)
    }

    private fun saveLanguage() {
        // When nothing has been selected or loaded, "en" is stored.
        val lang = selectedLanguage ?: "en"
        PbxSettingsHelper.setVoicemailTranscriptionLanguage(lang)
    }

    private fun selectLanguage(language: String) {
        // Picking the language that is already selected does nothing: the save timer is not
        // restarted and no result is sent.
        if (language == selectedLanguage) return
        selectedLanguage = language
        // The choice is saved after a short delay, or when the screen stops
        handler.removeMessages(LANGUAGE_MSG_WHAT)
        // Example: the user picks "fr", then "de" 1000 ms later. The removal cancels the message
        // for "fr", so one save runs 3000 ms after the second tap and stores "de".
        handler.sendEmptyMessageDelayed(LANGUAGE_MSG_WHAT, 3000)
        // The tablet branch returns early, so on tablets the activity result is never set.
        if (ZmDeviceUtils.isTabletNew()) {
            setTabletFragmentResult(
                Bundle().apply {
                    putString(ARG_SELECTED_LANGUAGE, selectedLanguage)
                }
            )
            return
        }

        // The result is set as RESULT_OK with the language extra, but the activity is not
        // finished, so the user stays on the screen and can pick again.
        activity?.run {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(ARG_SELECTED_LANGUAGE, selectedLanguage)
            )
        }
    }
}
