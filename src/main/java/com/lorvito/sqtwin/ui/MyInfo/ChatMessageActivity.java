/*
 * Shows a paged list of question messages for the signed-in user and lets the user answer one of
 * them in a bottom input panel. initView asks the presenter for the first page with a null cursor.
 * The presenter answers through showMyMessage, which appends rows and stores minTime as the cursor
 * that onLoadMore sends for the next page. Tapping an item's reply button records replyId and
 * replyPosition and opens the panel and keyboard; submit sends replyId with the typed text, and
 * showChargeInfo then writes the answer into the row at replyPosition. A global layout listener
 * and isKeyboardShowing track the soft keyboard so the panel hides when the keyboard closes.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;
import com.lorvito.sqtwin.bean.MessageData;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyMessageContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MyMessageModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MyMessagePresenter;
import com.lorvito.sqtwin.widget.MaxHeightRelativeLayout;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class  ChatMessageActivity extends BaseActivity<MyMessagePresenter, MyMessageModel> implements OnLoadMoreListener, MyMessageContract.View{
    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    @BindView(R.id.rl_chat)
    MaxHeightRelativeLayout rlChat;

    /**
     * Last visible window height seen by the layout listener, not the keyboard's own size; it
     * stays 0 until the first layout pass.
     */
    int keyboardHeight;
    private String type;
    private String gid;
    /**
     * Id of the item whose reply button was tapped last; it is null until the first tap and is
     * sent unchanged on submit.
     */
    private String replyId;
    /**
     * Paging cursor taken from the last non-empty page; it is null on the first request.
     */
    private String minTime;
    /**
     * Adapter position of the item being answered, read by showChargeInfo to update that row.
     */
    private int replyPosition;
    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CommonRecycleViewAdapter<MessageData> messageAdapter;

    /**
     * The two extras are read back in initView as the toolbar title and as the message type passed
     * to every presenter call.
     */
    public static void start(Activity activity, String title ,String type) {
        Intent intent = new Intent(activity, ChatMessageActivity.class);
        intent.putExtra("titleString", title);
        intent.putExtra("typeString", type);
        activity.startActivity(intent);
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Ends the list's loading state, passing the same page size of 10 that initView sets.
        LrecyclerView.refreshComplete(10);
    }


    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        // Only status 1 is handled: the row at replyPosition gets today's date as yyyy-MM-dd and
        // the trimmed input text as its answer, and only that row is redrawn. Other statuses leave
        // the list untouched, and the input box is not cleared in either case.
        switch (chargeInfo.getStatus()) {
            case 1:
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date now = new Date();
                String dataStr = dateFormat.format(now);
                MessageData messageData = messageAdapter.getData().get(replyPosition);
                messageData.setAnswerTime(dataStr);
                messageData.setAnswer(editText.getText().toString().trim());
                messageAdapter.notifyItemChanged(replyPosition);
                break;

        }
    }

    @Override
    public void showMyMessage(GetMyMessageBean bean) {
        // The loading state is cleared before the status check, so a non-1 status still stops the
        // spinner but adds no rows.
        loadTip.setViewGone();
        LrecyclerView.refreshComplete(10);
        switch (bean.getStatus()) {
            case 1:
                GetMyMessageBean.DataBean data = bean.getData();
                List<MessageData> lists = data.getList();
                boolean isAlso = data.isAlso();
                // isAlso turns load-more on or off for the next scroll to the end.
                LrecyclerView.setLoadMoreEnabled(isAlso);
                // An empty page shows the no-record tip only when nothing has been loaded yet;
                // after that, an empty page leaves both the rows and minTime as they were.
                if (lists.size() == 0) {
                    if (messageAdapter.getData().size() == 0) {
                        loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    }

                } else {
                    // minTime changes only on a non-empty page, so the next onLoadMore reuses the
                    // cursor of the last page that had rows.
                    minTime=data.getMinTime();
                    messageAdapter.addItems(lists);
                }
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        toolTitleLeft.setText(intent.getStringExtra("titleString"));
        type = intent.getStringExtra("typeString");
        gid = getSqtUser().getGid();
        // First page request with a null cursor; later pages go through onLoadMore.
        mPresenter.loadMyMessages(gid, type, null);
        messageAdapter = new CommonRecycleViewAdapter<MessageData>(this, R.layout.item_chat_message) {
            @Override
            public void convert(ViewHolderHelper helper, final MessageData data, final int position) {
                helper.setText(R.id.tv_ask_title, data.getTitle());
                helper.setText(R.id.tv_ask_content, data.getAsk());
                helper.setText(R.id.tv_ask_time, data.getAskTime());
                helper.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored so showChargeInfo knows which row to update after the answer is
                        // sent.
                        replyPosition = position;
                        InputMethodManager mImmManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Tapping the same item while the keyboard is open works as a close
                        // toggle. The text is cleared, and the panel is hidden because
                        // isKeyboardShowing is still true, so the ternary yields GONE. Then the
                        // keyboard is hidden.
                        if (TextUtils.equals(data.getId(), replyId) && isKeyboardShowing()) {
                            editText.setText("");
                            rlChat.setVisibility(isKeyboardShowing() ? View.GONE : View.VISIBLE);
                            mImmManager.hideSoftInputFromWindow(llRoot.getWindowToken(), 0);

                        } else if (TextUtils.equals(data.getId(), replyId) && !isKeyboardShowing()) {
                            // Same item with the keyboard closed: the panel is shown again and the
                            // keyboard is toggled up.
                            rlChat.setVisibility(isKeyboardShowing() ? View.GONE : View.VISIBLE);
                            editText.setText("");
                            mImmManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        } else if (!TextUtils.equals(data.getId(), replyId) && isKeyboardShowing()) {
                            // Another item while the keyboard is already open: only the text is
                            // cleared, and the panel and keyboard stay as they are while the reply
                            // moves to this item.
                            editText.setText("");
                        } else if (!TextUtils.equals(data.getId(), replyId) && !isKeyboardShowing()) {
                            // Another item with the keyboard closed: the text is cleared, the
                            // panel is shown and the keyboard is toggled up.
                            editText.setText("");
                            rlChat.setVisibility(isKeyboardShowing() ? View.GONE : View.VISIBLE);
                            mImmManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // Recorded after the checks so that they compare against the previously
                        // tapped item.
                        replyId = data.getId();

                    }
                });

                // Type "1" rows hide both the reply button and the question body. Type "2" rows
                // that already have an answer keep the body but hide the reply button, and every
                // other row shows both.
                if (TextUtils.equals("1", data.getType())) {
                    helper.setVisible(R.id.tv_reply, false);
                    helper.setVisible(R.id.tv_ask_content, false);
                } else if (TextUtils.equals("2", data.getType()) && !TextUtils.isEmpty(data.getAnswer())) {
                    helper.setVisible(R.id.tv_reply, false);
                    helper.setVisible(R.id.tv_ask_content, true);
                } else {
                    helper.setVisible(R.id.tv_ask_content, true);
                    helper.setVisible(R.id.tv_reply, true);
                }
                // The answer block appears only for non-empty answer text, so a row filled by
                // showChargeInfo shows it once notifyItemChanged rebinds it.
                if (!TextUtils.isEmpty(data.getAnswer())) {
                    helper.setText(R.id.tv_answer_content, data.getAnswer());
                    helper.setText(R.id.tv_answer_time, data.getAnswerTime());
                    helper.setVisible(R.id.ll_reply, true);
                } else {
                    helper.setVisible(R.id.ll_reply, false);
                }


            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this);
        LrecyclerView.setLayoutManager(layoutManager);
        LrecyclerView.setAdapter(lRecyclerAdapter);
        LrecyclerView.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the list grows only through load-more.
        LrecyclerView.setOnRefreshListener(null);
        LrecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        LrecyclerView.setPullRefreshEnabled(false);
        LrecyclerView.setmPageSize(10);
        // Compares successive visible-frame heights. A drop of more than 200 px only records the
        // new height, and a rise of more than 200 px also hides the reply panel; changes of 200 px
        // or less are ignored and not recorded. Example: 1800 then 1000 stores 1000, and a later
        // 1800 hides the panel and stores 1800.
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 获取当前界面可视部分
                        View decorView = getWindow().getDecorView();
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        int height = r.height();
                        if (keyboardHeight == 0) {
                            keyboardHeight = height;
                        } else if (keyboardHeight != height) {
                            //两次高度不一致，说明键盘有变化
                            if (keyboardHeight - height > 200) {
                                keyboardHeight = height;
                            } else if (height - keyboardHeight > 200) {
                                rlChat.setVisibility(View.GONE);
                                keyboardHeight = height;
                            }
                        }
                    }
                });

    }


    /**
     * Decor height minus the visible frame's bottom minus the navigation bar height. Example: 1920
     * - 1100 - 0 = 820, which counts as showing, while a frame bottom of 1920 gives 0, which
     * counts as hidden.
     */
    private boolean isKeyboardShowing() {

        int screenHeight = getWindow().getDecorView().getHeight();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return (screenHeight - frame.bottom - getNavigationBarHeight()) != 0;
    }

    /**
     * Real screen height minus usable height, or 0 when they match. getRealMetrics needs API 17,
     * which is why the method carries the target annotation. Example: 1920 real and 1794 usable
     * give 126.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    @Override
    public void onLoadMore() {
        // Hides the keyboard first, then requests the page that follows the stored minTime cursor.
        InputMethodManager mImmManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mImmManager.hideSoftInputFromWindow(llRoot.getWindowToken(), 0);
        mPresenter.loadMyMessages(gid,type,minTime);
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                editText.setText("1111");
                editText.setHint((String) msg.obj);

            }
        }
    };

    @OnClick({R.id.rel_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                this.finish();
                break;
            case R.id.tv_submit:
                // Sends the trimmed text for replyId, which is still null if no reply button was
                // tapped; the row itself is updated later in showChargeInfo.
                mPresenter.sendMessage(gid,replyId,editText.getText().toString().trim(),type);

                break;
        }
    }



}
