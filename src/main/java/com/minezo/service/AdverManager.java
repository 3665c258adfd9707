/*
 * Shows interstitial ads through YJSDKManager for a Cocos2d-x game, always on the UI thread of the
 * activity stored by setActivity, and reports rewarded outcomes back to the game's JavaScript on
 * the GL thread. setActivity must be called before any show or request method, because each one
 * dereferences the static activity. showAdver(int) asks the shared AdverStrategy whether to
 * display an ad, and id 6 also leads into the SDK exit flow.
 */
package com.minezo.service;

import android.widget.Toast;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.ExitGameInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 广告服务
 */
public class AdverManager {
	/**
	 * Shared by every call and null until setActivity runs, so calling a show or request method
	 * first throws NullPointerException.
	 */
	private static Cocos2dxActivity activity = null;
	/**
	 * A single instance serves both showAdver(int) and canEncourage for the life of the class.
	 */
	private static AdverStrategy strategy = new AdverStrategy();
	
	
	public static Cocos2dxActivity getActivity() {
		return activity;
	}

	public static void setActivity(Cocos2dxActivity activity) {
		AdverManager.activity = activity;
	}
	
	public static void showAdver() {
		//这个是单纯显示广告的，就是必显示广告，也不做任何的处理
		activity.runOnUiThread(new Runnable() {

			public void run() {
				// Every callback is empty, so the outcome of this ad is ignored.
				YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdFailed(String s) {

					}

					@Override
					public void onAdReady() {

					}

					@Override
					public void onAdClick() {

					}

					@Override
					public void onAdClose() {

					}

					@Override
					public void onVideoPlayComplete() {

					}
				});
			}
		});
	}

	/**
	 * An index of 0 selects the extra battle time texts, and any other index selects the target
	 * slowdown texts.
	 */
	public static void requestEncourage(int index, String spriteID) {
		String encourageSuccess;
		String encourageFailed;
		String description;

		if(index == 0){
			description = "点击安装广告立即+5秒战斗时间";
		}else{
			description = "点击安装广告立即-50%目标速度";
		}
		if(index == 0){
			encourageSuccess = "已+5秒战斗时间";
		}else{
			encourageSuccess = "已-50%目标速度";
		}
		if(index == 0){
			encourageFailed = "未成功点击安装广告无法加时";
		}else{
			encourageFailed = "未成功点击安装广告无法降速";
		}
		// The three texts are fixed before posting because the runnable and listener capture them.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
					// Set by a click, so that the close which follows it reports no failure.
					private boolean clicked = false;

					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdFailed(String s) {
						Toast.makeText(activity,encourageFailed,Toast.LENGTH_SHORT).show();
						// Results go to the script through runOnGLThread, the activity's game
						// thread, with 0 meaning failure.
						activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("AndroidJs.doEncourageResult(0)");
							}
						});
					}

					@Override
					public void onAdReady() {

					}

					@Override
					public void onAdClick() {
						// A click reports success (1) at once, before the ad closes, so a click
						// followed by a close yields exactly one result, 1.
						clicked = true;
						Toast.makeText(activity,encourageSuccess,Toast.LENGTH_SHORT).show();
						activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("AndroidJs.doEncourageResult(1)");
							}
						});
					}

					@Override
					public void onAdClose() {
						// Closing the ad without a click reports failure (0), the same as a failed load.
						if(clicked) {
							return;
						}
						Toast.makeText(activity,encourageFailed,Toast.LENGTH_SHORT).show();
						activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("AndroidJs.doEncourageResult(0)");
							}
						});
					}

					@Override
					public void onVideoPlayComplete() {

					}
				});
				// This toast appears right after the ad request is issued, not after the ad is
				// shown.
				Toast.makeText(activity,description,Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Example: id 6 with a false decision opens only the exit dialog, and id 6 with a true
	 * decision shows an ad and then exits on close or on a failed load. Any other id calls
	 * showAdver() only if the decision is true, and otherwise does nothing.
	 */
	public static void showAdver(int adverId) {
		//这个是有策略的，由策略决定是否显示广告
		boolean isShowAdver = strategy.shouldDisplayAdvertisement(adverId);
		//6是退出：显示广告后退出游戏
		if(6 == adverId) {
			if(isShowAdver) {
				activity.runOnUiThread(new Runnable() {

					public void run() {
						YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
							@Override
							public void onAdShow() {

							}

							@Override
							public void onAdFailed(String s) {
								// A failed ad still leads to the exit flow, so exiting never
								// depends on the ad loading.
								YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
									@Override
									public void exit() {

									}

									@Override
									public void cancel() {

									}
								});
							}

							@Override
							public void onAdReady() {

							}

							@Override
							public void onAdClick() {

							}

							@Override
							public void onAdClose() {
								YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
									@Override
									public void exit() {

									}

									@Override
									public void cancel() {

									}
								});
							}

							@Override
							public void onVideoPlayComplete() {

							}
						});
					}
				});
			} else {
				activity.runOnUiThread(new Runnable() {

					public void run() {
						// Nothing is done here on either exit or cancel.
						YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
							@Override
							public void exit() {

							}

							@Override
							public void cancel() {

							}
						});
					}
				});
			}
		} else {
			if(isShowAdver) {
				showAdver();
			}
		}
	}

	/**
	 * Returns the strategy's value unchanged.
	 */
	public static int canEncourage() {
		return strategy.canEncourage();
	}
}
