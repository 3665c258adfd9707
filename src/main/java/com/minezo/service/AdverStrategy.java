package com.minezo.service;

import android.os.SystemClock;

/**
 * 广告策略
 */
public class AdverStrategy {
	/** Minimum time between two ads, in milliseconds. */
	private static final long MIN_INTERVAL = 30 * 1000;
	/** When the last allowed ad was, on SystemClock.elapsedRealtime(); -1 before the first. */
	private long lastAdver = -1;

	public boolean shouldDisplayAdvertisement(int adverId) {
		if (canEncourage() == 0) {
			return false;
		}
		lastAdver = SystemClock.elapsedRealtime();
		return true;
	}

	public int canEncourage() {
		return lastAdver < 0 || SystemClock.elapsedRealtime() - lastAdver >= MIN_INTERVAL ? 1 : 0;
	}
}
