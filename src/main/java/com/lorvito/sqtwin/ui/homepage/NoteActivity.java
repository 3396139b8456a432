/*
 * Lets the user edit a note capped at a maximum length, shows how many characters are left, and on
 * save either sends the note to the server or hands it back to the caller. Callers open it through
 * startNote, which passes a fid, or through startNoteForResult, which passes a title. initView
 * reads the extras and adds a TextWatcher that keeps the counter current and trims input past
 * maxLength. The click handler chooses the save path by whether title is null. A successful server
 * save posts the text on NOTE_UPDATED through mRxManager and closes the page one second later.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.UpdateNoteInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

/**
 * 编辑备注信息
 */

public class NoteActivity extends BaseActivity {


    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.ed_beizhu)
    EditText edBeizhu;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Character cap read from NOTE_MAX_LENGTH, defaulting to 200 when that extra is absent; both
     * the counter and the trimming in afterTextChanged read it.
     */
    private int maxLength;
    private String noteText;
    /**
     * Non-null only when the caller supplied a "title" extra; it then replaces the default toolbar
     * heading and makes save return the text instead of calling the server.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        noteText = getIntent().getStringExtra(AppConstants.NOTE_CONTENT);
        title = getIntent().getStringExtra("title");
        maxLength = getIntent().getIntExtra(AppConstants.NOTE_MAX_LENGTH, 200);
        // A null or empty extra becomes an empty field; the setSelection that follows puts the
        // cursor after any prefilled text.
        edBeizhu.setText(TextUtils.isEmpty(noteText) ? "" : noteText);
        edBeizhu.setSelection(edBeizhu.getText().toString().length());
        // The counter shows the characters left, e.g. maxLength 200 and a 30-character note gives
        // 170. The watcher is added only after setText, so prefilled text longer than the cap is
        // not trimmed and the number starts negative.
        if (noteText != null) {
            tvNum.setText((maxLength - noteText.length()) + "");
        } else {
            tvNum.setText(maxLength + "");
        }
        // Without a title, the heading uses the add wording when no note text was passed and the
        // modify wording otherwise.
        if (title == null) {
            toolTitleLeft.setText(TextUtils.isEmpty(noteText) ? "添加备注信息" : "修改备注信息");
        } else {
            toolTitleLeft.setText(title);
        }
        toolTitleRight.setText("保存");

        edBeizhu.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the text as passed here; afterTextChanged compares its length against
                // maxLength to decide whether to trim.
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Computed before any trimming, e.g. maxLength 200 with 201 characters gives -1.
                // The delete and setText below change the text again, which runs this watcher
                // again and refreshes the number.
                int length = maxLength - s.length();
                tvNum.setText(length + "");
                selectionStart = edBeizhu.getSelectionStart();
                selectionEnd = edBeizhu.getSelectionEnd();

                // 超出最大长度时删除最后输入的字符
                if (previousText.length() > maxLength) {
                    // Deletes from one position before the selection start through the selection
                    // end, e.g. the cursor at 201 with no selection removes the character at index
                    // 200. length2 keeps the selection end from before the delete, and
                    // setSelection reuses it after setText.
                    s.delete(selectionStart - 1, selectionEnd);
                    int length2 = selectionEnd;
                    edBeizhu.setText(s);
                    edBeizhu.setSelection(length2);

                }
            }
        });

    }

    /**
     * Sends the logged-in user's gid, the "fid" extra parsed as an int, and the trimmed text to
     * changeComment. parseInt throws if fid is absent or not numeric, so this path relies on
     * startNote having supplied one. Only a reply status of 1 shows the toast and closes the page;
     * onFailure here does nothing.
     */
    private void saveNote() {

        mRxManager.add(ApiClient.getService(3).changeComment(getSqtUser().getGid(), Integer.valueOf(Integer.parseInt(getIntent().getStringExtra("fid"))), edBeizhu.getText().toString().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<UpdateNoteInfo>(this, true) {
                    @Override
                    protected void onSuccess(UpdateNoteInfo note) {
                        if (note.getStatus() == 1) {
                            ToastUtils.showToast("保存成功", Toast.LENGTH_SHORT);
                            // The event post and finish run 1000 ms after the toast. The text is
                            // read again from the field at that moment, not captured when the
                            // request was sent.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRxManager.post(AppConstants.NOTE_UPDATED, edBeizhu.getText().toString().trim());
                                    finish();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                }));
    }

    @OnClick({R.id.rel_back, R.id.tool_title_right})
    void NoteOnclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;

            case R.id.tool_title_right:
                // A null title means the server save; otherwise the trimmed text goes back to the
                // caller under "content" with RESULT_OK.
                if (title == null) {
                    saveNote();
                } else {
                    String content = edBeizhu.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * @功能:打开备注编辑页面
     * ---
     * 说明:参数:Activity,备注内容,最大长度,fid
     * ---
     */
    public static void startNote(Activity activity, String content, int maxLeng, String fid) {
        // Opens the editor for the server save. fid must be a numeric string because saveNote
        // parses it. The fade animations replace the default transition.
        Intent startNote = new Intent(activity, NoteActivity.class);
        startNote.putExtra(AppConstants.NOTE_CONTENT, content);
        startNote.putExtra(AppConstants.NOTE_MAX_LENGTH, maxLeng);
        startNote.putExtra("fid", fid);
        activity.startActivity(startNote);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Opens the editor for the result path. A non-null title skips the network call, and the
     * caller receives the text under "content" for requestCode. No fid is passed, so a null title
     * here would reach saveNote's parse.
     */
    public static void startNoteForResult(Activity activity, String content, int maxLeng, String title, int requestCode) {
        Intent startNote = new Intent(activity, NoteActivity.class);
        startNote.putExtra(AppConstants.NOTE_CONTENT, content);
        startNote.putExtra(AppConstants.NOTE_MAX_LENGTH, maxLeng);
        startNote.putExtra("title", title);
        activity.startActivityForResult(startNote, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
