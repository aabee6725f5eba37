package com.evmetec.helper

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent for ads through the User Messaging Platform.
 */
class ConsentAdsHelper(private val activity: Activity) {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Updates the consent information, then shows the consent form when one is required.
     */
    fun checkAdsConsent() {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formError?.let { Log.w(TAG, it.message) }
                }
            },
            { requestError -> Log.w(TAG, requestError.message) }
        )
    }

    companion object {
        private const val TAG = "ConsentAdsHelper"
    }
}
