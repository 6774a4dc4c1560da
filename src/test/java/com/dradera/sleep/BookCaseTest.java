/*
 * Tests the bookcase page end to end against the test server. After MainActivity logs in with the
 * device id, a PlayerActivity for album 101 is opened and its like button tapped. Resuming
 * MainActivity must then show that book once in the play-history list and once in the liked list.
 * A tap on each row must start PlayerActivity with the expected extras.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradera.sleep.activity.MainActivity;
import com.dradera.sleep.activity.PlayerActivity;
import com.dradera.sleep.utils.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BookCaseTest extends AppTestBase {

    /**
     * Returns the i-th page of a fragment's own pager; with the bookcase, 0 is the history page
     * and 1 the liked page.
     */
    static Fragment page(Fragment parent, int i) {
        ViewPager vp = parent.getView().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void playedAndLikedBooksShowAndOpenThePlayer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        // Waits until the save-user reply has been stored, so the later requests run for a
        // logged-in user.
        waitFor(() -> UIUtils.isLogin(a));
        ViewPager vp = a.findViewById(R.id.viewPager);
        Fragment bookcase = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1);
        vp.setCurrentItem(1);
        // The bookcase view exists only once the pager has created the page after the switch, and
        // the inner pages are found through it.
        waitFor(() -> bookcase.getView() != null);

        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("KEY_ALBUM_ID", 101)).setup().get();
        TextView bar = p.findViewById(R.id.tv_bar_text);
        // The bar shows the album name once its details have loaded, so the like tap below acts on
        // a loaded album.
        waitFor(() -> "月亮故事集".equals(bar.getText().toString()));
        p.findViewById(R.id.iv_right_view).performClick();
        // The right icon turns selected once the like is accepted.
        waitFor(() -> p.findViewById(R.id.iv_right_view).isSelected());

        // Pausing and resuming the main screen brings the bookcase pages back, and they reload
        // both lists.
        main.pause().resume();
        RecyclerView heard = page(bookcase, 0).getView().findViewById(R.id.recyclerView);
        RecyclerView liked = page(bookcase, 1).getView().findViewById(R.id.recyclerView);
        // Waits for both replies, since the two lists load independently.
        waitFor(() -> heard.getAdapter().getItemCount() == 1 && liked.getAdapter().getItemCount() == 1);

        RecyclerView.ViewHolder row = HomeTest.row(heard, 0);
        assertEquals("月亮故事集", text(row, R.id.tv_book_name));
        assertEquals("月亮的船", text(row, R.id.tv_article_title));
        row.itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(101, i.getIntExtra("KEY_ALBUM_ID", 0));
        // 10101 is the history entry's article id, read as a long extra.
        assertEquals(10101, i.getLongExtra("KEY_MUSIC_ID", 0));
        assertTrue(i.getBooleanExtra("isHistoryPlay", false));

        row = HomeTest.row(liked, 0);
        assertEquals("月亮故事集", text(row, R.id.tv_book_name));
        row.itemView.performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(101, i.getIntExtra("KEY_ALBUM_ID", 0));
    }
}
