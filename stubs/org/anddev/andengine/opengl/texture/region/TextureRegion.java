// Stand-in for AndEngine GLES1's TextureRegion: an asset image's size.
package org.anddev.andengine.opengl.texture.region;

/**
 * Maps no part of an atlas, unlike AndEngine's region.
 */
public class TextureRegion {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final String pAssetPath, final int pWidth, final int pHeight) {
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(this.mAssetPath, this.mWidth, this.mHeight);
	}
}
