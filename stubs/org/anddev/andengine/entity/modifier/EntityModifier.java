// Stand-in for AndEngine GLES1's entity modifiers: a value eased over a duration, then onModifierFinished.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** @return true once finished. */
	public boolean onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pItem, this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed < this.mDuration)
			return false;
		this.onModifierFinished(pItem);
		return true;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	protected void onModifierFinished(final IEntity pItem) {
	}
}
