/*
 * Wraps the app's default SharedPreferences with typed getters and setters for guide, beep,
 * vibration, stock-alarm, starred-beverage and per-beverage capsule settings. Every write goes
 * through apply(), which updates memory at once and writes to disk asynchronously. Missing keys
 * fall back to fixed defaults, mostly true for the boolean flags.
 */
package com.evmetec.util

import android.content.Context
import android.text.TextUtils
import androidx.preference.PreferenceManager
import java.util.Date

class PreferencesUtil(context: Context) {

    /**
     * Default preferences are one file per app, so every PreferencesUtil instance, such as those
     * in AdsUtil and TimerUtil, reads and writes the same values.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun showGuide() = preferences.getBoolean(SHOW_GUIDE, true)

    fun setShowGuide(show: Boolean) {
        preferences.edit().putBoolean(SHOW_GUIDE, show).apply()
    }

    /**
     * Kept as one string that this class does not parse; a missing key reads as empty text, never
     * null.
     */
    var starBeverages: String
        get() = preferences.getString(STAR_BEVERAGE, "") ?: ""
        set(content) {
            preferences.edit().putString(STAR_BEVERAGE, content).apply()
        }

    fun setLastInterstitial() {
        preferences.edit().putLong(LAST_INTERSTITIAL, Date().time).apply()
    }

    /**
     * A stored 0 or a missing key means no interstitial yet. In that case the current time is
     * saved and returned, so the interval is counted from the first call rather than from the
     * epoch.
     */
    fun getLastInterstitial(): Long {
        val lastInterstitial = preferences.getLong(LAST_INTERSTITIAL, 0L)
        if (lastInterstitial == 0L) {
            setLastInterstitial()
            return Date().time
        }

        return lastInterstitial
    }

    fun verifyVolume() = preferences.getBoolean(VERIFY_VOLUME, true)

    fun isBipEnabled() = preferences.getBoolean(BIP_ON, true)

    fun isVibrationEnabled() = preferences.getBoolean(VIBRATE_ON, true)

    fun setBip(bip: Boolean) {
        preferences.edit().putBoolean(BIP_ON, bip).apply()
    }

    fun setVibration(vibration: Boolean) {
        preferences.edit().putBoolean(VIBRATE_ON, vibration).apply()
    }

    fun removeFromStock() = preferences.getBoolean(STOCK_REMOVE, true)

    val isStockAlarmEnabled get() = preferences.getBoolean(STOCK_ALARM, false)

    /**
     * Stored as text. A missing key, "" or non-numeric text such as "abc" all yield 3 through the
     * default and parseSafeInt.
     */
    val stockAlarmQtt: Int
        get() {
            val text = preferences.getString(STOCK_ALARM_QTT, "3")
            return parseSafeInt(text!!)
        }

    /**
     * Keys derive from the beverage name, e.g. "Latte" gives "Latte_cap1" and "Latte_cap2". Each
     * key is written by its own apply() call.
     */
    fun saveCapsulesSize(beverageName: String, capsule1: Int, capsule2: Int) {
        preferences.edit().putInt(String.format("%s_cap1", beverageName), capsule1).apply()
        preferences.edit().putInt(String.format("%s_cap2", beverageName), capsule2).apply()
    }

    fun removeCapsulesSize(beverageName: String) {
        preferences.edit().remove(String.format("%s_cap1", beverageName)).apply()
        preferences.edit().remove(String.format("%s_cap2", beverageName)).apply()
    }

    /**
     * Returns 0 when no size was saved for that beverage name.
     */
    fun getCapsule1Size(beverageName: String) = preferences.getInt(String.format("%s_cap1", beverageName), 0)

    fun getCapsule2Size(beverageName: String) = preferences.getInt(String.format("%s_cap2", beverageName), 0)

    fun showStarInfo() = preferences.getBoolean(STAR_INFO, true)

    fun setShowStarInfo(show: Boolean) {
        preferences.edit().putBoolean(STAR_INFO, show).apply()
    }

    /**
     * Any parse failure, including overflow past Int range or a decimal like "2.5", returns the
     * default instead of throwing.
     */
    private fun parseSafeInt(value: String, defaultValue: Int = 3): Int {
        if (TextUtils.isEmpty(value)) {
            return defaultValue
        }

        val number: Int

        try {
            number = Integer.parseInt(value)
        } catch (e: Exception) {
            return defaultValue
        }
        return number
    }

    companion object {
        private const val SHOW_GUIDE = "showguide4"
        private const val BIP_ON = "bip_on"
        private const val STOCK_REMOVE = "stock_remove"
        private const val STOCK_ALARM = "stock_alarm"
        private const val STOCK_ALARM_QTT = "stock_alarm_qtt"
        private const val VIBRATE_ON = "vibrate_on"
        private const val VERIFY_VOLUME = "verify_volume"
        private const val STAR_BEVERAGE = "star_beverage"
        private const val LAST_INTERSTITIAL = "last_interstitial"
        private const val STAR_INFO = "star_info"
    }
}
