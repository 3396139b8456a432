/*
 * Paged list of the user's reward records. The first page also fills three header totals. Each
 * page comes from the API's getInviteLog call using the user's gid and pageIndex. pageIndex
 * advances only when a page returns items, so a retry after failure or an empty page asks for the
 * same page again. The list has pull-to-refresh turned off and grows only through load-more, which
 * calls loadRecords again.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.InvitePackageInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.utils.helper.DensityUtils;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/*
 * 奖励记录
 */
public class AwardrecordActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.Tv_1)
    TextView Tv1;
    @BindView(R.id.Tv_2)
    TextView Tv2;
    @BindView(R.id.Tv_3)
    TextView Tv3;
    @BindView(R.id.LrecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.load_tip)
    LoadingTip mLoadTip;

    /**
     * The next page to request, starting at 0. It is also used to tell the first page apart from
     * later ones.
     */
    private int pageIndex = 0;

    /**
     * The * in each label marks where setAmountText puts a line break. The 额 before it is where
     * the amount highlight starts.
     */
    private String sumLabel = "红包总金额*";
    private String usedLabel = "已使用金额*";
    private String amountLabel = "红包金额*";


    private List<InvitePackageInfo.DataBean.ResultBean> records;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CommonRecycleViewAdapter<InvitePackageInfo.DataBean.ResultBean> recordAdapter;

    /**
     * Only a response with status 1 is handled. Any other status changes nothing but still
     * completes the refresh.
     */
    private void loadRecords() {
        mRxManager.add(ApiClient.getService(3).getInviteLog(getSqtUser().getGid(),pageIndex)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<InvitePackageInfo>(mContext) {
                    @Override
                    protected void onSuccess(InvitePackageInfo invitePackageInfo) {
                        switch (invitePackageInfo.getStatus()){
                            case 1:

                                // Header totals and the empty-state tip are set only from the
                                // first page. Later pages leave the header as it is.
                                if (pageIndex == 0) {
                                    setAmountText(Tv1,invitePackageInfo.getData().getSum(),sumLabel);
                                    setAmountText(Tv2,invitePackageInfo.getData().getNumUsed(),usedLabel);
                                    setAmountText(Tv3,invitePackageInfo.getData().getNum(),amountLabel);

                                    if (invitePackageInfo.getData().getResult()==null||invitePackageInfo.getData().getResult().size()==0) {
                                        mLoadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                    }
                                }


                                // Any empty or null page, first or later, marks the list as having
                                // no more items.
                                if (invitePackageInfo.getData().getResult() == null ||
                                        invitePackageInfo.getData().getResult().size() == 0) {
                                    mRecyclerView.setNoMore(true);

                                } else {
                                    recordAdapter.addItems(invitePackageInfo.getData().getResult());
                                    // pageIndex advances only after items were added, so the next
                                    // load-more asks for the following page.
                                    pageIndex++;
                                }


                                break;
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        // On the first page the full-screen tip offers a reload. On later pages
                        // the retry hook goes to the list footer instead. Either way loadRecords
                        // retries the same pageIndex.
                        if (pageIndex == 0) {
                            mLoadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                            mLoadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                                @Override
                                public void reload() {
                                    loadRecords();
                                }
                            });
                        } else {
                            mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                                @Override
                                public void reload() {
                                    loadRecords();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // refreshComplete is called on every completion, success or failure, so
                        // the list leaves its loading state.
                        mRecyclerView.refreshComplete(10);
                    }
                }));
    }

    /*
     * 设置红包金额
     */
    private void setAmountText(TextView textView, String amount,String textStr) {
        textView.setText((textStr+amount+"元").replace("*","\n"));
        Spannable spannable = new SpannableString(textView.getText()); //设置金额字号
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(15.0F)),
                textView.getText().toString().indexOf("额") + 1, textView.getText().toString().indexOf("元"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7A01")),textView.getText().toString().indexOf("额")+1,
                textView.getText().toString().indexOf("元")+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_awardrecord;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        toolTitleLeft.setText("奖励记录");
        toolTitleRight.setVisibility(View.GONE);

        records = new ArrayList<>();

        // The adapter starts from the empty records list. Rows show each record's event and
        // creation time.
        recordAdapter = new CommonRecycleViewAdapter<InvitePackageInfo.DataBean.ResultBean>(this, R.layout.item_invitelist_info, records) {
            @Override
            public void convert(ViewHolderHelper helper, InvitePackageInfo.DataBean.ResultBean item, int position) {

                helper.setText(R.id.tv_name, item.getEvent());
                helper.setText(R.id.tv_all, item.getCreateTime());
            }
        };

        // Pull-to-refresh is turned off, so new rows arrive only through onLoadMore.
        mRecyclerView.setOnRefreshListener(null);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        // The LRecyclerViewAdapter wraps recordAdapter and must be set as the list's adapter; it
        // also supplies the footer used for load-more and network errors.
        mRecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        lRecyclerAdapter = new LRecyclerViewAdapter(recordAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(lRecyclerAdapter);

        loadRecords();

    }

    @OnClick({R.id.rel_back, R.id.tool_title_right})
    public void onViewClicked(View view) {
        // Only rel_back is handled. A click on tool_title_right reaches this method but matches no
        // case, and that view is hidden in initView anyway.
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }
}
