// Stand-in for AndEngine GLES1's Entity: position, visibility, children and modifiers; nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.EntityModifier;

/**
 * Each onUpdate runs the registered modifiers, dropping those whose onUpdate returns true, then
 * updates the children, both over copies so the lists may change meanwhile.
 */
public class Entity implements IEntity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mAlpha = 1;
	private boolean mVisible = true;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		this.addChild(this.mChildren.size(), pEntity);
	}

	public boolean attachChild(final IEntity pEntity, final int pIndex) {
		this.addChild(pIndex, pEntity);
		return true;
	}

	private void addChild(final int pIndex, final IEntity pEntity) {
		// Unlike AndEngine, which accepts any IEntity, a child that is not an Entity throws
		// ClassCastException here.
		final Entity entity = (Entity) pEntity;
		if (entity.mParent != null)
			throw new IllegalStateException("pEntity already has a parent!");
		entity.mParent = this;
		this.mChildren.add(pIndex, entity);
	}

	public void detachSelf() {
		if (this.mParent != null) {
			this.mParent.mChildren.remove(this);
			this.mParent = null;
		}
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(this.mEntityModifiers))
			if (modifier.onUpdate(pSecondsElapsed, this))
				this.mEntityModifiers.remove(modifier);
		for (final Entity child : new ArrayList<Entity>(this.mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
