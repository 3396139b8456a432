/*
 * Shows a consultation chat, loading older messages on pull-to-refresh and sending the student's
 * text, an end request, or an accept or reject answer through ChatPresenter. Each loaded page
 * arrives in showFeedbackDetail, which prepends it to ChatAdapter and advances pageIndex and
 * firstMsgId, the values the next pull sends. Every send goes through sendMessage, which reads the
 * shared replyAction field. showStudentBack reads that field again when the reply arrives to
 * decide how the list changes, so it must be set before each send. ChatAdapter turns each
 * message's apiType into a view type that picks which parts of one row layout show.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.ui.experts.contract.ChatContract;
import com.lorvito.sqtwin.ui.experts.model.ChatModel;
import com.lorvito.sqtwin.ui.experts.presenter.ChatPresenter;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.widget.MaxHeightRelativeLayout;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class ChatActivity extends BaseActivity<ChatPresenter, ChatModel>
        implements OnRefreshListener, ChatContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * rlChat, rlMore and rlPhone are always shown or hidden together: by isStop on each loaded
     * history page, and hidden after an accept reply.
     */
    @BindView(R.id.rl_chat)
    MaxHeightRelativeLayout rlChat;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_more)
    LinearLayout rlMore;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Kept so listeners inside anonymous classes can build dialogs with this activity as their
     * context, where this would mean the listener.
     */
    private Context chatContext;
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * pageIndex starts at this value and is raised only by pages that added messages, so
     * showFeedbackDetail can use pageIndex 0 to tell an empty conversation from an exhausted
     * history.
     */
    private int initialPageIndex = 0;
    private int pageIndex = initialPageIndex;
    //下拉刷新
    private String refreshMode = "1";
    /**
     * 首次刷新
     */
    private static final String REFRESH_NORMAL = "1";
    /**
     * 加载更多
     */
    private static final String REFRESH_LOAD_MORE = "2";

    //当前用户的id
    private String userGid;
    /**
     * Conversation id read from the "id" extra and sent with every load and reply request.
     */
    private String consultId;
    /**
     * Kind of the current send: "1" typed text, "2" tv_yes, "3" tv_no, "4" end request from the
     * more menu. It is read by sendMessage and again in showStudentBack when the reply arrives, so
     * the value current at that moment decides how the reply is applied.
     */
    private String replyAction;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Sent as the page size with each load and passed to refreshComplete to close the refresh
     * header.
     */
    private int pageSize = 20;

    /**
     * 第一条消息的ID
     */
    private String firstMsgId;
    /**
     * 后面消息的ID
     */
    private String lastMsgId;
    /**
     * 选中的点击item，不同意或者同意时
     */
    private int selectedPosition;

    /**
     * Recomputed at each scroll state change and read at the next one.
     */
    private boolean scrolledPastLast = false;

    /**
     * Latest more-menu dialog, kept so a second tap on rl_more closes it instead of opening
     * another.
     */
    private Dialog moreDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {

        // The id and title come from the extras set by start; the id is sent with every request.
        consultId = getIntent().getStringExtra("id");
        tv_title.setText(getIntent().getStringExtra("title"));
        // Right after this the first history page is requested with pageIndex 0, message id "0"
        // and a null last argument, while pull-to-refresh later sends firstMsgId and
        // REFRESH_LOAD_MORE.
        userGid = getSqtUser().getGid();
        //聊天记录的初次加载
        mPresenter.requestFeedbackDetail(userGid, pageIndex, pageSize, consultId, "0",null);

        chatContext = this;

        // The chat adapter is wrapped in LRecyclerViewAdapter, the adapter type LRecyclerView
        // takes for its refresh header.
        adapter = new ChatAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LrecyclerView.setLayoutManager(layoutManager);
        //禁掉加载更多
        LrecyclerView.setOnLoadMoreListener(null);
        // Pull-to-refresh is the only paging gesture since load-more is switched off; it fetches
        // older messages, which are inserted above the current ones.
        LrecyclerView.setOnRefreshListener(this);
        LrecyclerView.setAdapter(recyclerAdapter);
        LrecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        //禁掉加载更多
        LrecyclerView.setLoadMoreEnabled(false);
        //添加键盘弹出监听器，跟随滑动
        rlView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on each global layout pass of rlView; while the input has focus and
                        // there are messages, it scrolls to position data size, the end of the
                        // list.
                        if (editText.hasFocus() && adapter.getData().size() != 0) {
                            LrecyclerView.smoothScrollToPosition(adapter.getData().size());
                        }
                    }
                });
        // Adds the scroll listener that drops focus and the keyboard when the user drags the list.
        paddingList();
    }

    /**
     * item被滑过时，取消焦点、隐藏键盘;RecycleView滑过最后一个item时，方可执行此方法体
     */
    private void paddingList() {
        LrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Uses the flag stored at the previous state change, so whether a new drag hides
                // the keyboard depends on where the list rested before that drag began.
                if (scrolledPastLast && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    if (editText.hasFocus()) {
                        editText.clearFocus();
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(rlView.getWindowToken(), 0);
                        }
                    }
                }
                // Example: with 20 messages, a first fully visible position of 20 sets the flag
                // false and the next drag keeps the keyboard; any other position, including -1
                // when no row is fully visible, sets it true.
                int listTop = layoutManager.findFirstCompletelyVisibleItemPosition();
                scrolledPastLast = listTop != adapter.getData().size();
            }
        });
    }

    /**
     * 打开对话页面，id为空时不打开
     */
    public static void start(Activity activity, String title, String id) {
        // A null id opens nothing; the title is passed on without any check.
        if (id != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // The reply goes through the REFRESH_NORMAL branch of showFeedbackDetail, which prepends
        // the page, while the request sends firstMsgId and REFRESH_LOAD_MORE as its last two
        // arguments.
        refreshMode = REFRESH_NORMAL;
        mPresenter.requestFeedbackDetail(userGid, pageIndex, pageSize, consultId
                , firstMsgId,REFRESH_LOAD_MORE);
    }

    @Override
    public void showErrorTip(String msg) {
        // Hides the loading tip and closes the refresh header so a failed pull does not leave the
        // header open; msg is not shown, only a fixed toast.
        loadingTip.setViewGone();
        LrecyclerView.refreshComplete(pageSize);
        showShortToast("网络异常，请稍候再试");
    }

    @Override
    public void showFeedbackDetail(FeedbackDetailInfo feedbackDetailInfo) {
        loadingTip.setViewGone();
        // Only status 1 updates the screen; any other status shows the same fixed toast as a
        // failed request.
        switch (feedbackDetailInfo.getStatus()) {
            case 1:
                String phone = feedbackDetailInfo.getData().getPhone();
                tvPhoneNumber.setText(phone);

                // The input, more menu and phone bar are shown only when isStop is true and hidden
                // otherwise, on every page that arrives.
                boolean stop = feedbackDetailInfo.getData().isStop();
                rlChat.setVisibility(stop ? View.VISIBLE : View.GONE);
                rlMore.setVisibility(stop ? View.VISIBLE : View.GONE);
                rlPhone.setVisibility(stop ? View.VISIBLE : View.GONE);

                List<FeedbackDetailInfo.DataBeanX.DataBean> data =
                        feedbackDetailInfo.getData().getData();
                //根据加载方式分为加载更多和下拉刷新
                switch (refreshMode) {
                    case REFRESH_NORMAL:
                        // Read before the insert so the list can be kept near the same message
                        // once older rows are prepended.
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // Closes the refresh header; with no pull in progress this does nothing.
                        LrecyclerView.refreshComplete(pageSize);
                        // An empty page returns without changing the list. An empty first page
                        // also shows the empty tip, leaving pageIndex at 0 and firstMsgId unset.
                        if (data.size() == 0) {
                            if (pageIndex == 0) {
                                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                loadingTip.setTips("对话记录空空如也，快向专家提问吧！");
                            }
                            return;
                        }
                        // firstMsgId comes from the first element of each new page and is what the
                        // next pull sends; lastMsgId comes from its last element.
                        firstMsgId = data.get(0).getMsg_id();
                        lastMsgId = data.get(data.size() - 1).getMsg_id();
                        adapter.addItems(0, data);
                        // Example: last visible position 5 and a 20-message page inserted at 0
                        // scroll to position 25, near the rows that were on screen before.
                        LrecyclerView.scrollToPosition(data.size() + lastVisibleItemPosition);
                        // pageIndex advances only for non-empty pages, so it equals the number of
                        // pages prepended.
                        pageIndex++;
                        break;
                    case REFRESH_LOAD_MORE:
                        break;
                }
                break;
            default:
                showShortToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showStudentBack(StudentBackInfo studentBackInfo) {
        loadingTip.setViewGone();
        // Status 1 applies the reply according to replyAction, status 0 shows a do-not-repeat
        // toast, and any other status changes nothing.
        switch (studentBackInfo.getStatus()) {
            case 1:
                StudentBackInfo.DataBean data = studentBackInfo.getData();
                switch (replyAction) {
                    case "1":
                        // The text is read before editText is cleared below; the local row shows
                        // this text, not any text from the reply.
                        String content = editText.getText().toString().trim();

                        FeedbackDetailInfo.DataBeanX.DataBean askDatabean =
                                new FeedbackDetailInfo.DataBeanX.DataBean();
                        askDatabean.setAsk(content);
                        askDatabean.setAskImg(data.getAskImg());
                        askDatabean.setAskname(data.getAskname());
                        askDatabean.setAskTime(studentBackInfo.getData().getDate());
                        // apiType 12 maps to view type 2, which hides the answer half and the
                        // divider, so the row shows only the question.
                        askDatabean.setApiType(12);
                        adapter.getData().add(askDatabean);
                        editText.setText("");
                        adapter.notifyItemInserted(adapter.getData().size());
                        LrecyclerView.smoothScrollToPosition(adapter.getData().size());
                        break;
                    case "2":
                        //更新这次这个item
                        FeedbackDetailInfo.DataBeanX.DataBean databeanYes =
                                adapter.getData().get(selectedPosition);
                        // apiType 41 maps to view type 6, which shows the select row with both
                        // buttons grey and no click listeners.
                        databeanYes.setApiType(41);
                        databeanYes.setAnswer(studentBackInfo.getData().getAnswerString());
                        databeanYes.setAnswername(studentBackInfo.getData().getAnswerName());
                        databeanYes.setAnswerImg(studentBackInfo.getData().getAnswerImg());
                        databeanYes.setAnswertime(studentBackInfo.getData().getDate());

                        adapter.notifyItemChanged(selectedPosition);
                        // After an accept, the input, more menu and phone bar are hidden; a reject
                        // below leaves them as they are.
                        rlChat.setVisibility(View.GONE);
                        rlMore.setVisibility(View.GONE);
                        rlPhone.setVisibility(View.GONE);
                        LrecyclerView.smoothScrollToPosition(adapter.getData().size());
                        break;
                    case "3":
                        FeedbackDetailInfo.DataBeanX.DataBean databeanNo =
                                adapter.getData().get(selectedPosition);
                        // apiType 42 maps to view type 7, which draws the select row the same grey
                        // way as an accepted row.
                        databeanNo.setApiType(42);
                        databeanNo.setAnswer(studentBackInfo.getData().getAnswerString());
                        databeanNo.setAnswername(studentBackInfo.getData().getAnswerName());
                        databeanNo.setAnswerImg(studentBackInfo.getData().getAnswerImg());
                        databeanNo.setAnswertime(studentBackInfo.getData().getDate());
                        adapter.notifyItemChanged(selectedPosition);

                        LrecyclerView.smoothScrollToPosition(adapter.getData().size());
                        break;
                    case "4":
                        //显示本次结束的回馈，
                        FeedbackDetailInfo.DataBeanX.DataBean databeanEnd =
                                new FeedbackDetailInfo.DataBeanX.DataBean();
                        // The end notice is built as a question row: the reply's answer text goes
                        // into the ask field, and apiType 30 maps to view type 5, which hides the
                        // answer half.
                        databeanEnd.setAsk(data.getAnswerString());
                        databeanEnd.setAskImg(data.getAskImg());
                        databeanEnd.setAskname(data.getAskname());
                        databeanEnd.setAskTime(studentBackInfo.getData().getDate());
                        databeanEnd.setApiType(30);
                        adapter.addItem(databeanEnd);

                        adapter.notifyItemInserted(adapter.getData().size());
                        LrecyclerView.smoothScrollToPosition(adapter.getData().size());
                        break;
                }
                break;
            case 0:
                showShortToast("请勿重复发起请求");
                break;
            default:
                break;
        }

    }

    /**
     * rel_back closes the screen, tv_submit sends the typed text as action "1", rl_phone offers a
     * call to the displayed number, and rl_more toggles the more menu.
     */
    @OnClick({R.id.rel_back,R.id.tv_submit, R.id.rl_phone , R.id.rl_more})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_submit:
                replyAction = "1";
                sendMessage(null);
                break;
            case R.id.rl_phone:
                final NormalDialog dialog = new NormalDialog(this,R.layout.dialog_layout,false);
                dialog.setMessage(tvPhoneNumber.getText().toString());
                dialog.setYesOnclickListener("拨打", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer and
                        // needs the CALL_PHONE permission.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + tvPhoneNumber.getText().toString()));
                        startActivity(intent);
                        dialog.dismiss();

                    }
                });
                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_more:
                // A tap while the menu is showing only closes it; otherwise a new dialog is built
                // and replaces the stored reference.
                if (moreDialog!=null&&moreDialog.isShowing()){
                    moreDialog.dismiss();
                    return;
                }
                showMoreMenu();
                break;
        }
    }

    private void showMoreMenu() {
        // A new dialog is inflated each time, placed at the top right of the window and offset 20
        // px from the right edge and 140 px from the top.
        moreDialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        View view = getLayoutInflater().inflate(R.layout.title_chat_more, null);
        moreDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.RIGHT|Gravity.TOP);
        params.x = 20;
        params.y=140;
        window.setAttributes(params);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
        view.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申明结束
                final NormalDialog dialog = new NormalDialog(chatContext,R.layout.dialog_layout,false);

                dialog.setMessage("申请结束咨询信息将发送给专家，如对方同意将提前终止双方咨询服务关系，您确定结束吗？");
                dialog.setCanCancleOutSide(true);
                // Confirming sends the end request as action "4"; the menu dialog is closed as
                // soon as the confirm dialog opens.
                dialog.setYesOnclickListener("确定结束", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        replyAction = "4";
                        sendMessage(null);
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                moreDialog.dismiss();
            }
        });
    }


    private void sendMessage(String s) {
        // A null replyAction sends nothing; s is a message id only for accept and reject, and null
        // otherwise.
        if (replyAction != null) {
            switch (replyAction) {
                case "1":
                    String inputContent = editText.getText().toString().trim();
                    // Blank or whitespace-only input sends nothing, since the text is trimmed
                    // before the check.
                    if (TextUtils.isEmpty(inputContent)) {
                        return;
                    }
                    mPresenter.requestStudentBack(userGid, "1", consultId, inputContent,s);
                    break;
                case "2":
                    // Accept and reject both use request type "4" and differ only in content "1"
                    // or "2"; s is the id of the message being answered.
                    mPresenter.requestStudentBack(userGid, "4", consultId, "1",s);
                    break;
                case "3":
                    mPresenter.requestStudentBack(userGid, "4", consultId, "2",s);
                    break;
                case "4":
                    // The end request uses type "3" with no content.
                    mPresenter.requestStudentBack(userGid, "3", consultId, null,s);
            }
        }
    }


    /**
     * Uses one layout, item_message, for every row; the view type only decides which of its parts
     * convert shows or hides.
     */
    private class ChatAdapter
            extends MultiItemRecycleViewAdapter<FeedbackDetailInfo.DataBeanX.DataBean> {

        public ChatAdapter(Context context) {
            super(context, new MultiItemTypeSupport<FeedbackDetailInfo.DataBeanX.DataBean>() {
                @Override
                public int getLayoutId(int position) {
                    return R.layout.item_message;
                }

                @Override
                public int getItemViewType(int position,
                        FeedbackDetailInfo.DataBeanX.DataBean feedbackDetailInfo) {
                    int viewType;
                    // apiType to view type: 11→1, 12→2, 30→5, 31→3, 32→4, 40→8, 41→6, 42→7; any
                    // other value gives 0.
                    switch (feedbackDetailInfo.getApiType()) {
                        case 11:
                            viewType = 1;
                            break;
                        case 12:
                            viewType = 2;
                            break;
                        case 30:
                            viewType = 5;
                            break;
                        case 31:
                            viewType = 3;
                            break;
                        case 32:
                            viewType = 4;
                            break;
                        case 40:
                            viewType = 8;
                            break;
                        case 41:
                            viewType = 6;
                            break;
                        case 42:
                            viewType = 7;
                            break;
                        default:
                            viewType = 0;
                    }
                    return viewType;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper,
                final FeedbackDetailInfo.DataBeanX.DataBean dataBean, final int position) {
            // Question fields are always bound; empty answer fields are bound as "", and the
            // answer portrait is loaded only when there is answer text.
            helper.setText(R.id.tv_ask_name, dataBean.getAskname());
            helper.setText(R.id.tv_ask_content, dataBean.getAsk());
            helper.setText(R.id.tv_ask_time, dataBean.getAskTime());
            ImageLoader.loadCircleImage(context, (ImageView) helper.getView(R.id.iv_ask_portrait),
                    dataBean.getAskImg());

            helper.setText(R.id.tv_answer_name,
                    TextUtils.isEmpty(dataBean.getAnswername()) ? "" : dataBean.getAnswername());
            helper.setText(R.id.tv_answer_content,
                    TextUtils.isEmpty(dataBean.getAnswer()) ? "" : dataBean.getAnswer());
            helper.setText(R.id.tv_answer_time,
                    TextUtils.isEmpty(dataBean.getAnswertime()) ? "" : dataBean.getAnswertime());

            if (!TextUtils.isEmpty(dataBean.getAnswer())) {
                ImageLoader.loadCircleImage(context, (ImageView) helper.getView(R.id.iv_answer_portrait),
                        dataBean.getAnswerImg());
            }
            // View types 0, 3 and 4 have no branch here, so convert sets no visibility for them.
            switch (helper.getItemViewType()) {
                case 1:
                    // View type 1 (apiType 11) hides only the answer time.
                    helper.setVisible(R.id.tv_answer_time, false);
                    break;
                case 2:
                    helper.getView(R.id.iv_division).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.rl_answer, false);
                    break;
                case 5:
                    helper.getView(R.id.iv_division).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.rl_answer, false);
                    break;
                case 6:
                    helper.setVisible(R.id.ll_select, true);
                    helper.setBackgroundRes(R.id.tv_yes, R.drawable.shape_corner_gray);
                    helper.setBackgroundRes(R.id.tv_no, R.drawable.shape_corner_gray);
                    break;
                case 7:
                    helper.setVisible(R.id.ll_select,true);
                    helper.setBackgroundRes(R.id.tv_yes, R.drawable.shape_corner_gray);
                    helper.setBackgroundRes(R.id.tv_no, R.drawable.shape_corner_gray);
                    break;
                case 8:
                    helper.getView(R.id.iv_division).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.rl_answer, false);
                    helper.setVisible(R.id.ll_select, true);
                    // Only view type 8 (apiType 40) gets click listeners on the buttons: each
                    // stores the row's position and sends the message's id as s.
                    helper.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyAction = "2";
                            // convert's position is stored here and later used as the index into
                            // adapter.getData() when the reply arrives in showStudentBack.
                            selectedPosition = position;
                            sendMessage(dataBean.getMsg_id());
                            showShortToast("同意");
                        }
                    });
                    helper.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyAction = "3";

                            selectedPosition = position;

                            sendMessage(dataBean.getMsg_id());

                            showShortToast("不同意");
                        }
                    });
                    break;
            }
        }
    }
}
