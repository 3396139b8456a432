/*
 * Shows a list of majors that can be switched between two categories, fetched from getMajorList
 * with the category sent as 1 or 2. isTu selects the active category. Each category's results are
 * kept in their own list, so switching back shows the stored list, and only an empty list starts a
 * new request. The adapter is built over mMajors but is filled through clearItems and addItems.
 * Tapping a major opens the report page for it, and the search header opens a search page with the
 * active category.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MajorAllAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.MajorAllInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业库
 */
public class ProfessionalbooksActivity extends BaseActivity {


    @BindView(R.id.profession_recy)
    RecyclerView professionRecy;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;  //返回按钮
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoad_tip;  //加载失败或者异常的展示效果
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_one)
    TextView tvOne;  //第一科类按钮
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_center)
    LinearLayout mllCenter;
    private MajorAllAdapter mAdapter;
    /**
     * True for the first category, which is request value 1 and tv_one; false for the second,
     * which is value 2 and tv_two. Only the click handler changes it, always before any fetch for
     * the new category.
     */
    private boolean isTu = true;  //科类状态判定
    /**
     * Given to the adapter at construction; the category lists reach the adapter later through
     * addItems.
     */
    private List<MajorAllInfo.DataBean.MajorBean> mMajors;
    /**
     * Per-category caches filled only by successful responses. Nothing clears them, so another
     * fetch for the same category appends to what is already there.
     */
    private List<MajorAllInfo.DataBean.MajorBean> mMajorsTu;
    private List<MajorAllInfo.DataBean.MajorBean> mMajorsLi;
    private String tag = "ProfessionalbooksActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_professionalbooks;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        mllCenter.setVisibility(View.VISIBLE);

        mMajors = new ArrayList<>();
        mMajorsTu = new ArrayList<>();
        mMajorsLi = new ArrayList<>();
        mAdapter = new MajorAllAdapter(this, mMajors);

        // The gid is sent only when the user is logged in, otherwise null. isTu starts true, so
        // this first request loads the first category.
        getMajorbook(isLogin() ? getSqtUser().getGid() : null);//获取专业信息

        professionRecy.setLayoutManager(new LinearLayoutManager(this));
        professionRecy.setAdapter(mAdapter);
        //专业信息点击
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object obj, int position) {
                // getMajorIdBase must hold an integer string or parseInt throws. The report page
                // receives a fixed year of 2017, flags "0", and the major's type.
                MajorAllInfo.DataBean.MajorBean majorBean = (MajorAllInfo.DataBean.MajorBean) obj;

                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                majorCollectInfo.setYear(2017);
                majorCollectInfo.setMajor_id(Integer.parseInt(majorBean.getMajorIdBase()));
                Intent to_majrepub = new Intent(ProfessionalbooksActivity.this, MajorReportPubZyActivity.class);
                to_majrepub.putExtra("flags", "0");
                to_majrepub.putExtra("to_majrepub", majorCollectInfo);
                to_majrepub.putExtra("MAJORTYPE", majorBean.getMajorType());
                startActivity(to_majrepub);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object obj, int position) {
                return false;
            }
        });
    }

    /**
     * 获取专业信息
     */
    private void getMajorbook(String gid) {
        // Captures the category when the request is made, so the response is filed under that
        // category even if the user switches tabs before it arrives.
        final boolean requestTu = isTu;
        mRxManager.add(ApiClient.getService(3).getMajorList(ApiClient.getCacheControl(), gid, requestTu ? 1 : 2)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<MajorAllInfo>(this, true) {
                    @Override
                    protected void onFailure(String str) {
                        // mLoad_tip is null after unbind, and the failure is then ignored. reload
                        // fetches whichever category is active when it is tapped and checks login
                        // again.
                        if (mLoad_tip != null) {
                            showShortToast(str);
                            mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                            mLoad_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                                @Override
                                public void reload() {
                                    getMajorbook(isLogin() ? getSqtUser().getGid() : null);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onSuccess(MajorAllInfo majoralls) {
                        // Hides the error view left by an earlier failure.
                        if (mLoad_tip.getVisibility() == View.VISIBLE) {
                            mLoad_tip.setViewGone();
                        }
                        // Results go into the cache of the category that was requested.
                        if (requestTu) {
                            mMajorsTu.addAll(majoralls.getData().getMajor());
                        } else {
                            mMajorsLi.addAll(majoralls.getData().getMajor());
                        }
                        // The result is shown only if the user is still on that category. For
                        // example, a request for category 1 is sent and the user switches to 2
                        // before the reply: the reply goes into mMajorsTu, and the adapter,
                        // cleared on the switch, keeps showing category 2.
                        if (requestTu == isTu) {
                            mAdapter.addItems(requestTu ? mMajorsTu : mMajorsLi);
                        }
                    }
                }));
    }

    @OnClick({R.id.rel_back, R.id.tv_one, R.id.tv_two, R.id.activity_search_head})
    public void Profession_Onclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                this.finish();
                break;
            case R.id.tv_one:
                // Acts only when coming from the other category; tapping the active tab does
                // nothing. The text and background colours are swapped to mark tv_one as active.
                if (!isTu) {
                    tvOne.setTextColor(getResources().getColor(R.color.app_main));
                    tvOne.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTwo.setTextColor(getResources().getColor(R.color.white));
                    tvTwo.setBackgroundColor(getResources().getColor(R.color.transparent));

                    isTu = true;

                    // The adapter is cleared first. With a cached list, every top-level bean and
                    // each of its direct children is set to expanded before display. An empty
                    // cache starts a fetch instead, and onSuccess fills the list.
                    mAdapter.clearItems();
                    if (mMajorsTu.size() != 0) {
                        for (MajorAllInfo.DataBean.MajorBean majors : mMajorsTu) {
                            if (!majors.isExpading()) {
                                majors.setExpading(true);
                            }
                            for (MajorAllInfo.DataBean.MajorBean majortwo : majors.getMajor()) {
                                if (!majortwo.isExpading()) {
                                    majortwo.setExpading(true);
                                }
                            }
                        }
                        mAdapter.addItems(mMajorsTu);
                    } else {
                        getMajorbook(isLogin() ? getSqtUser().getGid() : null);
                    }
                }

                break;
            case R.id.tv_two:
                // Mirrors the tv_one branch with the roles swapped, using mMajorsLi and request
                // value 2.
                if (isTu) {
                    tvTwo.setTextColor(getResources().getColor(R.color.app_main));
                    tvTwo.setBackgroundColor(getResources().getColor(R.color.white));
                    tvOne.setTextColor(getResources().getColor(R.color.white));
                    tvOne.setBackgroundColor(getResources().getColor(R.color.transparent));

                    isTu = false;

                    mAdapter.clearItems();
                    if (mMajorsLi.size() != 0) {
                        for (MajorAllInfo.DataBean.MajorBean majors : mMajorsLi) {
                            if (!majors.isExpading()) {
                                majors.setExpading(true);
                            }
                            for (MajorAllInfo.DataBean.MajorBean majortwo : majors.getMajor()) {
                                if (!majortwo.isExpading()) {
                                    majortwo.setExpading(true);
                                }
                            }
                        }
                        mAdapter.addItems(mMajorsLi);
                    } else {
                        getMajorbook(isLogin() ? getSqtUser().getGid() : null);
                    }
                }
                break;

            case R.id.activity_search_head:
                //进行专业查找操作
                Bundle bundle = new Bundle();
                // Passes the active category as searchmajortype along with the search type
                // "major".
                bundle.putString("SEARCHTYPE", "major");
                bundle.putBoolean("searchmajortype", isTu);
                startActivity(SearchActivity.class, bundle);
                break;

        }
    }
}
