/*
 * Opens the note screen for draft fid 7 with an empty starting note and a 200 character limit,
 * types a note padded with spaces, saves through the title bar, and checks that the server's
 * aspiration.notes map holds the trimmed text under the user's gid and the fid.
 */
package com.lorvito.sqtwin.aspiration;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.homepage.NoteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AspirationTablesTest {
    /**
     * Kept from startServer so the test can read the server's state map directly.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTest.server();
    }

    @Test
    public void noteOnADraftIsSavedOnTheServerAndReadBack() {
        SQTUser user = AppTest.signIn("13900013001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra(AppConstants.NOTE_CONTENT, "").putExtra(AppConstants.NOTE_MAX_LENGTH, 200).putExtra("fid", "7");
        ActivityController<NoteActivity> c = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        ((EditText) c.get().findViewById(R.id.ed_beizhu)).setText("  冲一冲北大  ");
        AppTest.tap(c.get().findViewById(R.id.tool_title_right));
        // Held by reference; the wait below polls until the note for this gid and fid 7 arrives.
        Map<String, String> notes = server.state("aspiration.notes", null);
        AppTest.waitFor(() -> notes.containsKey(user.getGid() + ":7"));
        assertEquals("冲一冲北大", notes.get(user.getGid() + ":7"));
    }
}
