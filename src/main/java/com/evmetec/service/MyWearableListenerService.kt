/*
 * Handles messages from a paired wearable and dispatches them by message path. A usage message
 * records a usage and starts a stock read. onReadStockFinish then starts a stock update, and
 * onUpdateStockFinish broadcasts UPDATE_LIST. A capsule request is answered with the beverage's
 * capsule sizes, and the all-beverages path pushes a full update back to the wearable. Each
 * payload is decoded with the platform default charset.
 */
package com.evmetec.service

import android.content.Intent

import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.CapsuleSize
import com.evmetec.lib.util.Constants
import com.evmetec.task.InsertUsageTask
import com.evmetec.task.ReadStockTask
import com.evmetec.task.UpdateStockTask
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.WearableCommunicationUtil
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson

class MyWearableListenerService : WearableListenerService(), ReadStockTask.ReadStockListener, UpdateStockTask.UpdateStockListener {

    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)

        // Messages on any other path are ignored.
        when (messageEvent.path) {
            Constants.PATH_BEVERAGE_USAGE -> handleUsage(messageEvent.data)
            Constants.PATH_BEVERAGE_CAPSULE -> handleCapsule(messageEvent.data)
            Constants.PATH_BEVERAGE_ALL -> {
                WearableCommunicationUtil(this).sendUpdateToWear()
            }
        }
    }

    override fun onReadStockFinish(beverage: Beverage) {
        // Stock is decremented only when it is above zero, so this path never takes it negative.
        // At zero, no update runs and no UPDATE_LIST broadcast is sent.
        if (beverage.qtt > 0) {
            beverage.qtt--
            UpdateStockTask(this, this).execute(beverage)
        }
    }

    override fun onUpdateStockFinish(beverage: Beverage?) {
        sendBroadcast(Intent(Constants.UPDATE_LIST))
    }

    /**
     * A failure while building the Beverage or starting either task is printed, and the message is
     * dropped.
     */
    private fun handleUsage(data: ByteArray) {
        try {
            val beverage = Beverage(String(data))
            InsertUsageTask(this).execute(beverage)
            ReadStockTask(this, this).execute(beverage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleCapsule(data: ByteArray) {
        try {
            val preferencesUtil = PreferencesUtil(this)

            val beverageName = String(data)

            // Sizes start from whatever CapsuleSize(beverageName) sets. Each saved size replaces
            // its default only when it is above zero. For example, stored values 0 and 3 leave
            // capsule1 unchanged and set capsule2 to 3.
            val capsuleSize = CapsuleSize(beverageName)

            val capsule1 = preferencesUtil.getCapsule1Size(beverageName)
            val capsule2 = preferencesUtil.getCapsule2Size(beverageName)

            if (capsule1 > 0) {
                capsuleSize.capsule1 = capsule1
            }

            if (capsule2 > 0) {
                capsuleSize.capsule2 = capsule2
            }

            // The reply is sent back on the same path as the request, encoded as JSON.
            WearableCommunicationUtil(this).sendMessage(Constants.PATH_BEVERAGE_CAPSULE, Gson().toJson(capsuleSize))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
