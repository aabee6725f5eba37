/*
 * Shared message paths that wearable messages are sent on and matched against.
 */
package com.evmetec.lib.util;

public class CommunicationUtil {
	
	public static final String PATH_BEVERAGE_COUNT = "/beverage/count";
	public static final String PATH_BEVERAGE_STAR = "/beverage/star";
	
}
