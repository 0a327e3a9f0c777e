/*
 * Drives two links on the logged-in home screen against the local test server: the contacts card,
 * whose rows start a dial intent, and the image slider, whose linked slide opens a web view. Each
 * test starts from logIn(). Each screen change is followed by next(), which returns the activity
 * that was just started, so the click that opens a screen has to come before next().
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity.ContactActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeLinksTest extends StandInTest {

    @Test
    public void contactsStoredAtLoginAreListedAndATapDialsThatNumber() {
        HomeActivity home = logIn();
        click(home, R.id.cvContacts);
        RecyclerView list = rows(next(ContactActivity.class), R.id.rvContacts, 3);
        // Position 1 is the second of the three rows. rows() has already laid them out, so its
        // view holder is not null.
        View principal = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Principal", ((TextView) principal.findViewById(R.id.tvName)).getText().toString());
        principal.performClick();
        // Dialing uses an implicit intent, so Robolectric records it on the application instead of
        // opening a screen. getNextStartedActivity takes that recorded intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9851000000", dial.getData().toString());
    }

    @Test
    public void aSliderWithALinkOpensItsPageInTheWebView() {
        HomeActivity home = logIn();
        ViewPager2 slider = home.findViewById(R.id.pv2Slider);
        // The adapter appears only once the slider answer has arrived, so the wait checks for both
        // the adapter and its two items.
        waitFor("the sliders", () -> slider.getAdapter() != null && slider.getAdapter().getItemCount() == 2);
        // ViewPager2 creates its pages only after it has been measured and laid out. Without a
        // size, the findViewById below finds no slide image.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1080, 432);
        slider.findViewById(R.id.ivSlidigImage).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://school-portal.example/admission", shadowOf(web).getLastLoadedUrl());
    }
}
