// Stand-in for the Umeng analytics and online-update SDK: no server can be reached, so it does nothing.
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void onError(final Context pContext) {
	}

	public static void update(final Context pContext) {
	}

	public static void onPause(final Context pContext) {
	}

	public static void onResume(final Context pContext) {
	}
}
