/*
 * Lists the user's 关联消息 and lets each unanswered message be accepted or refused. initView requests
 * the messages and builds the adapter, and showMyMessage fills the adapter. A button tap stores a
 * pending position and answer and sends the reply. Only when showChargeInfo receives status 1 are
 * these committed to selectedPosition, selectedAnswer and refusedPositions, with submitted turned
 * on. From then on, convert draws every row from those committed fields instead of only from each
 * item's own answer.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssociateActivity extends BaseActivity<MyMessagePresenter, MyMessageModel> implements MyMessageContract.View {
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;

    /**
     * Stays false until the first successful reply; while it is false, each row shows only its own
     * item's answer.
     */
    private boolean submitted = false;
    private String gid;

    private CommonRecycleViewAdapter<MessageData> adapter;
    /**
     * Last answer confirmed by the server; the initial "0" matches neither "1" nor "2", and
     * submitted is still false until a reply arrives.
     */
    private int selectedPosition = -1;
    private String selectedAnswer = "0";
    /**
     * Set on each tap and committed only on a status-1 reply; a second tap before that reply
     * overwrites them.
     */
    private int pendingPosition = -1;
    private String pendingAnswer = "0";
    /**
     * Adapter positions refused in this screen; refusals accumulate across replies, while an
     * accept is kept only in selectedPosition.
     */
    private final Set<Integer> refusedPositions = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("关联消息");
        toolTitleRight.setVisibility(View.GONE);
        gid = getSqtUser().getGid();
        mPresenter.loadMyMessages(gid, "1", null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleViewAdapter<MessageData>(this, R.layout.item_associate) {

            @Override
            public void convert(ViewHolderHelper helper, final MessageData item, final int position) {
                helper.setText(R.id.tv_content, item.getAsk());
                final String answer = item.getAnswer();
                // After an accept, the list is drawn as settled: the accepted row shows yes and
                // every other row shows no, whatever its own answer. For example, accepting row 2
                // of 4 shows yes on row 2 and no on rows 0, 1 and 3.
                if (submitted) {
                    if (TextUtils.equals("1", selectedAnswer)) {
                        if (selectedPosition == position) {
                            helper.setVisible(R.id.ll_select,false);
                            helper.setVisible(R.id.tv_show_yes,true);
                            helper.setVisible(R.id.tv_show_no,false);
                        } else {
                            helper.setVisible(R.id.ll_select,false);
                            helper.setVisible(R.id.tv_show_yes,false);
                            helper.setVisible(R.id.tv_show_no,true);
                        }
                    } else if (TextUtils.equals("2", selectedAnswer)) {
                        // After a refusal, rows refused here show no, and every other row falls
                        // back to its own answer, as before any submission.
                        if (refusedPositions.contains(position)) {
                            helper.setVisible(R.id.ll_select,false);
                            helper.setVisible(R.id.tv_show_yes,false);
                            helper.setVisible(R.id.tv_show_no,true);
                        } else {
                            if (TextUtils.isEmpty(answer)) {
                                helper.setVisible(R.id.ll_select,true);
                                helper.setVisible(R.id.tv_show_yes,false);
                                helper.setVisible(R.id.tv_show_no,false);
                            } else if (TextUtils.equals("1", answer)) {
                                helper.setVisible(R.id.ll_select,false);
                                helper.setVisible(R.id.tv_show_yes,true);
                                helper.setVisible(R.id.tv_show_no,false);
                            } else if (TextUtils.equals("2", answer)) {
                                helper.setVisible(R.id.ll_select,false);
                                helper.setVisible(R.id.tv_show_yes,false);
                                helper.setVisible(R.id.tv_show_no,true);
                            }
                        }
                    }
                } else {
                    // Before any submission, an empty answer shows the accept and refuse buttons,
                    // "1" shows yes and "2" shows no.
                    if (TextUtils.isEmpty(answer)){
                        helper.setVisible(R.id.ll_select,true);
                        helper.setVisible(R.id.tv_show_yes,false);
                        helper.setVisible(R.id.tv_show_no,false);
                    }else if(TextUtils.equals("1",answer)){
                        helper.setVisible(R.id.ll_select,false);
                        helper.setVisible(R.id.tv_show_yes,true);
                        helper.setVisible(R.id.tv_show_no,false);
                    }else if (TextUtils.equals("2",answer)){
                        helper.setVisible(R.id.ll_select,false);
                        helper.setVisible(R.id.tv_show_yes,false);
                        helper.setVisible(R.id.tv_show_no,true);
                    }
                }
                helper.getView(R.id.tv_request).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the request. showChargeInfo applies them after a
                        // successful reply, and convert reads the applied fields.
                        pendingPosition = position;
                        pendingAnswer = "1";
                        // Sends answer "1" for this message id; the refuse button sends "2" with
                        // the same other arguments.
                        mPresenter.sendMessage(gid, item.getId(), "1","1");
                    }
                });
                helper.getView(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pendingPosition = position;
                        pendingAnswer = "2";
                        mPresenter.sendMessage(gid, item.getId(), "2","1");
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showMyMessage(GetMyMessageBean myMessage) {
        // The loading tip is hidden on every reply; with status 1 and an empty list it is replaced
        // by the no-record tip.
        loadTip.setViewGone();
        switch (myMessage.getStatus()) {
            case 1:
                List<MessageData> messageList = myMessage.getData().getList();
                if (messageList.size() == 0) {
                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    // Appends to the adapter rather than replacing its contents.
                    adapter.addItems(messageList);
                }
                break;
        }
    }

    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        switch (chargeInfo.getStatus()) {
            case 1:
                // The pending tap is committed only here, after the server accepted it, so a
                // failed request leaves the rows unchanged.
                selectedPosition = pendingPosition;
                selectedAnswer = pendingAnswer;
                if (TextUtils.equals("2", selectedAnswer)) {
                    refusedPositions.add(selectedPosition);
                }
                submitted = true;
                // Every row is redrawn, because an accept changes what all the other rows show.
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @OnClick({R.id.rel_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
