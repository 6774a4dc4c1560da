/*
 * Tests ProtocolActivity, which shows an asset text file named by the fileName extra under the
 * title given by the title extra. A file name with no matching asset leaves the text empty and
 * does not fail the page.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.dradera.sleep.activity.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ProtocolActivityTest extends AppTestBase {

    /**
     * Every use also checks that the title extra reaches the bar.
     */
    private ProtocolActivity open(String fileName) {
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("fileName", fileName);
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_bar_text)).getText().toString());
        return activity;
    }

    @Test
    public void showsAssetTextUnderTitleAndBackFinishes() throws Exception {
        ProtocolActivity activity = open("user_agreement.txt");
        // The path is relative to the working directory, so this test must run from the module
        // root. The text is read as UTF-8 to match the asset.
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets/user_agreement.txt")), StandardCharsets.UTF_8);
        assertEquals(text, ((TextView) activity.findViewById(R.id.tv_protocol)).getText().toString());
        activity.findViewById(R.id.iv_back_view).performClick();
        // Unlike the other pages, isFinishing is checked at once, so the back tap must finish the
        // page synchronously.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAssetLeavesTextEmpty() {
        assertEquals("", ((TextView) open("none.txt").findViewById(R.id.tv_protocol)).getText().toString());
    }
}
