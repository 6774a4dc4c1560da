package com.dradera.sleep;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dradera.sleep.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTabsAndHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_home_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("晚安电台", title.getText().toString());
    }
}
