/*
 * Pinch-zooms and pans the layout's first child. A touch listener turns pointer actions into a
 * NONE, DRAG or ZOOM state and moves the child while dragging. It forwards every event to a
 * ScaleGestureDetector, whose onScale callback multiplies the scale, kept between 1 and 4. After
 * each event in DRAG or ZOOM, the listener clamps the translation to the scaled child's overhang
 * and writes scale and translation to the child's view properties. Touches do nothing while zoom
 * is disabled.
 */
package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * ZoomLayout is a simple RelativeLayout which aims to provide a simple
 * zooming effect on its contents.
 */
public class ZoomLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Stays NONE until a finger goes down on zoomed content; it becomes ZOOM while a second finger
     * is down.
     */
    private ZoomState touchState = ZoomState.NONE;
    private float scale = 1.0f;
    /**
     * Factor of the last applied onScale call; 0 means none is recorded.
     */
    private float previousScaleFactor = 0.0f;
    private Boolean zoomEnabled = true;

    // DRAG Fields
    private float dragStartX = 0f;
    /**
     * Holds the finger position minus the translation at drag start, so translation equals current
     * position minus dragStart.
     */
    private float dragStartY = 0f;
    private float translateX = 0f;
    private float translateY = 0f;
    /**
     * Translation when the last finger lifted. The next DOWN starts its drag from here, so the
     * content does not jump back.
     */
    private float lastTranslateX = 0f;
    private float lastTranslateY = 0f;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestures(context);
    }

    /**
     * Applies the local transformation (scale plus translation).
     */
    private void applyTransform() {
        // Needs at least one child; getChildAt(0) returns null otherwise.
        getZoomedChild().setScaleX(scale);
        getZoomedChild().setScaleY(scale);
        getZoomedChild().setTranslationX(translateX);
        getZoomedChild().setTranslationY(translateY);
    }

    /**
     * Gets the child element to be zoomed. In ZoomLayout, this is the
     * first child.
     *
     * @return Returns the child view.
     */
    private View getZoomedChild() {
        return getChildAt(0);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("ZoomLayout", "onScale" + scaleFactor);
        if (previousScaleFactor != 0.0f
                && Math.signum(scaleFactor) != Math.signum(previousScaleFactor)) {
            previousScaleFactor = 0.0f;
        } else {
            scale = scale * scaleFactor;
            // Clamped to 1..4. Scale 3.5 with factor 1.2 gives 4.2, stored as 4; scale 1 with
            // factor 0.8 stays 1.
            scale = Math.max(1.0f, Math.min(scale, 4f));
            previousScaleFactor = scaleFactor;
        }
        // Returning true marks the event handled, so the detector's next factor is relative to
        // this event and multiplying it in stays correct.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleEnd");
    }

    /**
     * A null flag makes the next touch throw when the listener unboxes it.
     */
    public void setZoomEnabled(Boolean enabledFlag) {
        zoomEnabled = enabledFlag;
    }

    public void setupGestures(Context context) {
        final ScaleGestureDetector detector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (zoomEnabled) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            Log.i("ZoomLayout", "DOWN");
                            // At scale 1 there is nothing to pan, so the state stays NONE.
                            if (scale > 1.0f) {
                                touchState = ZoomState.DRAG;
                                dragStartX = event.getX() - lastTranslateX;
                                dragStartY = event.getY() - lastTranslateY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.i("ZoomLayout", "UP");
                            touchState = ZoomState.NONE;
                            lastTranslateX = translateX;
                            lastTranslateY = translateY;
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            touchState = ZoomState.DRAG;
                            // Assumes two pointers. Panning continues with the finger that stays,
                            // and dragStart is recomputed from the current translation so the
                            // content does not jump.
                            int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                            dragStartX = event.getX(remainingIndex) - translateX;
                            dragStartY = event.getY(remainingIndex) - translateY;
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // Switching to ZOOM stops MOVE from panning while the pinch is in
                            // progress.
                            touchState = ZoomState.ZOOM;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (touchState == ZoomState.DRAG) {
                                translateX = event.getX() - dragStartX;
                                translateY = event.getY() - dragStartY;
                            }
                            break;

                    }
                    // Fed after the state switch, so onScale updates scale before the clamp and
                    // transform below use it.
                    detector.onTouchEvent(event);

                    if ((touchState == ZoomState.DRAG && scale >= 1)
                            || (touchState == ZoomState.ZOOM)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // The limit is half the extra size from scaling: (w - w/scale)/2*scale =
                        // w(scale-1)/2. With width 400 and scale 2 the limit is 200, so translateX
                        // stays in -200..200; at scale 1 the limit is 0 and no panning is
                        // possible.
                        float maxTranslateX = ((getZoomedChild().getWidth() - (getZoomedChild().getWidth() / scale)) / 2)
                                * scale;
                        float maxTranslateY = ((getZoomedChild().getHeight() - (getZoomedChild()
                                .getHeight() / scale)) / 2) * scale;
                        translateX = Math.min(Math.max(translateX, -maxTranslateX), maxTranslateX);
                        translateY = Math.min(Math.max(translateY, -maxTranslateY), maxTranslateY);
                        Log.i("ZoomLayout", "Width: " + getZoomedChild().getWidth() + ", scale "
                                + scale + ", dx " + translateX + ", max " + maxTranslateX);

                        applyTransform();
                    }
                }

                // Every touch is consumed, even with zoom disabled.
                return true;
            }
        });
    }

    private enum ZoomState {
        NONE, DRAG, ZOOM
    }
}
