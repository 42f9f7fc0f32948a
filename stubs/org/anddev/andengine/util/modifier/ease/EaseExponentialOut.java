// Stand-in for AndEngine GLES1's EaseExponentialOut: fast at first, slowing to the end.
package org.anddev.andengine.util.modifier.ease;

public class EaseExponentialOut {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pPercentageDone) {
		return pPercentageDone >= 1 ? 1 : (float) (1 - Math.pow(2, -10 * pPercentageDone));
	}
}
