/*
 * Pushes the starred and custom beverages to every connected Wear OS node as one JSON message.
 * sendUpdateToWear starts ReadCustomBeveragesTask with this object as its listener. Its finish
 * callback adds the starred string from preferences and hands the serialized result to
 * sendMessage.
 */
package com.evmetec.util

import android.content.Context
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.model.WearableTransferObject
import com.evmetec.lib.util.Constants
import com.evmetec.task.ReadCustomBeveragesTask
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson

class WearableCommunicationUtil(private var context: Context) : ReadCustomBeveragesTask.ReadCustomBeveragesListener {

    fun sendMessage(path: String, text: String) {
        // Each connected node gets its own send; failures are only printed, with no retry.
        Wearable.getNodeClient(context).connectedNodes
            .addOnSuccessListener { nodes ->
                for (node in nodes) {
                    Wearable.getMessageClient(context)
                        .sendMessage(node.id, path, text.toByteArray())
                        .addOnSuccessListener {
                            //Message sent
                        }.addOnFailureListener {
                            it.printStackTrace()
                            //Could not send message
                        }
                }
            }.addOnFailureListener {
                it.printStackTrace()
                //Could not get a list of connected nodes
            }
    }

    fun sendUpdateToWear() {
        ReadCustomBeveragesTask(context, this).execute()
    }

    override fun onReadCustomBeveragesFinish(customBeverages: ArrayList<CustomBeverage>) {
        val transferObject = WearableTransferObject()
        // Read at send time, so the latest saved starred value goes out with the freshly read
        // custom list.
        transferObject.starBeverages = PreferencesUtil(context).starBeverages
        transferObject.customBeverages = customBeverages

        // The JSON text is sent as UTF-8 bytes under the all-beverages path.
        val data = Gson().toJson(transferObject)
        sendMessage(Constants.PATH_BEVERAGE_ALL, data)
    }

}
