// Stand-in for the Adwo ad SDK's AdListener.
package com.adwo.adsdk;

public interface AdListener {
	void onReceiveAd(AdwoAdView pAdView);

	void onFailedToReceiveRefreshedAd(AdwoAdView pAdView);

	void onFailedToReceiveAd(AdwoAdView pAdView);
}
