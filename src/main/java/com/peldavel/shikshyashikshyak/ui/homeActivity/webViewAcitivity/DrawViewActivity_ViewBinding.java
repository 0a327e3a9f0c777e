/*
 * Binds a DrawViewActivity to an inflated view tree and later releases that binding. The
 * constructor looks up each view by id under source and casts it to the type of the matching
 * activity field. It also attaches click listeners that forward to the activity's handler methods,
 * in four handler groups plus single handlers. Views that carry a listener are also kept in
 * private fields of this binder, so unbind can detach their listeners after the activity's fields
 * are cleared. Butterknife's Unbinder contract applies: build once from the same tree the activity
 * shows, then call unbind once, since a second call throws.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.ZoomLayout;
import com.peldavel.shikshyashikshyak.utility.photoeditorsdk.BrushDrawingView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DrawViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private DrawViewActivity target;

  /**
   * Each of these private View fields holds a view that got a click listener, so unbind can still
   * reach it to remove the listener after target's own field is set to null.
   */
  private View sticker1View;

  private View sticker2View;

  private View sticker3View;

  private View sticker4View;

  private View sticker5View;

  private View sticker6View;

  private View sticker7View;

  private View sticker8View;

  private View sticker9View;

  private View sticker10View;

  private View fabView;

  private View tvNewView;

  private View drawView;

  private View eraserView;

  private View stickerView;

  private View textView;

  private View undoView;

  private View redoView;

  private View clearView;

  private View penView;

  private View lineView;

  private View rectangleView;

  private View circleView;

  private View ellipseView;

  private View arrowView;

  private View btReloadView;

  /**
   * source must be the root that contains every id below. Any id that is absent makes
   * findRequiredView throw at once, and the quoted text names the field or method in that error,
   * so the binding fails before the activity uses a half-bound screen.
   */
  public DrawViewActivity_ViewBinding(DrawViewActivity target, View source) {
    this.target = target;

    View view;
    // Views bound without a listener are only stored on the activity; there is nothing to detach
    // later, so they get no private copy here.
    target.photoEditImageView = Utils.findRequiredViewAsType(source, R.id.photoEditImageView, "field 'photoEditImageView'", ImageView.class);
    target.deleteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.deleteRelativeLayout, "field 'deleteRelativeLayout'", RelativeLayout.class);
    target.brushDrawingView = Utils.findRequiredViewAsType(source, R.id.brushDrawingView, "field 'brushDrawingView'", BrushDrawingView.class);
    target.parentImageRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parentImageRelativeLayout, "field 'parentImageRelativeLayout'", RelativeLayout.class);
    target.zoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'zoomLayout'", ZoomLayout.class);
    target.svPaintMenu = Utils.findRequiredViewAsType(source, R.id.svPaintMenu, "field 'svPaintMenu'", HorizontalScrollView.class);
    target.svStickersMenu = Utils.findRequiredViewAsType(source, R.id.svStickersMenu, "field 'svStickersMenu'", HorizontalScrollView.class);
    // The lookup and the cast are separate steps because the same View is needed both as the typed
    // field and as the raw listener holder stored below.
    view = Utils.findRequiredView(source, R.id.sticker1, "field 'sticker1' and method 'onStickerClicked'");
    target.sticker1 = Utils.castView(view, R.id.sticker1, "field 'sticker1'", ImageView.class);
    sticker1View = view;
    // DebouncingOnClickListener filters a rapid second click before it reaches doClick. All ten
    // stickers call onStickerClicked with the clicked view, so the activity tells them apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    // Same lookup, cast, keep and listen steps as sticker1, repeated for sticker2 to sticker10.
    view = Utils.findRequiredView(source, R.id.sticker2, "field 'sticker2' and method 'onStickerClicked'");
    target.sticker2 = Utils.castView(view, R.id.sticker2, "field 'sticker2'", ImageView.class);
    sticker2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker3, "field 'sticker3' and method 'onStickerClicked'");
    target.sticker3 = Utils.castView(view, R.id.sticker3, "field 'sticker3'", ImageView.class);
    sticker3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker4, "field 'sticker4' and method 'onStickerClicked'");
    target.sticker4 = Utils.castView(view, R.id.sticker4, "field 'sticker4'", ImageView.class);
    sticker4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker5, "field 'sticker5' and method 'onStickerClicked'");
    target.sticker5 = Utils.castView(view, R.id.sticker5, "field 'sticker5'", ImageView.class);
    sticker5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker6, "field 'sticker6' and method 'onStickerClicked'");
    target.sticker6 = Utils.castView(view, R.id.sticker6, "field 'sticker6'", ImageView.class);
    sticker6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker7, "field 'sticker7' and method 'onStickerClicked'");
    target.sticker7 = Utils.castView(view, R.id.sticker7, "field 'sticker7'", ImageView.class);
    sticker7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker8, "field 'sticker8' and method 'onStickerClicked'");
    target.sticker8 = Utils.castView(view, R.id.sticker8, "field 'sticker8'", ImageView.class);
    sticker8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker9, "field 'sticker9' and method 'onStickerClicked'");
    target.sticker9 = Utils.castView(view, R.id.sticker9, "field 'sticker9'", ImageView.class);
    sticker9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker10, "field 'sticker10' and method 'onStickerClicked'");
    target.sticker10 = Utils.castView(view, R.id.sticker10, "field 'sticker10'", ImageView.class);
    sticker10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
    // The fab calls the no-argument onViewClicked overload, while pen, line, rectangle, circle,
    // ellipse and arrow further down call onViewClicked(View); the two handlers must stay separate
    // overloads on the activity.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvNew forwards to onDineClicked with no arguments, so that handler gets no view to inspect.
    view = Utils.findRequiredView(source, R.id.tvNew, "field 'tvNew' and method 'onDineClicked'");
    target.tvNew = Utils.castView(view, R.id.tvNew, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDineClicked();
      }
    });
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    // draw, eraser, sticker, text, undo, redo and clear all share onToolsClicked and pass the
    // clicked view, so that handler must branch on which view it receives.
    view = Utils.findRequiredView(source, R.id.draw, "field 'draw' and method 'onToolsClicked'");
    target.draw = Utils.castView(view, R.id.draw, "field 'draw'", ImageView.class);
    drawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eraser, "field 'eraser' and method 'onToolsClicked'");
    target.eraser = Utils.castView(view, R.id.eraser, "field 'eraser'", ImageView.class);
    eraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker, "field 'sticker' and method 'onToolsClicked'");
    target.sticker = Utils.castView(view, R.id.sticker, "field 'sticker'", ImageView.class);
    stickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onToolsClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", ImageView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo, "field 'undo' and method 'onToolsClicked'");
    target.undo = Utils.castView(view, R.id.undo, "field 'undo'", ImageView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'redo' and method 'onToolsClicked'");
    target.redo = Utils.castView(view, R.id.redo, "field 'redo'", ImageView.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onToolsClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClicked(p0);
      }
    });
    target.svMainMenu = Utils.findRequiredViewAsType(source, R.id.svMainMenu, "field 'svMainMenu'", HorizontalScrollView.class);
    // The six shape and pen buttons share onViewClicked(View); for example, a tap on circle
    // reaches it with circle's view as the argument.
    view = Utils.findRequiredView(source, R.id.pen, "field 'pen' and method 'onViewClicked'");
    target.pen = Utils.castView(view, R.id.pen, "field 'pen'", ImageView.class);
    penView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'onViewClicked'");
    target.line = Utils.castView(view, R.id.line, "field 'line'", ImageView.class);
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectangle, "field 'rectangle' and method 'onViewClicked'");
    target.rectangle = Utils.castView(view, R.id.rectangle, "field 'rectangle'", ImageView.class);
    rectangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle, "field 'circle' and method 'onViewClicked'");
    target.circle = Utils.castView(view, R.id.circle, "field 'circle'", ImageView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ellipse, "field 'ellipse' and method 'onViewClicked'");
    target.ellipse = Utils.castView(view, R.id.ellipse, "field 'ellipse'", ImageView.class);
    ellipseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onViewClicked'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clReload = Utils.findRequiredViewAsType(source, R.id.clReload, "field 'clReload'", ConstraintLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.tvReloadInfo = Utils.findRequiredViewAsType(source, R.id.tvReloadInfo, "field 'tvReloadInfo'", TextView.class);
    // btReload is both a typed TextView field and a click source for the no-argument
    // onReloadClicked.
    view = Utils.findRequiredView(source, R.id.btReload, "field 'btReload' and method 'onReloadClicked'");
    target.btReload = Utils.castView(view, R.id.btReload, "field 'btReload'", TextView.class);
    btReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClicked();
      }
    });
  }

  /**
   * Clears every activity field this binder set and removes every listener it attached, so later
   * code on the activity sees nulls instead of views from a torn-down tree.
   */
  @Override
  public void unbind() {
    DrawViewActivity target = this.target;
    // A second unbind, or an unbind on a binder whose target was already cleared, fails here
    // instead of doing a second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and the local copy is used below, so the check above trips on any
    // later call even if the rest of this method throws.
    this.target = null;

    // Every field assigned in the constructor is nulled, including the ones without listeners.
    target.photoEditImageView = null;
    target.deleteRelativeLayout = null;
    target.brushDrawingView = null;
    target.parentImageRelativeLayout = null;
    target.zoomLayout = null;
    target.svPaintMenu = null;
    target.svStickersMenu = null;
    target.sticker1 = null;
    target.sticker2 = null;
    target.sticker3 = null;
    target.sticker4 = null;
    target.sticker5 = null;
    target.sticker6 = null;
    target.sticker7 = null;
    target.sticker8 = null;
    target.sticker9 = null;
    target.sticker10 = null;
    target.fab = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvNew = null;
    target.deleteTv = null;
    target.draw = null;
    target.eraser = null;
    target.sticker = null;
    target.text = null;
    target.undo = null;
    target.redo = null;
    target.clear = null;
    target.svMainMenu = null;
    target.pen = null;
    target.line = null;
    target.rectangle = null;
    target.circle = null;
    target.ellipse = null;
    target.arrow = null;
    target.clReload = null;
    target.ivMenu = null;
    target.tvReloadInfo = null;
    target.btReload = null;

    // Listeners are removed through the private copies because the activity's fields were just set
    // to null. Each copy is then dropped so the binder no longer holds views from the old tree.
    sticker1View.setOnClickListener(null);
    sticker1View = null;
    sticker2View.setOnClickListener(null);
    sticker2View = null;
    sticker3View.setOnClickListener(null);
    sticker3View = null;
    sticker4View.setOnClickListener(null);
    sticker4View = null;
    sticker5View.setOnClickListener(null);
    sticker5View = null;
    sticker6View.setOnClickListener(null);
    sticker6View = null;
    sticker7View.setOnClickListener(null);
    sticker7View = null;
    sticker8View.setOnClickListener(null);
    sticker8View = null;
    sticker9View.setOnClickListener(null);
    sticker9View = null;
    sticker10View.setOnClickListener(null);
    sticker10View = null;
    fabView.setOnClickListener(null);
    fabView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    drawView.setOnClickListener(null);
    drawView = null;
    eraserView.setOnClickListener(null);
    eraserView = null;
    stickerView.setOnClickListener(null);
    stickerView = null;
    textView.setOnClickListener(null);
    textView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    penView.setOnClickListener(null);
    penView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    rectangleView.setOnClickListener(null);
    rectangleView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    ellipseView.setOnClickListener(null);
    ellipseView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    btReloadView.setOnClickListener(null);
    btReloadView = null;
  }
}
