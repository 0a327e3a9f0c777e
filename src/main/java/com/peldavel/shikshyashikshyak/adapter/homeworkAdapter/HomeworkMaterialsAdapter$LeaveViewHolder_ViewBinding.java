/*
 * Binds the three views of a HomeworkMaterialsAdapter.LeaveViewHolder with ButterKnife. The
 * constructor looks up the card, image and file-name views in the row and assigns them to the
 * holder, and unbind() clears them again.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeworkMaterialsAdapter$LeaveViewHolder_ViewBinding implements Unbinder {
  private HomeworkMaterialsAdapter.LeaveViewHolder target;

  @UiThread
  public HomeworkMaterialsAdapter$LeaveViewHolder_ViewBinding(HomeworkMaterialsAdapter.LeaveViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or its view is not the given
    // class, so the row must hold all three.
    target.cvFile = Utils.findRequiredViewAsType(source, R.id.cvFile, "field 'cvFile'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkMaterialsAdapter.LeaveViewHolder target = this.target;
    // A second unbind() call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvFile = null;
    target.imageView = null;
    target.tvFileName = null;
  }
}
