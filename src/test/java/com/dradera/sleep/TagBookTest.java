/*
 * Tests TagBookActivity, which takes a type_id, title and outline from its intent, loads the books
 * of that type and opens PlayerActivity for a tapped book.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradera.sleep.activity.PlayerActivity;
import com.dradera.sleep.activity.TagBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TagBookTest extends AppTestBase {

    /**
     * The title and outline here are the ones the assertions below expect on the page.
     */
    static TagBookActivity open(int typeId) {
        Intent i = new Intent().putExtra("type_id", typeId).putExtra("title", "睡前故事").putExtra("outline", "温柔的声音");
        return Robolectric.buildActivity(TagBookActivity.class, i).setup().get();
    }

    /**
     * Type 1 must list its three books in the given order. The second row is book 103, and tapping
     * it must put that id into KEY_ALBUM_ID of the player intent.
     */
    @Test
    public void listsTagBooksNewestFirstAndTapOpensPlayer() throws Exception {
        TagBookActivity a = open(1);
        assertEquals("睡前故事", ((TextView) a.findViewById(R.id.tv_bar_text)).getText().toString());
        assertEquals("温柔的声音", ((TextView) a.findViewById(R.id.tv_desp_short)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        String[] names = {"小王子", "森林里的熊", "月亮故事集"};
        for (int i = 0; i < 3; i++) {
            TextView name = HomeTest.row(rv, i).itemView.findViewById(R.id.tv_book_name);
            assertEquals(names[i], name.getText().toString());
        }
        HomeTest.row(rv, 1).itemView.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(103, player.getIntExtra("KEY_ALBUM_ID", 0));
    }

    @Test
    public void unknownTagLeavesGridEmpty() throws Exception {
        TagBookActivity a = open(99);
        // The latest dialog being dismissed marks the end of the load. getLatestDialog returns
        // null if no dialog was shown, and the test then fails with a NullPointerException.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Each of the three views toggles the outline. After the 1st and 3rd taps the long text shows,
     * the short one is gone and details is selected; the 2nd tap collapses it again.
     */
    @Test
    public void outlineTogglesAndBackFinishes() throws Exception {
        TagBookActivity a = open(1);
        View shortText = a.findViewById(R.id.tv_desp_short);
        View longText = a.findViewById(R.id.tv_desp_long);
        View details = a.findViewById(R.id.view_btn_details);
        assertEquals("温柔的声音", ((TextView) longText).getText().toString());
        View[] taps = {shortText, longText, details};
        for (int i = 0; i < 3; i++) {
            taps[i].performClick();
            waitFor(() -> true);
            boolean full = i % 2 == 0;
            assertEquals(full ? View.GONE : View.VISIBLE, shortText.getVisibility());
            assertEquals(full ? View.VISIBLE : View.GONE, longText.getVisibility());
            assertEquals(full, details.isSelected());
        }
        a.findViewById(R.id.iv_back_view).performClick();
        waitFor(a::isFinishing);
    }
}
