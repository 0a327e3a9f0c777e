/*
 * Displays a drawable through two matrices: a base matrix that fits it centred inside the padded
 * view, and a zoom matrix applied after it, in view pixels, that collects every pinch, double tap
 * and drag. Touch events go to a ScaleGestureDetector and, outside a pinch, to a GestureDetector.
 * Both paths edit the zoom matrix and then call applyMatrix, which shifts the image to keep it
 * over the view and sets the combined matrix on the view. A new drawable or a new view size
 * rebuilds the fit and drops the zoom.
 */
package com.peldavel.shikshyashikshyak.utility.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image fitted and centred, zooms it with a pinch (1x to 4x) or a
 * double tap (1x / 2x), and pans it with one finger while zoomed. The image never leaves gaps at
 * the sides it fills.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound for the zoom matrix's scale; zoomBy clamps every change to 1..4, so the fitted
     * size is also the smallest.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fit of the drawable into the padded view, rebuilt by resetZoom. zoomMatrix is applied after
     * it, so its scale is relative to the fitted size and its translation is in view pixels.
     */
    private Matrix baseMatrix;
    private Matrix zoomMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        // Only with the MATRIX scale type does the view draw through the matrix that applyMatrix
        // sets.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // receiving the moves and taps that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are old minus new position, hence the negation;
                // applyMatrix then pulls the image back if the drag opened a gap.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error in the stored scale. At 3x the factor is 1/3
                // and the image returns to 1x; at 1x the factor is 2.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
        // A drawable set during the super constructor skipped resetZoom, so the matrices are
        // fitted here.
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor, before the matrices exist.
        if (baseMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch so finger movement is not also taken as a
        // scroll. It is called before the || so it still sees every other event.
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        // While zoomed, the parent must not take the drag away (e.g. a pager).
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * The zoom matrix only ever gets uniform scales and translations, so its X scale is the zoom
     * factor.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at 3x a pinch factor of 2 asks for 6x, which is clamped to 4x, so the matrix is
        // scaled by 4/3 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the drawable into the view, centred, and drops any zoom.
     */
    private void resetZoom() {
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, an unmeasured view or no intrinsic size, the base stays identity.
        // Example: a 400x200 drawable in a 200x200 view is scaled by 0.5 to 200x100 and shifted
        // down 50.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the image over the view: where it is larger than the view its edges may not come
     * inside, and where it is smaller it stays centred.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Matrix matrix = new Matrix(baseMatrix);
            matrix.postConcat(zoomMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction goes into zoomMatrix itself, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(correction(rect.left, rect.right, viewWidth),
                    correction(rect.top, rect.bottom, viewHeight));
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            // Example: an image spanning 10..110 in a view of 200 gets 40, which moves it to
            // 50..150, centred.
            return (size - (end - start)) / 2f - start;
        }
        // When the image is larger than the view, a gap at the start pulls it back by start and a
        // gap at the end pushes it on by size - end; otherwise nothing moves.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
