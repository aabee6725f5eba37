/*
 * Handles messages from connected wearable nodes according to their path. A count message records
 * one use of the named beverage, lowers its stock by one and broadcasts UPDATE_LIST so listeners
 * can refresh. A star message replies to every connected node with the beverage name stored in the
 * star_beverage preference, sent from a background thread.
 */
package com.evmetec.service;

import static com.evmetec.lib.util.CommunicationUtil.PATH_BEVERAGE_COUNT;
import static com.evmetec.lib.util.CommunicationUtil.PATH_BEVERAGE_STAR;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.evmetec.dao.ServiceDao;
import com.evmetec.entity.BeverageStorage;
import com.evmetec.model.BeverageUsage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.Date;

public class WearableService extends WearableListenerService {

	public static final String UPDATE_LIST = "UPDATE_LIST";
	
	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		super.onMessageReceived(messageEvent);
		if (messageEvent.getPath().equals(PATH_BEVERAGE_COUNT)) {
			try {
				// The payload is the beverage name as UTF-8 bytes, and that same name keys both
				// the usage record and the stock lookup.
				String beverage = new String(messageEvent.getData(), "UTF-8");
				
				BeverageUsage bu = new BeverageUsage(beverage, new Date());
				ServiceDao.insertUsage(getApplicationContext(), bu);
				BeverageStorage bs = ServiceDao.readStorageByName(getApplicationContext(), beverage);
				// Usage is recorded even when no stock entry matches, but only a matching entry is
				// decremented and triggers the broadcast.
				if (bs!=null){
					bs.addQtt(-1);
					
					// When stock reaches zero or below (for example, 1 dropping to 0), the entry
					// is deleted if the stock_remove preference is true or unset; otherwise it is
					// clamped to 0 and saved.
					if(bs.getQtt() <=0){
						if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("stock_remove", true))
							ServiceDao.deleteStorage(getApplicationContext(), bs);
						else{
							bs.setQtt(0);
							ServiceDao.updateStorage(getApplicationContext(), bs);
						}
					}else{
						ServiceDao.updateStorage(getApplicationContext(), bs);
					}
					sendBroadcast(new Intent(UPDATE_LIST));
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
		if(messageEvent.getPath().equals(PATH_BEVERAGE_STAR)){
			String starBeverage = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("star_beverage", "");
			sendMessage(PATH_BEVERAGE_STAR, starBeverage);
		}
	}
	
	private void sendMessage(final String path,final String text) {
		// A new client is built for each reply and is connected, used and disconnected on its own
		// thread, because await() blocks.
		final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        new Thread( new Runnable() {
            @Override
            public void run() {
            	mGoogleApiClient.connect();
                NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
                for (Node node : nodes.getNodes()) {
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, text.getBytes()).await();
                }
                mGoogleApiClient.disconnect();
            }
        }).start();
	}
	
}
