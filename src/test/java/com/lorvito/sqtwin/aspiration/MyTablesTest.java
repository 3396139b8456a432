/*
 * Exercises the saved aspiration tables reached from the Me tab under Robolectric. seed and choice
 * write tables and their conditions straight into the server's state maps, keyed by the signed-in
 * user's gid, and each test signs in with a different phone number. Screens are opened from the
 * intent the previous screen started, checked by open, and results are handed back with
 * receiveResult. The view helpers search the window's tree by text or id, and layout re-runs
 * layout and drains the main looper so RecyclerView rows exist before they are searched.
 * Assertions read both the shown text and the stored server state.
 */
package com.lorvito.sqtwin.aspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.BatchDragAdapter;
import com.lorvito.sqtwin.adapter.BatchInnerDragAdapter;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.bean.RecommendBean;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.ui.MyInfo.AspiraitonDetailActivity;
import com.lorvito.sqtwin.ui.MyInfo.AspirationModifyActivity;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyAspirationActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyrecommendLogActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationListActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationTwoActivity;
import com.lorvito.sqtwin.ui.homepage.ConditionActivity;
import com.lorvito.sqtwin.ui.homepage.IntentionForeActivity;
import com.lorvito.sqtwin.ui.homepage.RecommendActivity;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Import a saved table, my tables, table detail, edit a table, edit recommendation conditions; all from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTablesTest {

    @BeforeClass
    public static void startServer() {
        // Called once before any test of the class, ahead of the first activity being built.
        AppTest.server();
    }

    /** A saved table (batch 1: 北京大学 with two majors, 南京大学 with one; batch 2 empty, as the app saves it) made from a stored condition of the given year. */
    private static void seed(String gid, String vid, String fid, String name, String year) {
        // The stored condition that the table's fid points to; its 600 score reappears in the
        // condition card text checked when tables are listed by condition.
        JsonObject filter = new JsonObject();
        filter.addProperty("gid", gid);
        filter.addProperty("subject", "1");
        filter.addProperty("score", "600");
        filter.addProperty("year", year);
        filter.addProperty("h_id", "2");
        filter.addProperty("i_id", "2");
        Map<String, JsonObject> filters = AppTest.server().state("aspiration.filters", null);
        // Keyed by fid, so seeding two tables with the same fid replaces the filter with an equal
        // one, and both tables share one condition.
        filters.put(fid, filter);
        JsonArray schools = new JsonArray();
        // School 1 with majors 1 and 2, then school 2 with major 3: two schools and three majors.
        // The detail screen shows these counts as 院校2所，专业3个, and an import shows them as 3个专业 and
        // 2个院校.
        schools.add(choice("1", "1", "2"));
        schools.add(choice("2", "3"));
        JsonObject batch = new JsonObject();
        batch.addProperty("batch", 1);
        batch.add("data", schools);
        JsonArray data = new JsonArray();
        data.add(batch);
        JsonObject empty = new JsonObject();
        empty.addProperty("batch", 2);
        // The empty batch keeps an explicit JSON null for data rather than an empty array.
        empty.add("data", com.google.gson.JsonNull.INSTANCE);
        data.add(empty);
        JsonObject table = new JsonObject();
        table.addProperty("vid", vid);
        table.addProperty("fid", fid);
        table.addProperty("creatAt", "2017-06-26");
        table.addProperty("name", name);
        table.add("volunteerData", data);
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // The list for a gid is created on first use and tables are appended in seed order, so
        // index 0 is the first seeded table and tables saved later by the app are read after it.
        tables.computeIfAbsent(gid, k -> new ArrayList<>()).add(table);
    }

    /**
     * Builds one school entry: majorId holds the major ids as JSON numbers, which is why a saved
     * entry prints as [1], while majorUrl repeats each id as strings together with the school id
     * and year.
     */
    private static JsonObject choice(String schoolId, String... majorIds) {
        JsonObject choice = new JsonObject();
        choice.addProperty("schoolId", Integer.parseInt(schoolId));
        JsonArray ids = new JsonArray(), urls = new JsonArray();
        for (String id : majorIds) {
            ids.add(Integer.parseInt(id));
            JsonObject url = new JsonObject();
            url.addProperty("id", id);
            url.addProperty("majorIdPublic", id);
            url.addProperty("schoolId", schoolId);
            url.addProperty("year", "2017");
            urls.add(url);
        }
        choice.add("majorId", ids);
        choice.add("majorUrl", urls);
        return choice;
    }

    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the fourth tab; idling the main looper lets the tab's content be created
        // before callers look up its rows.
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Usable only when at least one table is seeded, since it waits for a table name row; the
     * empty case opens the screen itself.
     */
    private static MyAspirationActivity myAspirations() {
        MainActivity main = meTab();
        AppTest.tap(main.findViewById(R.id.rel_my_assexxment));
        MyAspirationActivity mine = Robolectric.buildActivity(MyAspirationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> layout(mine).findViewById(R.id.tv_aspiration_name) != null);
        return mine;
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // RecyclerView adds and binds its rows during layout, so a layout pass plus an idle main
        // looper is needed before newly loaded or rebound rows can be found in the tree.
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    private static TextView text(View view, String text) {
        // Depth-first, children in order: returns the first TextView whose text equals the string,
        // or null when none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of that id which answers clicks (the volunteer sheet's, not the screen's unbound one). */
    private static View clickable(View view, int id) {
        // Depth-first; the first view with both the id and a click listener wins, and null comes
        // back if none has both.
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** A my-aspirations row's condition part, for the table of that name. */
    private static View condition(View root, String name) {
        View row = text(root, name);
        while (row.findViewById(R.id.rl_item_condition) == null) row = (View) row.getParent();
        return row.findViewById(R.id.rl_item_condition);
    }

    /** How many condition cards my tables show. */
    private static int cards(View view) {
        // Counts every view with the condition id in the whole tree, nested ones included; three
        // tables over two fids give two cards.
        int n = view.getId() == R.id.rl_item_condition ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += cards(((ViewGroup) view).getChildAt(i));
        return n;
    }

    /** The row of a list that holds the text. */
    private static View row(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component first makes a wrong next screen fail as a mismatch of class names
        // instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedTableIsImportedIntoTheDraft() {
        String gid = AppTest.signIn("13900013201").getGid();
        seed(gid, "8201", "821", "稳妥方案", "2017");
        MyAspirationActivity mine = myAspirations();
        // Tapping the name row's parent opens the table's draft screen.
        AppTest.tap((View) mine.findViewById(R.id.tv_aspiration_name).getParent());
        // Waits until the list screen has started its next activity before reading that intent.
        AppTest.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        IntentionForeActivity fore = open(IntentionForeActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> "0个专业".equals(shown(fore, R.id.tv_major_num)));   // the draft is read (empty), as its bar shows
        AppTest.tap(fore.findViewById(R.id.iv_plane));
        // Lets the sheet opened by iv_plane appear before its import row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(clickable(fore.getWindow().getDecorView(), R.id.rel_import));

        AspirationListActivity list = open(AspirationListActivity.class, shadowOf(fore).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(list), "稳妥方案") != null);
        AppTest.tap(row(list.getWindow().getDecorView(), "稳妥方案"));
        // With an empty draft the pick finishes the list at once with the chosen table's fid and
        // vid; a draft with rows asks for a name first, as the next test shows.
        AppTest.waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("821", shadowOf(list).getResultIntent().getStringExtra("fid"));
        assertEquals("8201", shadowOf(list).getResultIntent().getStringExtra("vid"));
        Map<String, JsonArray> drafts = AppTest.server().state("aspiration.drafts", null);
        // Drafts are keyed gid:fid; the first batch of the 821 draft holds the seeded table's two
        // schools, so the import copied it.
        assertEquals(2, drafts.get(gid + ":821").get(0).getAsJsonObject().getAsJsonArray("data").size());
    }

    /** The draft of the table opened by its name, with 河北大学's 金融学 added. */
    private static IntentionForeActivity draftWithAMajor(String gid, String vid, String fid) {
        seed(gid, vid, fid, "稳妥方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap((View) mine.findViewById(R.id.tv_aspiration_name).getParent());
        AppTest.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        IntentionForeActivity fore = open(IntentionForeActivity.class, shadowOf(mine).getNextStartedActivity());
        PlanningTest.addMajor(fore);
        return fore;
    }

    /**
     * Taps the table row while the draft has rows, which brings up a name dialog; after draining
     * pending main-thread work, the name is typed into that dialog and confirmed, and the dialog
     * is returned.
     */
    private static Dialog saveFirst(AspirationListActivity list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(layout(list), "稳妥方案"));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_school)).setText(name);
        AppTest.tap(ask.findViewById(R.id.tv_confirm));
        return ask;
    }

    @Test
    public void draftWithRowsIsSavedBeforeTheImport() {
        String gid = AppTest.signIn("13900013206").getGid();
        IntentionForeActivity fore = draftWithAMajor(gid, "8206", "826");
        AppTest.tap(fore.findViewById(R.id.iv_plane));
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(clickable(fore.getWindow().getDecorView(), R.id.rel_import));
        // The pick intent is kept so the list's result can be handed back to this same request.
        Intent pick = shadowOf(fore).getNextStartedActivity();
        AspirationListActivity list = open(AspirationListActivity.class, pick);
        AppTest.waitFor(() -> text(layout(list), "稳妥方案") != null);

        saveFirst(list, "稳妥方案");   // a name another table has
        AppTest.waitFor(list::isFinishing);
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // The draft was saved as a second table after the seeded one, even though its name repeats
        // an existing one.
        assertEquals("稳妥方案", tables.get(gid).get(1).get("name").getAsString());
        // Its only school is the one addMajor put into the draft, id 4, not a seeded one.
        assertEquals(4, tables.get(gid).get(1).getAsJsonArray("volunteerData").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("schoolId").getAsInt());
        shadowOf(fore).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // After the result is delivered, the draft is the imported table: majors 1, 2 and 3 over
        // schools 1 and 2.
        AppTest.waitFor(() -> "3个专业".equals(shown(fore, R.id.tv_major_num)));
        assertEquals("2个院校", shown(fore, R.id.tv_volunteer_num));
    }

    @Test
    public void backFromAnOpenedTableKeepsTheDraftAndGoesToTheConditions() {
        String gid = AppTest.signIn("13900013207").getGid();
        IntentionForeActivity fore = draftWithAMajor(gid, "8207", "827");
        AppTest.tap(fore.findViewById(R.id.rel_back));
        // Back both finishes the draft screen and starts the conditions screen.
        AppTest.waitFor(fore::isFinishing);
        Intent conditions = shadowOf(fore).getNextStartedActivity();
        assertEquals(AspirationTwoActivity.class.getName(), conditions.getComponent().getClassName());
        // Reopening with the same intent still shows the added school and major, so leaving did
        // not discard the draft.
        IntentionForeActivity again = open(IntentionForeActivity.class, fore.getIntent());
        AppTest.waitFor(() -> "1个专业".equals(shown(again, R.id.tv_major_num)));
        assertEquals("1个院校", shown(again, R.id.tv_volunteer_num));
    }

    @Test
    public void tableDetailOpensTheTableOrOffersToRedoAnExpiredOne() {
        String gid = AppTest.signIn("13900013202").getGid();
        // Conditions are seeded for the current and the previous calendar year, so the outcome
        // does not depend on the year it runs; the current one opens the table and the previous
        // one is offered for redoing.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        seed(gid, "8202", "822", "今年方案", String.valueOf(year));
        seed(gid, "8203", "823", "去年方案", String.valueOf(year - 1));
        MyAspirationActivity mine = myAspirations();
        AppTest.waitFor(() -> text(layout(mine), "去年方案") != null);
        AppTest.tap(condition(mine.getWindow().getDecorView(), "今年方案"));
        AspiraitonDetailActivity detail = open(AspiraitonDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> shown(detail, R.id.tv_school_num).equals("院校2所，专业3个"));
        // Confirm on a current-year table opens its draft screen with the condition attached.
        AppTest.tap(detail.findViewById(R.id.tv_confirm));
        Intent fore = shadowOf(detail).getNextStartedActivity();
        assertEquals(IntentionForeActivity.class.getName(), fore.getComponent().getClassName());
        // The opened draft carries the condition as a parcelable whose filter id is the seeded fid
        // 822.
        assertEquals(822, ((UpdateFiltrateBean) fore.getParcelableExtra(AppConstants.EXTRA_FILTRATE)).getFilter_id().intValue());

        // Drains the main looper so the list screen can be searched again after the detail screen
        // was opened.
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(condition(layout(mine), "去年方案"));
        AspiraitonDetailActivity expired = open(AspiraitonDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.tap(expired.findViewById(R.id.tv_confirm));
        // Yes in the expiry dialog starts the conditions screen with the old fid as a string
        // extra.
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent redo = shadowOf(expired).getNextStartedActivity();
        assertEquals(AspirationTwoActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals("823", redo.getStringExtra("fid"));
    }

    @Test
    public void tablesAreListedByConditionAndADeletedOneLeavesNoCard() {
        String gid = AppTest.signIn("13900013208").getGid();
        // Two tables share fid 828 and one uses 829, so the list groups them into two condition
        // cards.
        seed(gid, "8208", "828", "稳妥方案", "2017");
        seed(gid, "8209", "828", "冲刺方案", "2017");
        seed(gid, "8210", "829", "保底方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.waitFor(() -> text(layout(mine), "保底方案") != null);
        // The expected text ends with a space and is matched exactly.
        assertEquals("河北 理科 高考600分 ", ((TextView) condition(mine.getWindow().getDecorView(), "冲刺方案").findViewById(R.id.tv_condition)).getText().toString());
        assertEquals("河北", ((TextView) condition(mine.getWindow().getDecorView(), "冲刺方案").findViewById(R.id.tv_areas)).getText().toString());
        assertEquals(2, cards(mine.getWindow().getDecorView()));

        // A long press on the name row's parent asks to delete that table; yes confirms it.
        AppTest.longPress((View) text(mine.getWindow().getDecorView(), "保底方案").getParent());
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppTest.waitFor(() -> text(layout(mine), "保底方案") == null);
        // A freshly opened list reloads from the server, so one card there shows the deletion was
        // stored and the other fid's card remains.
        assertEquals(1, cards(layout(myAspirations())));
    }

    @Test
    public void editedTableIsReorderedRenamedAndSaved() {
        String gid = AppTest.signIn("13900013203").getGid();
        seed(gid, "8204", "824", "调整方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        Intent edit = shadowOf(mine).getNextStartedActivity();
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, edit);
        AppTest.waitFor(() -> text(layout(modify), "南京大学") != null);
        RecyclerView batch = modify.findViewById(R.id.recycle_view);
        BatchDragAdapter adapter = (BatchDragAdapter) batch.getAdapter();
        // Calls the adapter's move and clear callbacks directly, row 1 onto row 0 and then the
        // drop, in place of a touch drag; 南京大学, school 2, ends up first.
        adapter.onItemMoved(batch, batch.findViewHolderForAdapterPosition(1), batch.findViewHolderForAdapterPosition(0));
        adapter.onItemCleared(batch, batch.findViewHolderForAdapterPosition(0));

        // The name tab opens the rename screen for a result.
        AppTest.tap(modify.findViewById(R.id.rl_item_tab));
        Intent rename = shadowOf(modify).getNextStartedActivity();
        ChangeNameActivity change = open(ChangeNameActivity.class, rename);
        EditText name = change.findViewById(R.id.ed_name);
        name.setText("冲稳方案");
        // The IME done action submits the new name and finishes the rename screen.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.waitFor(change::isFinishing);
        // Results are not passed between separately built activities, so the rename result is
        // handed back by hand.
        shadowOf(modify).receiveResult(rename, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals("冲稳方案", shown(modify, R.id.tv_name));

        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(modify.findViewById(R.id.tv_save));
        AppTest.waitFor(modify::isFinishing);
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        JsonObject saved = tables.get(gid).get(0);
        assertEquals("冲稳方案", saved.get("name").getAsString());
        JsonArray schools = saved.getAsJsonArray("volunteerData").get(0).getAsJsonObject().getAsJsonArray("data");
        // School 2 before school 1 is the drag's new order, as stored.
        assertEquals(2, schools.get(0).getAsJsonObject().get("schoolId").getAsInt());
        assertEquals(1, schools.get(1).getAsJsonObject().get("schoolId").getAsInt());
        shadowOf(mine).receiveResult(edit, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // The list shows the new name once the edit screen's result reaches it.
        AppTest.waitFor(() -> text(layout(mine), "冲稳方案") != null);
    }

    @Test
    public void aMajorDraggedUpIsTheOneDeleted() {
        String gid = AppTest.signIn("13900013221").getGid();
        seed(gid, "8221", "841", "调整方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(modify), "软件工程") != null);
        // 北京大学's 软件工程 is dragged above 计算机科学与技术, then deleted.
        RecyclerView majors = (RecyclerView) row(modify.getWindow().getDecorView(), "软件工程").getParent();
        BatchInnerDragAdapter adapter = (BatchInnerDragAdapter) majors.getAdapter();
        // The major at position 1 is moved onto position 0 and dropped, the same pair of callbacks
        // a drag would give.
        adapter.onItemMoved(majors, majors.findViewHolderForAdapterPosition(1), majors.findViewHolderForAdapterPosition(0));
        adapter.onItemCleared(majors, majors.findViewHolderForAdapterPosition(0));
        // A major's delete button takes effect without a confirmation dialog, unlike a school's.
        AppTest.tap(row(layout(modify), "软件工程").findViewById(R.id.rel_s_delete));
        View root = layout(modify);
        assertNull(text(root, "软件工程"));
        assertNotNull(text(root, "计算机科学与技术"));

        AppTest.tap(modify.findViewById(R.id.tv_save));
        AppTest.waitFor(modify::isFinishing);
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        JsonObject school = tables.get(gid).get(0).getAsJsonArray("volunteerData").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, school.get("schoolId").getAsInt());
        // Majors were [1, 2] and only 1 is left, so the deleted row was major 2, wherever the drag
        // had put it.
        assertEquals("[1]", school.get("majorId").toString());
    }

    @Test
    public void theSchoolLeftBetweenADragIsTheOneDeleted() {
        String gid = AppTest.signIn("13900013241").getGid();
        seed(gid, "8241", "851", "调整方案", "2017");
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // A third school, id 3 with major 4, is appended to the stored table before the edit
        // screen loads it.
        tables.get(gid).get(0).getAsJsonArray("volunteerData").get(0).getAsJsonObject().getAsJsonArray("data").add(choice("3", "4"));
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(modify), "北京交通大学") != null);
        // 北京大学 is dragged from the top to the bottom; 北京交通大学, now in the middle, is deleted.
        RecyclerView batch = modify.findViewById(R.id.recycle_view);
        BatchDragAdapter adapter = (BatchDragAdapter) batch.getAdapter();
        // Moving position 0 to 2 turns the order 1, 2, 3 into 2, 3, 1, leaving school 3 in the
        // middle; that row is deleted and school 1 must survive.
        adapter.onItemMoved(batch, batch.findViewHolderForAdapterPosition(0), batch.findViewHolderForAdapterPosition(2));
        adapter.onItemCleared(batch, batch.findViewHolderForAdapterPosition(2));
        AppTest.tap(row(layout(modify), "北京交通大学").findViewById(R.id.rel_delete));
        // Deleting a school asks for confirmation.
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        View root = layout(modify);
        assertNull(text(root, "北京交通大学"));
        assertNotNull(text(root, "北京大学"));
    }

    @Test
    public void aReboundSchoolsMajorsKeepOneDragHelper() {
        String gid = AppTest.signIn("13900013242").getGid();
        seed(gid, "8242", "852", "调整方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(modify), "南京大学") != null);
        // Deleting 北京大学 rebinds the rows; an ItemTouchHelper is one of its list's item decorations.
        AppTest.tap(layout(modify).findViewById(R.id.rel_delete));
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        RecyclerView majors = (RecyclerView) row(layout(modify), "金融学").getParent();
        // Exactly one decoration is expected on the rebound row's major list.
        assertEquals(1, majors.getItemDecorationCount());
    }

    @Test
    public void emptiedTableIsNotSaved() {
        String gid = AppTest.signIn("13900013205").getGid();
        seed(gid, "8205", "825", "清空方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(modify), "南京大学") != null);
        // Each pass deletes the top school and confirms; re-running layout first makes the
        // remaining row's button the one found.
        for (int i = 0; i < 2; i++) {
            AppTest.tap(layout(modify).findViewById(R.id.rel_delete));
            AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppTest.tap(modify.findViewById(R.id.tv_save));
        // Saving an empty table is refused with a toast, and the screen stays open.
        assertEquals("志愿表不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // The stored table still has both schools.
        assertEquals(2, tables.get(gid).get(0).getAsJsonArray("volunteerData").get(0).getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void aTableDeletedElsewhereIsNotSaved() throws Exception {
        String gid = AppTest.signIn("13900013211").getGid();
        seed(gid, "8213", "832", "他处删除", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        Intent edit = shadowOf(mine).getNextStartedActivity();
        // deleted on another device before the edit screen asks for the table
        AppTest.post("site/DeleteVolunteer", "application/x-www-form-urlencoded", "gid=" + gid + "&vid=8213");
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, edit);
        // Waits until LoadingDialog reports no dialog, meaning the edit screen's load has
        // answered.
        AppTest.waitFor(() -> LoadingDialog.getmLoadingDialog() == null);
        AppTest.tap(modify.findViewById(R.id.tv_save));
        assertFalse(modify.isFinishing());
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // Saving neither closed the screen nor stored the table again, so the user has no tables.
        assertEquals(0, tables.get(gid).size());
    }

    @Test
    public void editedConditionsGoBackToTheRecommendation() {
        String gid = AppTest.signIn("13900013204").getGid();
        RecommendTest.pastQuery(gid);
        // Marks this user's recommendation key recommend:gid as paid in the server before the log
        // is opened.
        AppTest.server().markPaid("recommend:" + gid);
        MainActivity main = meTab();
        AppTest.tap(main.findViewById(R.id.rel_my_recommend));
        MyrecommendLogActivity log = open(MyrecommendLogActivity.class, shadowOf(main).getNextStartedActivity());
        AppTest.waitFor(() -> text(layout(log), "河北 理科 690分") != null);
        AppTest.tap(row(log.getWindow().getDecorView(), "河北 理科 690分"));
        RecommendActivity recommend = open(RecommendActivity.class, shadowOf(log).getNextStartedActivity());
        View root = recommend.getWindow().getDecorView();
        // The recommendation screen lists the stored query's answer before its conditions are
        // edited.
        AppTest.waitFor(() -> RecommendTest.title(recommend).startsWith("共有院校2所,专业8个"));
        AppTest.tap(recommend.findViewById(R.id.ll_edit));
        Intent edit = shadowOf(recommend).getNextStartedActivity();
        // The condition screen is built from the edit intent, which is kept so its result can be
        // returned to the recommendation screen.
        ConditionActivity condition = open(ConditionActivity.class, edit);
        // 河北's lines are by 文科/理科: both are offered with the query's 理科 chosen, and 3+3 is not.
        TextView science = condition.findViewById(R.id.tv_science);
        assertEquals(true, science.isEnabled() && condition.findViewById(R.id.tv_arts).isEnabled());
        assertFalse(condition.findViewById(R.id.ll_three).isEnabled());
        // The chosen subject is drawn in the app's main colour.
        assertEquals(condition.getResources().getColor(R.color.app_main), science.getCurrentTextColor());

        ((EditText) condition.findViewById(R.id.et_score)).setText("");
        ((EditText) condition.findViewById(R.id.et_rank)).setText("");
        AppTest.tap(condition.findViewById(R.id.bt_confirm));
        assertEquals("分数或者排名不能为空", ShadowToast.getTextOfLatestToast());
        // With both score and rank empty, the confirm is refused and the screen stays.
        assertFalse(condition.isFinishing());

        // Drains pending work before opening the province search.
        shadowOf(Looper.getMainLooper()).idle();
        locate(condition, "北京");
        assertEquals("北京", shown(condition, R.id.address));

        ((EditText) condition.findViewById(R.id.et_score)).setText("630");
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(condition.findViewById(R.id.bt_confirm));
        // The edited condition comes back as a parcelable under the key retrun.
        RecommendBean edited = shadowOf(condition).getResultIntent().getParcelableExtra("retrun");
        assertEquals("630", edited.getScore());
        shadowOf(recommend).receiveResult(edit, Activity.RESULT_OK, shadowOf(condition).getResultIntent());
        // Choosing 北京 switched the condition to 3+3, as the summary shows.
        assertEquals("北京 3+3 630分", shown(recommend, R.id.tv_condition));
        // 北京交通大学 alone reaches 630 in 北京's 3+3 lines, and 科目 历史 leaves it 会计学.
        AppTest.waitFor(() -> RecommendTest.title(recommend).startsWith("共有院校1所,专业3个"));
        AppTest.tap(RecommendTest.find(root, "科目"));
        AppTest.waitFor(() -> RecommendTest.item(root, "历史") != null);
        AppTest.tap(RecommendTest.item(root, "历史"));
        AppTest.tap(RecommendTest.find(root, "确定"));
        AppTest.waitFor(() -> RecommendTest.title(recommend).startsWith("共有院校1所,专业1个"));

        // 修改条件 again from the returned bean: 北京 offers 3+3 only, and it is chosen.
        AppTest.tap(recommend.findViewById(R.id.ll_edit));
        Intent back = shadowOf(recommend).getNextStartedActivity();
        ConditionActivity again = open(ConditionActivity.class, back);
        assertFalse(again.findViewById(R.id.tv_arts).isEnabled() || again.findViewById(R.id.tv_science).isEnabled());
        assertEquals(true, again.findViewById(R.id.ll_three).isEnabled());
        assertEquals(again.getResources().getColor(R.color.app_main), ((TextView) again.findViewById(R.id.ll_three)).getCurrentTextColor());
        // Back to 河北 理科 690: 历史 bound the 3+3 query only, so the answer is the first one.
        locate(again, "河北");
        AppTest.tap(again.findViewById(R.id.tv_science));
        ((EditText) again.findViewById(R.id.et_score)).setText("690");
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(again.findViewById(R.id.bt_confirm));
        shadowOf(recommend).receiveResult(back, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        AppTest.waitFor(() -> RecommendTest.title(recommend).startsWith("共有院校2所,专业8个"));
    }

    /** Picks the 高考所在地 of the conditions in the province search. */
    private static void locate(ConditionActivity condition, String name) {
        // The location row opens the province search; tapping a province finishes the search
        // screen, and its result is then handed to the conditions screen.
        AppTest.tap(condition.findViewById(R.id.ll_location));
        Intent pick = shadowOf(condition).getNextStartedActivity();
        SearchViewActivity search = open(SearchViewActivity.class, pick);
        AppTest.waitFor(() -> text(layout(search), name) != null);
        AppTest.tap(row(search.getWindow().getDecorView(), name));
        assertEquals(true, search.isFinishing());
        shadowOf(condition).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void noTablesShowNoRecord() {
        AppTest.signIn("13900013209");
        MainActivity main = meTab();
        AppTest.tap(main.findViewById(R.id.rel_my_assexxment));
        MyAspirationActivity mine = open(MyAspirationActivity.class, shadowOf(main).getNextStartedActivity());
        AppTest.waitFor(() -> text(mine.getWindow().getDecorView(), "暂无记录") != null && text(mine.getWindow().getDecorView(), "暂无记录").isShown());
    }

    @Test
    public void aCopyIsNotSavedButAnotherTablesNameIs() {
        String gid = AppTest.signIn("13900013210").getGid();
        // Two tables share fid 831; the unchanged copy equals the first one, which the message
        // names.
        seed(gid, "8211", "831", "稳妥方案", "2017");
        seed(gid, "8212", "831", "冲刺方案", "2017");
        MyAspirationActivity mine = myAspirations();
        AppTest.tap(mine.findViewById(R.id.tv_modify));
        AspirationModifyActivity modify = open(AspirationModifyActivity.class, shadowOf(mine).getNextStartedActivity());
        AppTest.waitFor(() -> text(modify.getWindow().getDecorView(), "南京大学") != null);
        AppTest.tap(modify.findViewById(R.id.tv_save_as));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_school)).setText("新方案");
        AppTest.tap(ask.findViewById(R.id.tv_confirm));
        // Waits for a dialog other than the name prompt that has a message view, the answer to the
        // save.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("该志愿和\n“稳妥方案”\n完全一致，无需再次保存", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // Yes dismisses the notice before the table is reordered.
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));

        // Reordered, the table matches neither saved one; it is saved under a name another table has.
        RecyclerView batch = modify.findViewById(R.id.recycle_view);
        BatchDragAdapter adapter = (BatchDragAdapter) batch.getAdapter();
        adapter.onItemMoved(batch, batch.findViewHolderForAdapterPosition(1), batch.findViewHolderForAdapterPosition(0));
        adapter.onItemCleared(batch, batch.findViewHolderForAdapterPosition(0));
        AppTest.tap(modify.findViewById(R.id.tv_save_as));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_school)).setText("冲刺方案");
        AppTest.tap(again.findViewById(R.id.tv_confirm));
        AppTest.waitFor(modify::isFinishing);
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // Three tables now: the two seeded and the new copy appended last, at index 2.
        assertEquals(3, tables.get(gid).size());
        assertEquals("冲刺方案", tables.get(gid).get(2).get("name").getAsString());
    }
}
