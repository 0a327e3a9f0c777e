/*
 * Binds an ImageViewActivity to its inflated view tree and later releases that binding. The
 * constructor assigns six typed view fields on the activity and attaches debounced click listeners
 * for ivBack and btReload. It keeps those two views in private fields so unbind can remove their
 * listeners. unbind works only once, because it clears target first and throws on a later call.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.photoview.PhotoView;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  private View ivBackView;

  private View btReloadView;

  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    View view;
    target.pvImageView = Utils.findRequiredViewAsType(source, R.id.pvImageView, "field 'pvImageView'", PhotoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.clReload = Utils.findRequiredViewAsType(source, R.id.clReload, "field 'clReload'", ConstraintLayout.class);
    // ivBack has no field on the activity, so this private copy is the only reference through
    // which unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btReload calls the no-argument onViewClicked overload, which restarts the download, while
    // ivBack calls the overload that takes the clicked view.
    view = Utils.findRequiredView(source, R.id.btReload, "method 'onViewClicked'");
    btReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvImageView = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.rootLayout = null;
    target.ivMenu = null;
    target.clReload = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btReloadView.setOnClickListener(null);
    btReloadView = null;
  }
}
