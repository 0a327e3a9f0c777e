/*
 * Keeps a view's transform (alpha, pivot, rotations, scale, translation) in a zero-length
 * fill-after Animation attached to that view, so the framework reapplies it through
 * applyTransformation on every draw. getForView gives out one instance per view from a static weak
 * map. Each geometric setter saves the transformed bounds, stores the new value, then invalidates
 * the union of old and new bounds in the parent, so the vacated and newly covered areas are both
 * redrawn. applyMatrix alone turns the fields into a matrix, both for drawing and for computing
 * bounds.
 */
package app.viewanim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation
{
	public static final boolean PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
	
	private static final WeakHashMap<View, ViewTransformAnimation> animators = new WeakHashMap<View, ViewTransformAnimation>();
	
	private final WeakReference<View> viewRef;
	private final Camera camera = new Camera();
	
	private float alpha = 1;
	private float pivotX;
	private float pivotY;
	private float rotationX;
	private float rotationY;
	private float rotationZ;
	private float scaleX = 1;
	private float scaleY = 1;
	private float translationX;
	private float translationY;
	
	private final RectF oldBounds = new RectF();
	private final RectF newBounds = new RectF();
	private final Matrix matrix = new Matrix();
	
	/**
	 * False until setPivotX or setPivotY runs; until then the pivot is the view's centre,
	 * recomputed on each use. Afterwards both stored coordinates apply, so calling only
	 * setPivotX(10) gives a pivot of (10, 0).
	 */
	private boolean pivotSet;
	
	private ViewTransformAnimation(final View view)
	{
		super();
		
		this.setDuration(0);
		this.setFillAfter(true);
		
		view.setAnimation(this);
		
		this.viewRef = new WeakReference<View>(view);
	}
	
	/**
	 * Post-multiplies onto the given matrix, so callers must pass a reset one, though a non-zero
	 * rotation overwrites it via camera.getMatrix. The steps run rotation, then scale, then
	 * translation, so translation is never rotated or scaled.
	 */
	private void applyMatrix(final Matrix matrix, final View view)
	{
		final float width = view.getWidth();
		final float height = view.getHeight();
		final boolean hasPivot = this.pivotSet;
		final float pivotX = hasPivot ? this.pivotX : width / 2f;
		final float pivotY = hasPivot ? this.pivotY : height / 2f;
		final float rotationX = this.rotationX;
		final float rotationY = this.rotationY;
		final float rotationZ = this.rotationZ;
		
		if (rotationX != 0 || rotationY != 0 || rotationZ != 0)
		{
			final Camera camera = this.camera;
			
			camera.save();
			camera.rotateX(rotationX);
			camera.rotateY(rotationY);
			camera.rotateZ(-rotationZ);
			camera.getMatrix(matrix);
			camera.restore();
			
			// Camera rotates about the origin; moving the pivot there first and back afterwards
			// makes the rotation turn about the pivot.
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
		
		final float scaleX = this.scaleX;
		final float scaleY = this.scaleY;
		
		if (scaleX != 1 || scaleY != 1)
		{
			matrix.postScale(scaleX, scaleY);
			
			// Keeps the pivot fixed while scaling: width 100, pivotX 50 and scaleX 2 give dx =
			// -(50/100)*(200-100) = -50, so the pivot maps to 100 and then back to 50. A zero
			// width or height makes this offset NaN.
			final float dx = -(pivotX / width) * (scaleX * width - width);
			final float dy = -(pivotY / height) * (scaleY * height - height);
			
			matrix.postTranslate(dx, dy);
		}
		
		matrix.postTranslate(this.translationX, this.translationY);
	}
	
	/**
	 * Gets an animation for the given view from an internal pool, creating
	 * and attaching a new animation if necessary.
	 * 
	 * @param host the view host
	 * @return an animation for the given view
	 */
	public static ViewTransformAnimation getForView(final View host) {
		final WeakHashMap<View, ViewTransformAnimation> animators =
				ViewTransformAnimation.animators;
		
		ViewTransformAnimation animator = animators.get(host);
		
		// The pooled instance is reused only while it is still the view's current animation;
		// otherwise a fresh one with identity values is attached and the old state is dropped.
		if (animator == null || animator != host.getAnimation()) {
			animator = new ViewTransformAnimation(host);
			animators.put(host, animator);
		}
		
		return animator;
	}
	
	private void computeBounds(final RectF bounds, final View view)
	{
		bounds.set(0, 0, view.getWidth(), view.getHeight());
		
		final Matrix m = this.matrix;
		
		m.reset();
		this.applyMatrix(m, view);
		m.mapRect(bounds);
		
		bounds.offset(view.getLeft(), view.getTop());
		
		if (bounds.right < bounds.left)
		{
			final float f = bounds.right;
			
			bounds.right = bounds.left;
			bounds.left = f;
		}
		
		if (bounds.bottom < bounds.top)
		{
			final float f = bounds.bottom;
			
			bounds.bottom = bounds.top;
			bounds.top = f;
		}
	}
	
	private void invalidateBounds() {
		final View view = this.viewRef.get();

		// nothing to invalidate when the view is gone or not attached
		if (view == null || view.getParent() == null) {
			return;
		}
		
		final RectF newBounds = this.newBounds;
		
		this.computeBounds(newBounds, view);
		// Including the pre-change bounds redraws the area the view leaves; the edges are then
		// rounded outward, e.g. left 10.4 to 10 and right 20.2 to 21, and the parent is cast to
		// View, so it must be one.
		newBounds.union(this.oldBounds);
		
		((View)view.getParent()).invalidate(
			(int)Math.floor(this.newBounds.left),
			(int)Math.floor(this.newBounds.top),
			(int)Math.ceil(this.newBounds.right),
			(int)Math.ceil(this.newBounds.bottom));
	}
	
	private void saveOldBounds() {
		final View view = this.viewRef.get();
		
		if (view != null)
		{
			this.computeBounds(this.oldBounds, view);
		}
	}
	
	public void setRotationY(float rotationY) {
		// Every geometric setter runs this order: skip if unchanged, save bounds with the old
		// value, assign, invalidate. Saving after assigning would capture the new bounds and leave
		// the old area stale.
		if ( this.rotationY != rotationY ) {
			saveOldBounds();
			this.rotationY = rotationY;
			invalidateBounds();
		}
	}

	public void setScaleX(float scale) {
		if ( this.scaleX != scale ) {
			saveOldBounds();
			this.scaleX = scale;
			invalidateBounds();
		}
	}
	
	public void setScaleY(float scale) {
		if ( this.scaleY != scale ) {
			saveOldBounds();
			this.scaleY = scale;
			invalidateBounds();
		}
	}
	
	public void setTranslationX(float dx) {
		if ( translationX != dx ) {
			saveOldBounds();
			this.translationX = dx;
			invalidateBounds();
		}
	}
	
	public void setTranslationY(float dy) {
		if ( translationY != dy ) {
			saveOldBounds();
			this.translationY = dy;
			invalidateBounds();
		}
	}
	
	public void setX(float x) {
		final View view = this.viewRef.get();
		
		if (view != null)
		{
			// Turns a parent-coordinate position into a translation from the layout left: left 40
			// and setX(100) give translationX 60; nothing happens once the view is gone.
			setTranslationX(x - view.getLeft());
		}
	}
	
	public void setY(float y) {
		final View view = this.viewRef.get();
		
		if (view != null)
		{
			setTranslationY(y - view.getTop());
		}
	}
	
	@Override
	protected void applyTransformation(float normalizedTime, Transformation t) {
		final View view = this.viewRef.get();
		
		if (view != null) {
			t.setAlpha(this.alpha);
			applyMatrix(t.getMatrix(), view);
		}
	}
	
	public float getAlpha() {
		return this.alpha;
	}

	public float getPivotX() {
		return this.pivotX;
	}
	
	public float getPivotY() {
		return this.pivotY;
	}
	
	public float getRotationZ() {
		return this.rotationZ;
	}
	
	public float getRotationX() {
		return this.rotationX;
	}

	public float getRotationY() {
		return this.rotationY;
	}
	
	public float getScaleX() {
		return this.scaleX;
	}
	
	public float getScaleY() {
		return this.scaleY;
	}
	
	public int getScrollX() {
		final View view = this.viewRef.get();
		
		return view == null ? 0 : view.getScrollX();
	}
	
	public int getScrollY() {
		final View view = this.viewRef.get();
		
		return view == null ? 0 : view.getScrollY();
	}
	
	public float getTranslationX() {
		return this.translationX;
	}
	
	public float getTranslationY() {
		return this.translationY;
	}
	
	public float getX() {
		final View view = this.viewRef.get();
		
		return view == null ? 0 : view.getLeft() + this.translationX;
	}
	
	public float getY() {
		final View view = this.viewRef.get();
		
		return view == null ? 0 : view.getTop() + this.translationY;
	}
	
	public void setAlpha(final float alpha) {
		if ( this.alpha != alpha ) {
			this.alpha = alpha;
			
			final View view = this.viewRef.get();
			
			// Alpha leaves the bounds unchanged, so only the view itself is invalidated rather
			// than a rectangle in its parent.
			if (view != null)
				view.invalidate();
		}
	}
	
	/**
	 * Sets the x location of the point around which the view is
	 * rotated and scaled.
	 * By default, the pivot point is centered on the object.
	 * Setting this property disables this behavior and causes the view to use only the
	 * explicitly set pivotX and pivotY values.
	 */
	public void setPivotX(final float pivotX) {
		// The !pivotSet test lets the first call apply even when the value equals the field's
		// default 0, since the pivot in use until then was the centre.
		if ( !pivotSet || this.pivotX != pivotX ) {
			saveOldBounds();
			pivotSet = true;
			this.pivotX = pivotX;
			invalidateBounds();
		}
	}
	
	/**
	 * Sets the y location of the point around which the view is
	 * rotated and scaled.
	 * By default, the pivot point is centered on the object.
	 * Setting this property disables this behavior and causes the view to use only the
	 * explicitly set pivotX and pivotY values.
	 */
	public void setPivotY(final float pivotY) {
		if ( !pivotSet || this.pivotY != pivotY ) {
			saveOldBounds();
			pivotSet = true;
			this.pivotY = pivotY;
			invalidateBounds();
		}
	}
	
	public void setRotationZ(float rotation) {
		if ( this.rotationZ != rotation ) {
			saveOldBounds();
			this.rotationZ = rotation;
			invalidateBounds();
		}
	}
	
	public void setRotationX(float rotationX) {
		if ( this.rotationX != rotationX ) {
			saveOldBounds();
			this.rotationX = rotationX;
			invalidateBounds();
		}
	}
}
