/*
 * The display names of the voicemail transcription languages, by the language code the phone system uses.
 */
package com.belrozo.videobox.view.sip.transcription;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import us.zoom.videomeetings.R;

public class TranscriptionLanguages {

    /**
     * Builds a new HashMap on each call, so a caller may add or remove entries without changing
     * what later calls get.
     */
    @NonNull
    public static Map<String, Integer> getLanguageMap() {
        Map<String, Integer> map = new HashMap<>();
        // Values are string resource ids to resolve with getString; a code not among these seven,
        // such as "it", makes get return null.
        map.put("en", R.string.zm_language_english_88102);
        map.put("es", R.string.zm_language_spanish_88102);
        map.put("fr", R.string.zm_language_french_88102);
        map.put("de", R.string.zm_language_german_88102);
        map.put("pt", R.string.zm_language_portuguese_88102);
        map.put("ja", R.string.zm_language_japanese_88102);
        map.put("zh", R.string.zm_language_chinese_88102);
        return map;
    }
}
