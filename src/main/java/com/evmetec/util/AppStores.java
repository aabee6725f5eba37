/*
 * Maps the selected app store to the market link for the paid or free edition of the app. The
 * constructor fixes the store name to Google Play, and each getter compares that name against the
 * three store labels. It returns the link for the matching store, or an empty string if no label
 * matches.
 */
package com.evmetec.util;

public class AppStores {
	
	final String GOOGLE_PLAY = "Google Play";
	final String AMAZON = "Amazon Appstore";
	final String SAMSUNG = "Samsung Apps";
	
	static final String PAID_GOOGLE_PLAY_LINK = "market://details?id=com.evmetec.activity";
	static final String PAID_AMAZON_LINK = "amzn://apps/android?p=com.evmetec.activity";
	static final String PAID_SAMSUNG_LINK = "samsungapps://ProductDetail/com.evmetec.activity";
	static final String FREE_GOOGLE_PLAY_LINK = "market://details?id=com.dolcegustofree.activity";
	static final String FREE_AMAZON_LINK = "amzn://apps/android?p=com.dolcegustofree.activity";
	static final String FREE_SAMSUNG_LINK = "samsungapps://ProductDetail/com.dolcegustofree.activity";
	
	private String STORE_NAME;
	
	public AppStores(){
		
		STORE_NAME = GOOGLE_PLAY;
	}
	
	public String getStoreName(){
		return STORE_NAME;
	}
	
	/**
	 * Passing true picks the paid link and false picks the free one; a null argument throws when
	 * it is unboxed in the if.
	 */
	public String getStoreLink(Boolean fullVersion){
		String link = "";
		if(STORE_NAME.equals(GOOGLE_PLAY)){
			if(fullVersion)
				link = PAID_GOOGLE_PLAY_LINK;
			else 
				link = FREE_GOOGLE_PLAY_LINK;
		}
		if(STORE_NAME.equals(AMAZON)){
			if(fullVersion)
				link = PAID_AMAZON_LINK;
			else 
				link = FREE_AMAZON_LINK;
		}
		if(STORE_NAME.equals(SAMSUNG)){
			if(fullVersion)
				link = PAID_SAMSUNG_LINK;
			else 
				link = FREE_SAMSUNG_LINK;
		}
		
		return link;
	}
	
	/**
	 * Only ever yields a paid link, or an empty string, whichever edition is running.
	 */
	public String getFooterLink(){
		String link = "";
		if(STORE_NAME.equals(GOOGLE_PLAY)){
			link = PAID_GOOGLE_PLAY_LINK;
		}
		if(STORE_NAME.equals(AMAZON)){
			link = PAID_AMAZON_LINK;
		}
		if(STORE_NAME.equals(SAMSUNG)){
			link = PAID_SAMSUNG_LINK;
		}
		
		return link;
	}

}
