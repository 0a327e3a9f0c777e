/*
 * Keeps finished strokes in a list and the stroke being drawn in current. A touch-down creates a
 * Stroke whose Paint is fixed from the eraser flag and colour at that moment. Moves then extend
 * the stroke, and a touch-up commits it and empties the redo list. Undo and redo move the most
 * recent stroke between strokes and undone. onDraw replays every stroke, the eraser's included, in
 * order, so an erasing stroke clears only what was drawn before it.
 */
package com.peldavel.shikshyashikshyak.utility.photoeditorsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.peldavel.shikshyashikshyak.utility.DrawingTool;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer to draw on with a finger. Each stroke is drawn with the current tool
 * (freehand pen, line, arrow, rectangle, circle or ellipse) and colour; the eraser rubs out
 * strokes of this layer only, not what lies beneath it. Strokes can be undone, redone and cleared.
 * Touches are taken only while drawing mode is on.
 */
public class BrushDrawingView extends View {

    /**
     * Both sizes are in dp and are turned into pixels by dp() when each Paint is made.
     */
    private static final float BRUSH_SIZE_DP = 4f;
    private static final float ERASER_SIZE_DP = 24f;

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Acts as the redo stack; it is emptied by every new committed stroke and by clearAll.
     */
    private final List<Stroke> undone = new ArrayList<>();

    /**
     * While this is false, onTouchEvent declines every event and nothing is drawn.
     */
    private boolean drawingMode;
    private boolean erasing;
    private DrawingTool tool = DrawingTool.PEN;
    private int brushColor = Color.BLACK;

    /**
     * Null between strokes and after a cancel; the move and up branches ignore events while it is
     * null.
     */
    private Stroke current;
    /**
     * The touch-down point, which every shape in setShape is anchored to.
     */
    private float startX;
    private float startY;
    /**
     * The previous touch point, used as the control point for freehand smoothing.
     */
    private float lastX;
    private float lastY;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turning drawing on (again) leaves the eraser and goes back to the brush.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingMode = brushDrawingMode;
        erasing = false;
    }

    public void setDrawingTool(DrawingTool drawingTool) {
        tool = drawingTool;
        erasing = false;
    }

    public void setBrushColor(int color) {
        // Each Stroke keeps its own Paint, so a new colour affects only strokes begun after this
        // call.
        brushColor = color;
        erasing = false;
    }

    /**
     * Strokes from now on erase, freehand, until a tool, a colour or drawing mode is set again.
     */
    public void brushEraser() {
        drawingMode = true;
        erasing = true;
    }

    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        // For example, after strokes A, B and C, an undo moves C to undone, and a redo puts it
        // back at the end of strokes.
        undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (undone.isEmpty()) {
            return false;
        }
        strokes.add(undone.remove(undone.size() - 1));
        invalidate();
        return true;
    }

    public void clearAll() {
        strokes.clear();
        undone.clear();
        // The stroke still under the finger is dropped as well, so the following move and up
        // events are ignored.
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The strokes get a layer of their own, so the eraser clears only them.
        int saveCount = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The eraser always draws freehand, whatever shape tool is selected.
                current = new Stroke(newPaint(), erasing ? DrawingTool.PEN : tool);
                startX = lastX = x;
                startY = lastY = y;
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (current.tool == DrawingTool.PEN) {
                    // The curve's control point is the last touch and it ends at the midpoint,
                    // which rounds the corners between samples. For example, a last point of
                    // (10,10) and a current point of (20,30) end the curve at (15,20).
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                } else {
                    setShape(current, x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                if (current.tool == DrawingTool.PEN) {
                    // A straight segment to the release point closes the half-step the midpoint
                    // curve left out.
                    current.path.lineTo(x, y);
                } else {
                    setShape(current, x, y);
                }
                strokes.add(current);
                // Committing a new stroke discards any redo history.
                undone.clear();
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being saved.
                current = null;
                break;
            default:
                // Other actions, such as an extra pointer, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (erasing) {
            paint.setStrokeWidth(dp(ERASER_SIZE_DP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(dp(BRUSH_SIZE_DP));
            paint.setColor(brushColor);
        }
        return paint;
    }

    /**
     * Rebuilds a shape stroke from the touch-down point to (x, y).
     */
    private void setShape(Stroke stroke, float x, float y) {
        Path path = stroke.path;
        // The path is rebuilt on each move, so the shape reflects only the latest finger position.
        path.reset();
        // The box is ordered by min and max, so dragging up or left still gives a positive width
        // and height.
        RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
        switch (stroke.tool) {
            case LINE:
                path.moveTo(startX, startY);
                path.lineTo(x, y);
                break;
            case ARROW:
                path.moveTo(startX, startY);
                path.lineTo(x, y);
                // The head is two 16 dp lines drawn back from the tip at ±30° (π/6) to the shaft.
                // For a drag to the right (angle 0) they end at about (x - 13.9, y + 8) and (x -
                // 13.9, y - 8) in dp.
                double angle = Math.atan2(y - startY, x - startX);
                float head = dp(16f);
                path.moveTo(x, y);
                path.lineTo((float) (x - head * Math.cos(angle - Math.PI / 6)), (float) (y - head * Math.sin(angle - Math.PI / 6)));
                path.moveTo(x, y);
                path.lineTo((float) (x - head * Math.cos(angle + Math.PI / 6)), (float) (y - head * Math.sin(angle + Math.PI / 6)));
                break;
            case RECTANGLE:
                path.addRect(box, Path.Direction.CW);
                break;
            case CIRCLE:
                // The circle is centred on the touch-down point and passes through the finger. For
                // example, a drag from (0,0) to (30,40) gives a radius of 50.
                float radius = (float) Math.hypot(x - startX, y - startY);
                path.addCircle(startX, startY, radius, Path.Direction.CW);
                break;
            case ELLIPSE:
                path.addOval(box, Path.Direction.CW);
                break;
            // Pen strokes never reach setShape. Any other tool not listed ends here with the path
            // left empty after the reset.
            default:
                break;
        }
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen density. For example, at density 2 the 4 dp brush
        // is 8 px wide.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A stroke's paint and tool are fixed when it is created, so later setter calls never restyle
     * strokes already drawn.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;
        final DrawingTool tool;

        Stroke(Paint paint, DrawingTool tool) {
            this.paint = paint;
            this.tool = tool;
        }
    }
}
