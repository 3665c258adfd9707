package com.wpp.yjtool.util.ad.interfac;

/**
 * Stand-in for the YJ ad SDK's ad callback, which no registry serves: the members AdverManager uses.
 */
public interface AdAllCallBackListener {
	void onAdShow();

	void onAdFailed(String s);

	void onAdReady();

	void onAdClick();

	void onAdClose();

	void onVideoPlayComplete();
}
