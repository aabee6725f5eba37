/*
 * Shows banner and interstitial ads unless the paid resource flag is set, and spaces interstitials
 * by a stored timestamp. checkInterstitialAd shows a cached interstitial once enough whole hours
 * have passed since the last one. Otherwise it starts a load that a later call can show. The load
 * callback caches the ad and attaches a content callback that clears it after it is shown,
 * dismissed or fails to show, so each loaded ad is shown at most once.
 */
package com.evmetec.util

import android.app.Activity
import android.view.View
import com.evmetec.activity.R
import com.evmetec.lib.util.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date
import java.util.concurrent.TimeUnit

class AdsUtil(var activity: Activity) {

    private val preferences = PreferencesUtil(activity)
    private var interstitialAd: InterstitialAd? = null

    fun setAdBanner(adView: AdView) {
        // Paid builds hide the banner entirely and skip the request.
        if (activity.resources.getBoolean(R.bool.paid)) {
            adView.visibility = View.GONE
            return
        }

        adView.loadAd(adRequest)
    }

    fun checkInterstitialAd() {
        if (activity.resources.getBoolean(R.bool.paid)) {
            return
        }

        val currentDate = Date().time
        val timeDifference = currentDate - preferences.getLastInterstitial()
        // toHours truncates, so 2 h 59 min counts as 2 hours; the first ever call sees about zero
        // because getLastInterstitial seeds the timestamp with the current time.
        val hoursSinceLastInterstitial = TimeUnit.MILLISECONDS.toHours(timeDifference)
        if (hoursSinceLastInterstitial > Constants.INTERSTITIAL_INTERVAL) {
            if (interstitialAd != null) {
                interstitialAd?.show(activity)
            } else {
                // No ad is cached yet, so this only starts a load. The ad appears on a later call
                // that passes the same time check.
                loadInterstitialAd(activity)
            }
        }
    }

    private fun loadInterstitialAd(activity: Activity) {
        val adEventsCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // The interval restarts when the ad appears, not when it is dismissed.
                preferences.setLastInterstitial()
                interstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
            }
        }

        InterstitialAd.load(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Assigned only on success; a failed load leaves the field null, so the next
                    // qualifying check loads again.
                    this@AdsUtil.interstitialAd = interstitialAd
                    this@AdsUtil.interstitialAd?.fullScreenContentCallback = adEventsCallback
                }
            })
    }

    /**
     * A fresh request is built on each access.
     */
    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()
}
