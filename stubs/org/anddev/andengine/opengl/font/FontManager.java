// Stand-in for AndEngine GLES1's FontManager: with no GPU, fonts load nowhere.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
