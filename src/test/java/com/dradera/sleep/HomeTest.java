/*
 * Robolectric tests for the home screen of MainActivity and for the chapter list page. Each home
 * test starts a fresh activity and uses waitFor from the base class until the data it loads
 * asynchronously has arrived, then checks the views. The row helper lays out a RecyclerView so its
 * view holders exist, and TagBookTest reuses it. One test swaps the shared OkHttpClient for a
 * failing one and restores it in a finally block, so the change does not leak into later tests.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradera.sleep.activity.BookChapterListActivity;
import com.dradera.sleep.activity.MainActivity;
import com.dradera.sleep.activity.TagBookActivity;
import com.dradera.sleep.adapter.HomeTagAdapter;
import com.dradera.sleep.httpRequest.HttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class HomeTest extends AppTestBase {

    /**
     * Returns null for a position whose row was not bound. A RecyclerView that has never been
     * measured and laid out has no bound holders, so the lookup always needs these two steps
     * first.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // A spec of 0 means UNSPECIFIED with size 0, so the view measures to its content; the
        // fixed layout on the next line sets the real bounds.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * The tabs map normal, mild and serious to type_id 1, 2 and 3, as the first grid item shows
     * after each tap. The first tab is selected on start and holds two items; the serious tab
     * holds three.
     */
    @Test
    public void homeShowsIndexAndTabsSwapGrid() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = a.findViewById(R.id.tv_home_title);
        TextView normal = a.findViewById(R.id.tv_normal_insomnia);
        TextView mild = a.findViewById(R.id.tv_mild_insomnia);
        TextView serious = a.findViewById(R.id.tv_serious_insomnia);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        HomeTagAdapter grid = (HomeTagAdapter) rv.getAdapter();
        // The index arrives asynchronously, and checking the title text before this would race the
        // request.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("听一段故事，安然入睡", ((TextView) a.findViewById(R.id.tv_home_outline)).getText().toString());
        assertEquals("轻度失眠 中度失眠 重度失眠", normal.getText() + " " + mild.getText() + " " + serious.getText());
        assertTrue(normal.isSelected());
        assertEquals(2, grid.getItemCount());
        assertEquals(1, grid.getData().get(0).type_id);

        serious.performClick();
        // The condition already holds, so the call is made for whatever else waitFor does on each
        // pass, not to wait for a value.
        waitFor(() -> true);
        assertTrue(serious.isSelected());
        assertFalse(normal.isSelected());
        assertEquals(3, grid.getItemCount());
        assertEquals(3, grid.getData().get(0).type_id);
        // Row 2 exists only after the grid has grown to three items and been laid out again.
        assertNotNull(row(rv, 2));

        mild.performClick();
        waitFor(() -> true);
        assertTrue(mild.isSelected());
        assertFalse(serious.isSelected());
        assertEquals(2, grid.getData().get(0).type_id);
    }

    /**
     * Every call on the swapped client throws IOException inside the interceptor, so the home
     * index never loads. The original client goes back in finally, because the HttpClient instance
     * is shared by all later tests.
     */
    @Test
    public void tabTapWithoutIndexKeepsGridEmpty() throws Exception {
        HttpClient http = HttpClient.getInstance();
        OkHttpClient online = http.ok;
        http.ok = online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The toast shows that the failed load has finished before the tab is tapped.
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            a.findViewById(R.id.tv_serious_insomnia).performClick();
            waitFor(() -> true);
            // Tapping a tab when no index is loaded must leave the adapter empty, not filled from
            // old data.
            assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            http.ok = online;
        }
    }

    /**
     * getNextStartedActivity removes each intent from the queue it reads, so the second call sees
     * the intent started by the second tap.
     */
    @Test
    public void gridItemsOpenTagPageOrChapterList() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Two items means the home index has loaded and the grid is bound.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).itemView.performClick();
        Intent tag = shadowOf(a).getNextStartedActivity();
        assertEquals(TagBookActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals(1, tag.getIntExtra("type_id", 0));
        assertEquals("睡前故事", tag.getStringExtra("title"));
        assertEquals("温柔的声音陪你入梦", tag.getStringExtra("outline"));
        row(rv, 1).itemView.performClick();
        assertEquals(BookChapterListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The activity starts with no extras. It must still show five rows numbered from 1, so row i
     * shows i + 1.
     */
    @Test
    public void chapterListNumbersRowsAndBackFinishes() throws Exception {
        BookChapterListActivity a = Robolectric.buildActivity(BookChapterListActivity.class).setup().get();
        assertEquals("章节列表", ((TextView) a.findViewById(R.id.tv_bar_text)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(5, rv.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            TextView index = row(rv, i).itemView.findViewById(R.id.tv_section_index);
            assertEquals(String.valueOf(i + 1), index.getText().toString());
        }
        a.findViewById(R.id.iv_back_view).performClick();
        // Finishing may be posted, so the test waits for isFinishing instead of asserting it at
        // once.
        waitFor(a::isFinishing);
    }
}
