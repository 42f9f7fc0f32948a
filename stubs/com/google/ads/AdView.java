// Stand-in for the old AdMob SDK's banner: no ad server can be reached, so it shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pPublisherId) {
		super(pActivity);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
