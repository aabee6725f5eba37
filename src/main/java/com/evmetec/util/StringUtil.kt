/*
 * Strips combining accents and lowercases text, so "Café" becomes "cafe".
 */
package com.evmetec.util

import java.text.Normalizer
import java.util.Locale

object StringUtil {

    private val REGEX_UNACCENT = Regex("\\p{InCombiningDiacriticalMarks}+")

    fun normalize(str: String): String {
        return REGEX_UNACCENT.replace(Normalizer.normalize(str, Normalizer.Form.NFD), "").lowercase(Locale.ROOT)
    }
}
