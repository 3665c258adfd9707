package com.wpp.yjtool.util.tool;

import android.util.Log;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;

/**
 * Stand-in for the YJ ad SDK, which no registry serves and which is not rebuilt here: there is no
 * ad network, so every interstitial fails, and the quit prompt answers as a player who confirms.
 */
public class YJSDKManager {
	private static final String TAG = "YJSDKManager";
	private static final YJSDKManager INSTANCE = new YJSDKManager();

	public static YJSDKManager getInstance() {
		return INSTANCE;
	}

	public void showInertAd(AdAllCallBackListener listener) {
		Log.i(TAG, "showInertAd");
		listener.onAdFailed("no ad network in this stand-in");
	}

	public void exitGame(ExitGameInterface callback) {
		Log.i(TAG, "exitGame");
		callback.exit();
	}
}
