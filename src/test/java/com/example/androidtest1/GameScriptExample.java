package com.example.androidtest1;

import android.widget.Toast;

import com.minezo.service.AdverManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the Cocos host's part: launches the game's activity and calls AdverManager as the game
 * script does, printing each call, what it returned and the toasts that came of it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		System.out.println("> canEncourage() returned " + AdverManager.canEncourage());
		call("showAdver(1)", () -> AdverManager.showAdver(1));
		call("showAdver(2)", () -> AdverManager.showAdver(2));
		call("requestEncourage(0, \"sprite0\")", () -> AdverManager.requestEncourage(0, "sprite0"));
		call("requestEncourage(1, \"sprite1\")", () -> AdverManager.requestEncourage(1, "sprite1"));
		call("showAdver(6)", () -> AdverManager.showAdver(6));
	}

	private static void call(String call, Runnable script) {
		System.out.println("> " + call);
		script.run();
		for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			System.out.println("  toast: " + ReflectionHelpers.getField(Shadows.shadowOf(toast), "text"));
		}
		ShadowToast.reset();
	}
}
