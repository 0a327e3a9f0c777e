/*
 * Follows notices from the home screen into their attachments. The list shows three notices with
 * relative dates and PDF or image markers, and each notice's detail lists one attachment. A PDF is
 * saved under the app's storage directory and opened in the PDF view, and an image is drawn in the
 * image screen. Any other file waits for the storage permission answer and then downloads into the
 * public Downloads folder behind a progress dialog. The list view is kept and tapped again after
 * each detail screen is opened.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.StorageHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;

public class NoticeTest extends StandInTest {

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesListNewestFirstAndOpenTheirPdfImageAndOtherFiles() {
        HomeActivity home = logIn();
        click(home, R.id.tvNotices);
        NoticeActivity notices = next(NoticeActivity.class);
        RecyclerView list = rows(notices, R.id.rvNotices, 3);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Winter vacation", text(first, R.id.tvTitle));
        // The date is shown relative to now ("Yesterday", "14 hr. ago"), not as the server's stamp.
        assertTrue(!text(first, R.id.tvDate).isEmpty() && !text(first, R.id.tvDate).contains(":"));
        // The first notice carries a PDF, so its PDF marker is visible. The second notice's image
        // marker is checked two lines below.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivPdf).getVisibility());
        assertEquals("Annual sports week", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tvTitle));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).getVisibility());
        assertEquals("Staff meeting on Friday", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tvTitle));

        first.findViewById(R.id.cvNotice).performClick();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        assertEquals("Winter vacation", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // Each detail lists exactly one attachment, and tapping it opens a screen chosen by the
        // file's type.
        rows(detail, R.id.rvImageAndPDf, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        PdfViewActivity pdf = next(PdfViewActivity.class);
        // The directory string is joined to the file name directly. For this path to be where the
        // PDF view saved the file, the directory has to end with a separator.
        File pdfFile = new File(StorageHelper.getStorageDirectory(pdf) + "notice-circular.pdf");
        // The file is fetched from the stand-in and handed to the PDF view, whose native renderer
        // (pdfium) can't run on the JVM: the view's load of that file ends in PdfiumCore.newDocument.
        waitFor("the PDF view to open the file", () -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> l.throwable != null
                && Arrays.stream(l.throwable.getStackTrace()).anyMatch(f -> f.getMethodName().equals("newDocument"))
                && Arrays.stream(l.throwable.getStackTrace()).anyMatch(f -> f.getClassName().endsWith("FileSource"))));
        // A non-empty file once that log appears shows the download finished before the open was
        // attempted.
        assertTrue(pdfFile.length() > 0);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cvNotice).performClick();
        NoticeDetailActivity detail2 = next(NoticeDetailActivity.class);
        rows(detail2, R.id.rvImageAndPDf, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        ImageViewActivity image = next(ImageViewActivity.class);
        // Checking the type alone is not enough: the width of 120 ties the drawable to the served
        // image rather than to any earlier drawable.
        waitFor("the image", () -> ((ImageView) image.findViewById(R.id.pvImageView)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) image.findViewById(R.id.pvImageView)).getDrawable()).getBitmap().getWidth() == 120);

        // Other files are downloaded into Downloads behind a progress dialog that closes at the end.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cvNotice).performClick();
        NoticeDetailActivity detail3 = next(NoticeDetailActivity.class);
        rows(detail3, R.id.rvImageAndPDf, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The download waits for the answer to the storage permission request.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail3).getLastRequestedPermission();
        detail3.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The progress dialog is the latest dialog right after the grant, so the download starts
        // in the permission callback.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The dialog hides at the end of the download. Only after that is the saved file's length
        // checked against 963 bytes.
        waitFor("the download", () -> !progress.isShowing());
        assertEquals(963, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "meeting-agenda.docx").length());
    }
}
