/*
 * Creates the game's activity and, once the base activity is created, passes it to AdverManager.
 */
package com.example.androidtest1;

import android.os.Bundle;

import com.minezo.service.AdverManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏入口
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdverManager.setActivity(this);
	}
}
