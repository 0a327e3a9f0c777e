/*
 * Marks up a student's submitted image and hands the marked copy back to the screen that opened
 * it. onCreate reads the extras and builds cacheName, then loadImage shows the cached file or
 * starts DownloadTask, which calls loadImage again once the download ends. A failed download comes
 * back through onStatus, which sets the shared loadFailed flag and shows the reload panel, and
 * btReload starts another download. Strokes live in brushDrawingView, while stickers and texts are
 * extra child views of parentImageRelativeLayout. Done draws that whole layout into one bitmap and
 * returns the saved file's name and path.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.DrawingTool;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;
import com.peldavel.shikshyashikshyak.utility.StorageHelper;
import com.peldavel.shikshyashikshyak.utility.ZoomLayout;
import com.peldavel.shikshyashikshyak.utility.photoeditorsdk.BrushDrawingView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the teacher mark a student's submitted image: draw (pen or shapes), erase, add stickers and
 * text, undo/redo/clear. The image is cached like ImageViewActivity does, downloading it when
 * absent. Done saves the marked picture and returns it to the reply screen that started this one
 * (request 678) with extras "fileName" (name of the saved file) and "fileUrl" (its local path).
 */
public class DrawViewActivity extends AppCompatActivity implements StatusCallback {

    @BindView(R.id.photoEditImageView)
    ImageView photoEditImageView;
    @BindView(R.id.deleteRelativeLayout)
    RelativeLayout deleteRelativeLayout;
    @BindView(R.id.brushDrawingView)
    BrushDrawingView brushDrawingView;
    @BindView(R.id.parentImageRelativeLayout)
    RelativeLayout parentImageRelativeLayout;
    @BindView(R.id.zoomLayout)
    ZoomLayout zoomLayout;
    @BindView(R.id.svPaintMenu)
    HorizontalScrollView svPaintMenu;
    @BindView(R.id.svStickersMenu)
    HorizontalScrollView svStickersMenu;
    @BindView(R.id.sticker1)
    ImageView sticker1;
    @BindView(R.id.sticker2)
    ImageView sticker2;
    @BindView(R.id.sticker3)
    ImageView sticker3;
    @BindView(R.id.sticker4)
    ImageView sticker4;
    @BindView(R.id.sticker5)
    ImageView sticker5;
    @BindView(R.id.sticker6)
    ImageView sticker6;
    @BindView(R.id.sticker7)
    ImageView sticker7;
    @BindView(R.id.sticker8)
    ImageView sticker8;
    @BindView(R.id.sticker9)
    ImageView sticker9;
    @BindView(R.id.sticker10)
    ImageView sticker10;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.draw)
    ImageView draw;
    @BindView(R.id.eraser)
    ImageView eraser;
    @BindView(R.id.sticker)
    ImageView sticker;
    @BindView(R.id.text)
    ImageView text;
    @BindView(R.id.undo)
    ImageView undo;
    @BindView(R.id.redo)
    ImageView redo;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.svMainMenu)
    HorizontalScrollView svMainMenu;
    @BindView(R.id.pen)
    ImageView pen;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.rectangle)
    ImageView rectangle;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.ellipse)
    ImageView ellipse;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.clReload)
    ConstraintLayout clReload;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvReloadInfo)
    TextView tvReloadInfo;
    @BindView(R.id.btReload)
    TextView btReload;

    /**
     * Built anew by each startDownload call before DownloadTask runs; onPreExecute shows it and
     * onPostExecute dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * cacheName is the file name used both for the cache lookup and for the download target;
     * checkedFileName names the saved marked copy.
     */
    String fileName = "", fileUrl = "", checkedFileName = "", cacheName = "";
    /**
     * False at the start of each download; onStatus sets it to true and onPostExecute then skips
     * loadImage, so the reload panel stays on screen.
     */
    Boolean loadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The extras must hold "fileUrl", because replaceAll is called on it directly.
        Bundle bundle = getIntent().getExtras();
        fileName = bundle.getString("fileName");
        // Only spaces are encoded, so "files/my answer.jpg" becomes "files/my%20answer.jpg" and
        // other characters pass unchanged.
        fileUrl = bundle.getString("fileUrl").replaceAll(" ", "%20");
        checkedFileName = bundle.getString("checkedFileName");
        // Cached under the same name ImageViewActivity gives a non-notice image.
        cacheName = bundle.getString("subject") + "_" + bundle.getString("fileUniqueName");
        tvToolbarTitle.setText(bundle.getString("subject"));

        // Strokes start in red with the pen, and drawing starts off, so the image opens ready to
        // zoom.
        brushDrawingView.setBrushColor(Color.RED);
        brushDrawingView.setDrawingTool(DrawingTool.PEN);
        setDrawing(false);
        // Runs after ButterKnife.bind, because loadImage sets the bound image and reload views.
        loadImage();
    }

    /**
     * Drawing and zooming share the touches, so only one of them is on at a time.
     */
    private void setDrawing(boolean drawing) {
        brushDrawingView.setBrushDrawingMode(drawing);
        zoomLayout.setZoomEnabled(!drawing);
        svPaintMenu.setVisibility(drawing ? View.VISIBLE : View.GONE);
    }

    // Shows the cached image, or downloads it first when it is not cached yet
    private void loadImage() {
        File file = new File(StorageHelper.getStoragePath(this) + cacheName);
        // A missing file starts a download, and loadImage runs again from onPostExecute when it
        // succeeds.
        if (!file.exists()) {
            startDownload();
            return;
        } else if (file.length() < 1) {
            clReload.setVisibility(View.VISIBLE);
            return;
        }
        clReload.setVisibility(View.GONE);
        // If decoding fails, BitmapFactory returns null, the image view stays empty and Done
        // refuses to save.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        photoEditImageView.setImageBitmap(bitmap);
    }

    private void startDownload() {
        // Cleared here so that a retry after a failure can reach loadImage again.
        loadFailed = false;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog cannot be dismissed by the user while the download runs.
        progressDialog.setCancelable(false);
        // The parameter order must match DownloadTask.doInBackground: URL first, then the cache
        // file name.
        new DownloadTask().execute(fileUrl, cacheName);
    }

    @Override
    public void onStatus(String message) {
        // Set on the calling thread at once, not inside the Runnable, so the flag is already true
        // when onPostExecute reads it.
        loadFailed = true;
        // FileDownloader reports from the download thread; the views are changed on the main one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the message FileDownloader passed in, as the reason for the failure.
                tvReloadInfo.setText(message);
                clReload.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.btReload)
    public void onReloadClicked() {
        // A retry downloads again even when a cached file exists, such as an empty one.
        startDownload();
    }

    @OnClick({R.id.sticker1, R.id.sticker2, R.id.sticker3, R.id.sticker4, R.id.sticker5,
            R.id.sticker6, R.id.sticker7, R.id.sticker8, R.id.sticker9, R.id.sticker10})
    public void onStickerClicked(View view) {
        // The tapped sticker's picture is put in the middle of the image; it can then be dragged.
        ImageView stickerView = new ImageView(this);
        // The new view shares the drawable of the tapped sticker in the menu strip.
        stickerView.setImageDrawable(((ImageView) view).getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addMovableView(stickerView, params);
        // One tap adds one sticker and closes the strip; the sticker button reopens it.
        svStickersMenu.setVisibility(View.GONE);
    }

    /**
     * The fab shows or hides the tool bar.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        svMainMenu.setVisibility(svMainMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Done: saves the marked image and hands it back to the reply screen.
     */
    @OnClick(R.id.tvNew)
    public void onDineClicked() {
        // Nothing to save while the image is not loaded.
        if (photoEditImageView.getDrawable() == null) {
            clReload.setVisibility(View.VISIBLE);
            return;
        }
        setDrawing(false);
        // The bitmap has the layout's current on-screen size, not the source image's size; a
        // 1080x1500 layout gives a 1080x1500 JPEG holding the image, the strokes, the stickers and
        // the texts.
        Bitmap bitmap = Bitmap.createBitmap(parentImageRelativeLayout.getWidth(),
                parentImageRelativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        parentImageRelativeLayout.draw(new Canvas(bitmap));

        File folder = new File(StorageHelper.getStoragePath(this));
        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();
        // The reply screen deletes its local files named with "ShikshyaTeacherReply" once the
        // reply is sent, so the marked copy carries that mark.
        File checkedFile = new File(folder, "ShikshyaTeacherReply_" + checkedFileName + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(checkedFile);
            // Quality 90 of 100; JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the screen stays open and no result is set.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent result = new Intent();
        result.putExtra("fileName", checkedFile.getName());
        result.putExtra("fileUrl", checkedFile.getAbsolutePath());
        // This is the only place that sets a result, so leaving with back gives the caller the
        // default RESULT_CANCELED.
        setResult(RESULT_OK, result);
        finish();
    }

    @OnClick({R.id.draw, R.id.eraser, R.id.sticker, R.id.text, R.id.undo, R.id.redo, R.id.clear})
    public void onToolsClicked(View view) {
        switch (view.getId()) {
            case R.id.draw:
                setDrawing(true);
                svStickersMenu.setVisibility(View.GONE);
                break;
            case R.id.eraser:
                // setDrawing(true) shows the paint menu, so the next line hides it again for the
                // eraser.
                setDrawing(true);
                svPaintMenu.setVisibility(View.GONE);
                svStickersMenu.setVisibility(View.GONE);
                brushDrawingView.brushEraser();
                break;
            case R.id.sticker:
                setDrawing(false);
                // The same button opens and closes the sticker strip.
                svStickersMenu.setVisibility(svStickersMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.text:
                setDrawing(false);
                svStickersMenu.setVisibility(View.GONE);
                showTextDialog();
                break;
            case R.id.undo:
                // Undo and redo act on brushDrawingView only; stickers and texts are separate
                // views, removed by dragging them to the delete area or with Clear.
                brushDrawingView.undo();
                break;
            case R.id.redo:
                brushDrawingView.redo();
                break;
            case R.id.clear:
                brushDrawingView.clearAll();
                // Stickers and texts sit above the image and the drawing; they go too.
                for (int i = parentImageRelativeLayout.getChildCount() - 1; i >= 0; i--) {
                    View child = parentImageRelativeLayout.getChildAt(i);
                    // Keeps only the base image and the drawing layer.
                    if (child != photoEditImageView && child != brushDrawingView) {
                        parentImageRelativeLayout.removeViewAt(i);
                    }
                }
                break;
        }
    }

    /**
     * The shape buttons pick what a stroke draws.
     */
    @OnClick({R.id.pen, R.id.line, R.id.rectangle, R.id.circle, R.id.ellipse, R.id.arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pen:
                brushDrawingView.setDrawingTool(DrawingTool.PEN);
                break;
            case R.id.line:
                brushDrawingView.setDrawingTool(DrawingTool.LINE);
                break;
            case R.id.rectangle:
                brushDrawingView.setDrawingTool(DrawingTool.RECTANGLE);
                break;
            case R.id.circle:
                brushDrawingView.setDrawingTool(DrawingTool.CIRCLE);
                break;
            case R.id.ellipse:
                brushDrawingView.setDrawingTool(DrawingTool.ELLIPSE);
                break;
            case R.id.arrow:
                brushDrawingView.setDrawingTool(DrawingTool.ARROW);
                break;
        }
        // Every shape pick sets the color back to red and turns drawing on, so picking a shape is
        // enough to start drawing.
        brushDrawingView.setBrushColor(Color.RED);
        setDrawing(true);
    }

    private void showTextDialog() {
        final EditText etText = new EditText(this);
        new AlertDialog.Builder(this)
                .setView(etText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = etText.getText().toString();
                        // Blank input such as "   " adds nothing.
                        if (value.trim().length() > 0) {
                            TextView textView = new TextView(DrawViewActivity.this);
                            textView.setText(value);
                            textView.setTextColor(Color.RED);
                            // 24 sp, so the text scales with the user's font size setting.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            addMovableView(textView, params);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A sticker or text can be dragged over the image; dropped on the delete area it is removed.
     */
    private void addMovableView(View view, RelativeLayout.LayoutParams params) {
        // Added last, so it is drawn above the image and the drawing layer.
        parentImageRelativeLayout.addView(view, params);
        view.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates of the last touch, kept for each movable view by its own
            // listener.
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are used because the view moves under the finger;
                        // view-local coordinates would shift with each move.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // The delete area shows only while a sticker or text is being touched.
                        deleteRelativeLayout.setVisibility(View.VISIBLE);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // A view at x 100 whose finger moves from raw x 300 to 340 moves to x 140.
                        v.setX(v.getX() + event.getRawX() - lastX);
                        v.setY(v.getY() + event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The release point, not the view's bounds, decides deletion, so the
                        // finger must end inside the delete area.
                        if (isOverDeleteArea(event.getRawX(), event.getRawY())) {
                            parentImageRelativeLayout.removeView(v);
                        }
                        deleteRelativeLayout.setVisibility(View.GONE);
                        return true;
                }
                // Other actions, such as a second finger, are not consumed.
                return false;
            }
        });
    }

    private boolean isOverDeleteArea(float rawX, float rawY) {
        int[] location = new int[2];
        // Screen coordinates, the same space as getRawX and getRawY; an area at (0, 1800) sized
        // 1080x120 catches a release at y 1850.
        deleteRelativeLayout.getLocationOnScreen(location);
        return rawX >= location[0] && rawX <= location[0] + deleteRelativeLayout.getWidth()
                && rawY >= location[1] && rawY <= location[1] + deleteRelativeLayout.getHeight();
    }

    /**
     * Params are {fileUrl, cacheName}. The download runs off the main thread; the dialog and the
     * image load run on it.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the dialog that startDownload built just before execute.
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            File folder = new File(StorageHelper.getStoragePath(DrawViewActivity.this));
            folder.mkdirs();
            File outputFile = new File(folder, params[1]);
            try {
                // Leaves an empty file on disk until the download fills it; a failure here is only
                // printed and the download is still attempted.
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Passes this activity as the StatusCallback, so failures come back through onStatus.
            FileDownloader.downloadWebViewFile(params[0], outputFile, DrawViewActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Guarded so the dismiss is skipped when the dialog is no longer showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // On success the downloaded file is read through loadImage, which checks again for an
            // empty file.
            if (!loadFailed) {
                loadImage();
            }
        }
    }
}
