/*
 * Sets up process-wide services once when the application starts: first the database helper, then
 * the Mobile Ads SDK with a fixed list of test device IDs.
 */
package com.evmetec

import android.app.Application
import com.evmetec.dao.SQLiteHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class MyApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        // Only the side effect of getInstance is wanted here, because the returned helper is not
        // kept.
        SQLiteHelper.getInstance(this)
        MobileAds.initialize(this)
        // The SDK treats ad requests from the listed devices as test requests.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
                    "8E9E8909F2D8A4FB23CEEFDCFB6FCBE6",
                    "7F76EE3C770DEB72ED292DC5F71C03B2",
                    "94B0C202F2DF79024F46FB64C97205DD",
                    "4BAA42A049914FF16AAAE73257BF0AC3",
                    "E80798F563444BFE40620A17719502AF"
                )
            ).build()
        )
    }
}
