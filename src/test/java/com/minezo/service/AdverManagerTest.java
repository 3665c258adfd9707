package com.minezo.service;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.example.androidtest1.AppActivity;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdverManagerTest {
	/** Per index: the description, success and failure toasts. */
	private static final String[][] TOASTS = {
			{"点击安装广告立即+5秒战斗时间", "已+5秒战斗时间", "未成功点击安装广告无法加时"},
			{"点击安装广告立即-50%目标速度", "已-50%目标速度", "未成功点击安装广告无法降速"}};

	@Before
	public void setUp() throws Exception {
		// The strategy is static and outlives a test: each test starts from a new one.
		Field strategy = AdverManager.class.getDeclaredField("strategy");
		strategy.setAccessible(true);
		// A new AdverStrategy has lastAdver at -1, so canEncourage starts at 1.
		strategy.set(null, new AdverStrategy());
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** Runs the call with the SDK mocked and returns the listener that it handed to showInertAd. */
	private static AdAllCallBackListener adListener(Runnable call) {
		YJSDKManager sdk = mock(YJSDKManager.class);
		// The static mock lasts only inside this block; the mocked showInertAd keeps its listener
		// but calls none of its methods.
		try (MockedStatic<YJSDKManager> mocked = mockStatic(YJSDKManager.class)) {
			mocked.when(YJSDKManager::getInstance).thenReturn(sdk);
			call.run();
		}
		ArgumentCaptor<AdAllCallBackListener> listener = ArgumentCaptor.forClass(AdAllCallBackListener.class);
		verify(sdk).showInertAd(listener.capture());
		return listener.getValue();
	}

	private static void assertEncourageResult(int index, int result) {
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast(TOASTS[index][0]));
		// Column 2 - result picks the toast: result 1 gives column 1, the success text, and 0
		// gives column 2, the failure text.
		assertTrue(ShadowToast.showedToast(TOASTS[index][2 - result]));
		assertEquals(List.of("AndroidJs.doEncourageResult(" + result + ")"), logs("Cocos2dxJavascriptJavaBridge"));
		ShadowToast.reset();
		ShadowLog.reset();
	}

	@Test
	public void showAdverAsksTheSdkForAnInterstitial() {
		AdverManager.showAdver();
		assertEquals(List.of("showInertAd"), logs("YJSDKManager"));
	}

	@Test
	public void requestEncourageSucceedsOnAClickOnlyForEitherReward() {
		for (int index = 0; index < 2; index++) {
			final int i = index;
			AdAllCallBackListener clicked = adListener(() -> AdverManager.requestEncourage(i, "sprite"));
			// A click before the close is the only path expected to report 1; a plain close or
			// onAdFailed reports 0.
			clicked.onAdClick();
			clicked.onAdClose();
			assertEncourageResult(i, 1);
			adListener(() -> AdverManager.requestEncourage(i, "sprite")).onAdClose();
			assertEncourageResult(i, 0);
			adListener(() -> AdverManager.requestEncourage(i, "sprite")).onAdFailed("no fill");
			assertEncourageResult(i, 0);
		}
	}

	@Test
	public void showAdverAndCanEncourageKeepAdsApart() {
		assertEquals(1, AdverManager.canEncourage());
		AdverManager.showAdver(1);
		assertEquals(0, AdverManager.canEncourage());
		AdverManager.showAdver(2);
		// Still inside the 30 s interval, so the second ad is expected to be declined and only one
		// showInertAd appears.
		assertEquals(List.of("showInertAd"), logs("YJSDKManager"));
		// Exactly 30 s passes, which meets MIN_INTERVAL because the strategy compares with >=.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		assertEquals(1, AdverManager.canEncourage());
		AdverManager.showAdver(2);
		assertEquals(List.of("showInertAd", "showInertAd"), logs("YJSDKManager"));
	}

	@Test
	public void showAdverExitsAfterTheAdOrAtOnceWhenDeclined() {
		AdAllCallBackListener listener = adListener(() -> AdverManager.showAdver(6));
		// The mocked SDK logs nothing, and exitGame is expected to wait until the ad closes.
		assertEquals(List.of(), logs("YJSDKManager"));
		listener.onAdClose();
		assertEquals(List.of("exitGame"), logs("YJSDKManager"));
		// Within the interval the ad is declined and the game is expected to exit at once.
		AdverManager.showAdver(6);
		assertEquals(List.of("exitGame", "exitGame"), logs("YJSDKManager"));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		AdverManager.showAdver(6);
		assertEquals(List.of("exitGame", "exitGame", "showInertAd", "exitGame"), logs("YJSDKManager"));
	}
}
