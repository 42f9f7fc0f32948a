// Stand-in for the Adwo ad SDK's banner: no ad server can be reached, so every request fails.
package com.adwo.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdwoAdView extends View {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	public AdwoAdView(final Context pContext, final String pPid, final int pBackgroundColor, final int pTextColor,
			final boolean pTestMode, final int pRefreshSeconds) {
		super(pContext);
	}

	public void setListener(final AdListener pListener) {
		this.mListener = pListener;
		this.mHandler.post(new Runnable() { // the request's end
			@Override
			public void run() {
				if (AdwoAdView.this.mListener != null)
					AdwoAdView.this.mListener.onFailedToReceiveAd(AdwoAdView.this);
			}
		});
	}

	@Override
	public void finalize() {
		this.mListener = null;
	}
}
