/*
 * Stands in for the PBX engine's user settings: the voicemail transcription language (the account's
 * choice, "en" until set) and the languages the service supports, which the engine reports with
 * setSupportedTranscriptionLanguages; a change of that list is told to IDataServiceListenerUI.
 */
package com.belrozo.videobox.sip.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PbxSettingsHelper {

    @NonNull
    private static String sTranscriptionLanguage = "en";
    /** Null until the engine reports the supported languages. */
    @Nullable
    private static List<String> sSupportedLanguages;

    @NonNull
    public static synchronized String getVoicemailTranscriptionLanguage() {
        return sTranscriptionLanguage;
    }

    public static synchronized void setVoicemailTranscriptionLanguage(@NonNull String language) {
        sTranscriptionLanguage = language;
    }

    @Nullable
    public static synchronized List<String> getSupportedTranscriptionLanguages() {
        return sSupportedLanguages == null ? null : new ArrayList<>(sSupportedLanguages);
    }

    /** The engine's report of the supported languages. */
    public static void setSupportedTranscriptionLanguages(@Nullable List<String> languages) {
        synchronized (PbxSettingsHelper.class) {
            sSupportedLanguages = languages == null ? null : new ArrayList<>(languages);
        }
        IDataServiceListenerUI.Companion.getInstance().onVoicemailTranscriptionLanguagesChanged();
    }
}
