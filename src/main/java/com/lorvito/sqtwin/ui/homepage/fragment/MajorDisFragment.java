/*
 * Shows how job positions for a major's report spread across templates, in two modes switched by
 * the tv_intr and tv_intr1 tabs. One mode is a single-year bar chart (yearAdapter, tags from
 * allChooseList), the other a per-year list of up to five years (proDisAdapter, tags from
 * chooseList). initView reads colours, the request and a flag from the host activity.
 * loadDistribution then fetches, parses, sorts and deduplicates the data, gives each tpl id a
 * colour and fills both tag sets before onSuccess fills the adapters. A "fragment_data" event
 * reloads or clears the view, and tapping a tag opens ProfessionReportActivity for that tpl id.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ProDisPubAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.ForMajorPositionDisInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * initView and the fragment_data handler cast getActivity() to MajorReportPubZyActivity, so this
 * fragment only works inside that host.
 */
public class MajorDisFragment extends BaseFragment {

    @BindView(R.id.tag_flow)
    FlowTagLayout tagflow;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_params)
    TextView params;
    @BindView(R.id.tv_intr)
    TextView tv_intr;
    @BindView(R.id.tv_intr1)
    TextView tv_intr1;
    @BindView(R.id.tv_null)
    TextView tv_Null;
    @BindView(R.id.ll_sum)
    LinearLayout llSum;
    @BindView(R.id.text_summary)
    TextView Tv_Summary;
    @BindView(R.id.tv_nulldata1)
    TextView tv_nulldata1;
    @BindView(R.id.tv_year_tag)
    TextView tv_year_tag;
    /**
     * Tpl ids that already got a colour during the current load's per-year pass; it is used only
     * to spot repeats.
     */
    private ArrayList<Integer> selectedTplIds;
    private String tag;
    private int[] colors;
    /**
     * Tags for per-year mode, in the order each tpl id first appears across the sorted years.
     */
    private ArrayList<ChooseBean1> chooseList;
    /**
     * Tags for year mode, one per entry of the year snapshot, in server order.
     */
    private ArrayList<ChooseBean1> allChooseList;
    private TagAdapter tagAdapter;
    private ProDisPubAdapter proDisAdapter;
    private CommonRecycleViewAdapter<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean> yearAdapter;

    private List<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX> dataList;
    /**
     * Per-year colours keyed by tpl id, handed to proDisAdapter; allTplColors holds the
     * year-snapshot colours that yearAdapter reads.
     */
    private HashMap<Integer, Integer> tplColors;
    private HashMap<Integer, Integer> allTplColors;
    /**
     * Largest count over all kept per-year entries, used as proDisAdapter's scale.
     */
    private Integer maxCount;
    /**
     * Bar maximum for year mode, parsed from the snapshot's maxYAxis string.
     */
    private float maxYAxis;
    private String year;
    /**
     * True means the single-year chart is shown; it starts true to match the adapter attached in
     * initView.
     */
    private boolean showYearMode = true;

    private PubMajReportTbInfo reportInfo;
    /**
     * Mirrors the host's isDistributed(); when true, tv_nulldata1 is shown and no request is made.
     */
    private boolean hasNoData;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_majordis;
    }


    /**
     * Lists, maps and adapters are created before the first load and before the event listener is
     * registered, because both write into them.
     */
    @Override
    protected void initView() {
        // This placeholder stays until onSuccess hides it or an empty result or failure replaces
        // its text.
        tv_Null.setText("计算中...");
        selectedTplIds = new ArrayList<>();
        chooseList = new ArrayList<>();
        allChooseList = new ArrayList<>();
        tplColors = new HashMap<>();
        allTplColors = new HashMap<>();
        colors = ((MajorReportPubZyActivity) getActivity()).getColorArray();
        tag = ((MajorReportPubZyActivity) getActivity()).getMajorType();
        hasNoData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
        tv_nulldata1.setVisibility(hasNoData ? View.VISIBLE : View.GONE);
        dataList = new ArrayList();
        proDisAdapter = new ProDisPubAdapter(getActivity(), dataList);
        // Binds one bar per entry of the year snapshot, reading maxYAxis and allTplColors at bind
        // time; loadDistribution sets both before items are added.
        yearAdapter = new CommonRecycleViewAdapter<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean>(getActivity(), R.layout.item_all_year) {

            // With maxYAxis 200 the floor is 2, so a count of 1 draws as 2 while the label still
            // reads 1个.
            @Override
            public void convert(ViewHolderHelper helper, ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean bean, int position) {
                ((RundConorPB) helper.getView(R.id.progress1)).setMax(maxYAxis);
                ((RundConorPB) helper.getView(R.id.progress1)).setProgressColor(allTplColors.get(Integer.parseInt(bean.getTplId())));
                // keep very small counts visible as at least 1% of the axis
                ((RundConorPB) helper.getView(R.id.progress1)).setProgress(Float.parseFloat(bean.getCount()) > maxYAxis * 0.01 ? Float.parseFloat(bean.getCount()) : (float) (maxYAxis * 0.01));
                ((TextView) helper.getView(R.id.tv1)).setText(bean.getCount() + "个");
            }
        };
        reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Year mode is the starting mode, so the chart adapter is attached first.
        recy.setAdapter(yearAdapter);
        tagAdapter = new TagAdapter(getContext());
        tagflow.setAdapter(tagAdapter);

        // The first load passes false as LoadingSubscriber's isShow flag; reloads triggered by the
        // event pass true.
        if (reportInfo != null && !hasNoData) {
            loadDistribution(reportInfo, false);
        }
        // Rereads the host's flag and request on each event, since the host may have changed them;
        // the Integer payload is ignored.
        mRxManager.on("fragment_data", new Action1<Integer>() {

            @Override
            public void call(Integer integer) {
                hasNoData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
                reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                tv_nulldata1.setVisibility(hasNoData ? View.VISIBLE : View.GONE);

                if (!hasNoData) {
                    // Both adapters are emptied before reloading because onSuccess appends to
                    // yearAdapter without clearing it.
                    proDisAdapter.clearItems();
                    yearAdapter.clearItems();
                    loadDistribution(reportInfo, true);
                } else {
                    // The no-data branch empties adapters, both tag sets and the summary, but
                    // leaves tv_Null as it was.
                    proDisAdapter.clearItems();
                    yearAdapter.clearItems();
                    chooseList.clear();
                    allChooseList.clear();
                    tagAdapter.clearAndAddAll(allChooseList);
                    llSum.setVisibility(View.GONE);
                }
            }
        });

        // The position indexes whichever list tagAdapter currently holds, which follows
        // showYearMode; in per-year mode, position 2 means chooseList.get(2). Tags exist only
        // after a successful load, so reportInfo is set by then.
        tagflow.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(getContext(), ProfessionReportActivity.class);
                intent.putExtra("flags", "0");
                MajSchReToProReBean mjReBean = new MajSchReToProReBean();
                mjReBean.setGid(getSqtUser().getGid());
                mjReBean.setYear(reportInfo.getYear());
                mjReBean.setTplid(showYearMode ? allChooseList.get(position).getId() : chooseList.get(position).getId());
                intent.putExtra("majschre_to_prore", mjReBean);
                startActivity(intent);
            }
        });

    }

    /**
     * Tapping the tab that is already active does nothing. A real switch swaps the tag set, the
     * RecyclerView adapter and the year label visibility together, keeping all three in step with
     * showYearMode.
     */
    @OnClick({R.id.tv_intr, R.id.tv_intr1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intr:
                if (!showYearMode) {
                    showYearMode = true;
                    tv_intr.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_stoken_blue));
                    tv_intr.setTextColor(getActivity().getResources().getColor(R.color.main_blue));
                    tv_intr1.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_stoken_gray));
                    tv_intr1.setTextColor(getActivity().getResources().getColor(R.color.font_3));
                    tagAdapter.clearAndAddAll(allChooseList);
                    recy.setAdapter(yearAdapter);
                    tv_year_tag.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tv_intr1:
                if (showYearMode) {
                    showYearMode = false;
                    tv_intr1.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_stoken_blue));
                    tv_intr1.setTextColor(getActivity().getResources().getColor(R.color.main_blue));
                    tv_intr.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_stoken_gray));
                    tv_intr.setTextColor(getActivity().getResources().getColor(R.color.font_3));
                    tagAdapter.clearAndAddAll(chooseList);
                    recy.setAdapter(proDisAdapter);
                    tv_year_tag.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Pipeline: request, decrypt, parse with Gson, then normalise (sort, deduplicate, colour) in a
     * map step that writes this fragment's fields, then deliver to onSuccess, which reads those
     * fields. isShow is passed through to LoadingSubscriber.
     */
    private void loadDistribution(PubMajReportTbInfo reportInfo, boolean isShow) {
        mRxManager.add(ApiClient.getService(3)
                .getMajorPositionDistribution(reportInfo)
                .compose(RxTransformers.decryptResponse())
                .map(new rx.functions.Func1<String, ForMajorPositionDisInfo>() {
                    @Override
                    public ForMajorPositionDisInfo call(String s) {
                        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create().fromJson(s, ForMajorPositionDisInfo.class);
                    }
                }).map(new rx.functions.Func1<ForMajorPositionDisInfo, ForMajorPositionDisInfo>() {
                    @Override
                    public ForMajorPositionDisInfo call(ForMajorPositionDisInfo s) {
                        List<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX> data = s.getData().getResult().getMajorPositionDistribution().getData();

                        // newest year first
                        Collections.sort(data, new Comparator<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX>() {
                            @Override
                            public int compare(ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX o1, ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX o2) {
                                // An empty year counts as 0, so undated entries sort last. The
                                // result is -1 only when o1's year is larger, so 2021 against 2019
                                // gives -1 and 2021 comes first.
                                return (TextUtils.isEmpty(o1.getYear()) ? 0 : Integer.parseInt(o1.getYear())) - (TextUtils.isEmpty(o2.getYear()) ? 0 : Integer
                                        .parseInt(o2.getYear())) > 0 ? -1 : 1;
                            }

                        });

                        // All five collections are rebuilt on each load, so a reload never mixes
                        // tags or colours from an earlier response.
                        chooseList.clear();

                        tplColors.clear();
                        selectedTplIds.clear();

                        allChooseList.clear();
                        allTplColors.clear();

                        // index counts every kept entry across all years, repeats of a known tpl
                        // id included, and picks the colour of the next new tpl id. Years [A,B]
                        // then [A,C] give A colors[0] and B colors[1]; the second A moves index to
                        // 3, so C gets colors[3].
                        int index = 0;
                        int size = data.size();
                        Integer maxCount1 = 0;
                        for (int i = 0; i < size; i++) {
                            // drop duplicate entries within a year; a colour is assigned the first time a tpl id appears
                            ArrayList<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean> dataBeans = new ArrayList<>();
                            List<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean> data1 = data.get(i).getData();
                            // A year with a null or empty entry list is skipped and keeps its
                            // original list.
                            if (data1 == null || data1.size() == 0) {
                                continue;
                            }
                            int data1Size = data1.size();
                            for (int j = 0; j < data1Size; j++) {
                                // Duplicates are found with List.contains, so DataBean's equals
                                // decides; the check is only within one year, since dataBeans is
                                // new for each year.
                                if (!dataBeans.contains(data1.get(j))) {
                                    dataBeans.add(data1.get(j));
                                } else {
                                    continue;
                                }

                                // A tpl id that already has a colour still advances index and
                                // counts toward maxCount1, but adds no new tag or colour.
                                if (selectedTplIds.contains(Integer.parseInt(data1.get(j).getTplId()))) {
                                    index++;
                                    maxCount1 = Integer.parseInt(data1.get(j).getCount()) > maxCount1 ? Integer.parseInt(data1.get(j).getCount()) : maxCount1;
                                    continue;
                                }

                                selectedTplIds.add(Integer.parseInt(data1.get(j).getTplId()));
                                chooseList.add(new ChooseBean1(colors[index], data1.get(j).getTplName(), Integer.parseInt(data1.get(j).getTplId())));
                                tplColors.put(Integer.parseInt(data1.get(j).getTplId()), colors[index]);
                                index++;
                                maxCount1 = Integer.parseInt(data1.get(j).getCount()) > maxCount1 ? Integer.parseInt(data1.get(j).getCount()) : maxCount1;
                            }

                            // The year's entries are replaced by the deduplicated list, so
                            // proDisAdapter shows each entry once.
                            s.getData().getResult().getMajorPositionDistribution().getData().get(i).setData(dataBeans);
                        }
                        maxCount = maxCount1;
                        ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean data3 = s.getData().getResult().getMajorPositionDistribution();
                        // The snapshot is coloured by its own order, with entry i getting
                        // colors[i], separately from the per-year pass, so one tpl id can have
                        // different colours in the two modes.
                        List<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBean> data2 = data3.getData1().getData();
                        for (int i = 0; i < data2.size(); i++) {
                            allChooseList.add(new ChooseBean1(colors[i], data2.get(i).getTplName(), Integer.parseInt(data2.get(i).getTplId())));

                            allTplColors.put(Integer.parseInt(data2.get(i).getTplId()), colors[i]);
                        }
                        year = data3.getData1().getYear();
                        maxYAxis = Float.parseFloat(data3.getData1().getMaxYAxis());

                        return s;
                    }
                })
                .cache()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ForMajorPositionDisInfo>(getActivity(), isShow) {
                    @Override
                    protected void onSuccess(ForMajorPositionDisInfo tWrapResp) {
                        // Hides the placeholder text set in initView.
                        if (tv_Null.getVisibility() == View.VISIBLE) {
                            tv_Null.setVisibility(View.GONE);
                        }
                        // A summary of "无" hides the summary block; any other text has its literal
                        // backslash-n sequences turned into real line breaks.
                        if (tWrapResp.getData().getResult().getMajorPositionDistribution().getSummary().equals("无")) {
                            llSum.setVisibility(View.GONE);
                        } else {
                            String s = tWrapResp.getData().getResult().getMajorPositionDistribution().getSummary().replace("\\n", "\n");
                            Tv_Summary.setText(s);
                            llSum.setVisibility(View.VISIBLE);
                        }

                        // Only proDisAdapter is cleared here; yearAdapter relies on the caller
                        // clearing it, as the fragment_data handler does.
                        proDisAdapter.clearItems();
                        proDisAdapter.setTplColors(tplColors);

                        // Tags are reset to the set of the current mode on every load.
                        tagAdapter.clearAndAddAll(showYearMode ? allChooseList : chooseList);

                        // The empty message depends on chooseList, the per-year tags, even while
                        // year mode is showing.
                        if (chooseList.size() == 0) {
                            tv_Null.setVisibility(View.VISIBLE);
                            tv_Null.setText("暂无数据");
                        } else {
                            tv_Null.setVisibility(View.GONE);
                        }
                        proDisAdapter.setMaxValue(maxCount);
                        // Adds at most the first five years, which after the sort are the newest;
                        // with fewer years, all are shown.
                        proDisAdapter.addItems(tWrapResp.getData().getResult().getMajorPositionDistribution().getData().subList(0, Math.min(5, tWrapResp.getData().getResult().getMajorPositionDistribution().getData().size())));
                        tv_year_tag.setText("年份:" + year);
                        yearAdapter.addItems(tWrapResp.getData().getResult().getMajorPositionDistribution().getData1().getData());
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure empties both adapters and hides the summary, but tags and
                        // colour maps from the last success stay in place.
                        proDisAdapter.clearItems();

                        yearAdapter.clearItems();
                        llSum.setVisibility(View.GONE);
                        tv_Null.setVisibility(View.VISIBLE);
                        tv_Null.setText("网络异常");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        AppLogger.debug("数据测试-----------");
                    }
                }));
    }
}
