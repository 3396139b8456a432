/*
 * Binds the rows of a major's public report in a RecyclerView, turning each ReportItem into one of
 * several row layouts. The constructor's type support maps each item's own type code to a view
 * type, and the view type to a layout id. convert then dispatches on that layout id to a bind
 * method that fills the row and wires its clicks. Rows start other screens with intents, post an
 * event through the SubscriptionManager, or call the PayClickListener. The ViewPager row's
 * fragments are managed by the FragmentManager passed to the constructor, and the period-year
 * setters must be called before rows are bound to take effect.
 */
package com.lorvito.sqtwin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.PubMajReportBean;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.ui.homepage.CheckOtherActivity;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.ReportIntroduceActivity;
import com.lorvito.sqtwin.ui.homepage.item.CollectedMajorItem;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.PubMajorInfoItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.TabState;
import com.lorvito.sqtwin.ui.homepage.fragment.EmploymentFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.EnterpriseFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.IndustryFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorDisFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorPayFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SuitedRateFragment;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.MyViewPager;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MajorRepPubZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {
    /**
     * Tab titles for the ViewPager row, which this adapter instance keeps across binds. The three
     * fixed titles match the three fragments that are always added, and bindMultiItem appends up
     * to three more.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>() {{
        add("就业分布");
        add("平均起薪");
        add("对口率");
    }};
    /**
     * Used only by the tab-2 pay button, which posts the "tobuy1" event with Boolean.TRUE through
     * it.
     */
    private SubscriptionManager subscriptionManager;
    private FragmentManager fragmentManager;
    /**
     * Called by the tab-1 pay button, so it must be set before that button can be tapped.
     */
    private PayClickListener payListener;
    private boolean enabled;
    /**
     * Together with showPeriodYear, this is read only when an unscramble row is bound.
     */
    private String periodYear;
    private boolean showPeriodYear;

    /**
     * The type support is built inline, so the mapping from item types to layouts is fixed for
     * every instance.
     */
    public MajorRepPubZyAdapter(Context context, List<ReportItem> datas, SubscriptionManager subscriptionManager, FragmentManager fragmentManager) {
        super(context, datas, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // Item types that have no case here get view type 0, and view type 0 gets layout 0
                // from this switch.
                int result = 0;
                switch (itemType) {
                    case 2:
                        result = R.layout.item_report_one_sch;
                        break;
                    case 3:
                        result = R.layout.item_multi;
                        break;
                    case 4:
                        result = R.layout.item_related;
                        break;
                    case 5:
                        result = R.layout.item_check_other;
                        break;
                    case 6:
                        result = R.layout.item_report_footer;
                        break;
                    case 11:
                        result = R.layout.item_report_unscramble;
                        break;
                }
                return result;
            }

            @Override
            public int getItemViewType(int position, ReportItem o) {
                // Turns the item's own type code into the view type used above, for example item
                // type 8 gives view type 5, which gives item_check_other, which convert binds with
                // bindCheckOther.
                int result = 0;
                switch (o.getItemType()) {
                    case 0:
                        result = 2;
                        break;
                    case 1:
                        result = 3;
                        break;
                    case 2:
                        result = 4;
                        break;
                    case 8:
                        result = 5;
                        break;
                    case 10:
                        result = 6;
                        break;
                    case 11:
                        result = 11;
                        break;
                }
                return result;
            }
        });
        this.subscriptionManager = subscriptionManager;
        this.fragmentManager = fragmentManager;
    }


    /**
     * Only the tab-1 pay button calls this listener.
     */
    public void setPayListener(PayClickListener listener) {
        payListener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, ReportItem item, int position) {
        // The footer layout (item type 10) has no case here, so it is inflated and shown without
        // any data bound to it.
        switch (helper.getLayoutId()) {
            case R.layout.item_report_one_sch:
                bindMajorInfo(helper, item, position);
                break;

            case R.layout.item_multi:
                bindMultiItem(helper, item, position);
                break;

            case R.layout.item_related:
                bindRelatedItem(helper, item, position);
                break;

            case R.layout.item_check_other:
                bindCheckOther(helper, item, position);
                break;
            case R.layout.item_report_unscramble:
                bindUnscramble(helper, item, position);
                break;

        }
    }

    private void bindMajorInfo(ViewHolderHelper helper, ReportItem item, int position) {
        // The cast requires that every item of type 0 is a PubMajorInfoItem, and the same holds
        // for the casts in the other bind methods.
        PubMajReportBean.DataBean.InfoBean info = ((PubMajorInfoItem)item).getInfo();
        //专业类型
        helper.setText(R.id.tv_major_name, info.getMajorName());
        helper.setText(R.id.tv_major_type, "(" + info.getMajorType() + ")");

        helper.setText(R.id.tv_major_degree, info.getMajorInfo().getMajorDegree());
        helper.setText(R.id.tv_major_year, info.getMajorInfo().getMajorTerm());
        helper.setVisible(R.id.tv_sch_name, false);

        helper.setImageResource(R.id.iv_image, R.mipmap.zhuanyedaima);
        helper.setText(R.id.tv_name_s, "专业代码:");
        helper.setText(R.id.tv_subjects, info.getMajorInfo().getMajorCode());
        helper.setVisible(R.id.tv_hint_s, false);

        // Replaces each literal backslash followed by n in the text with a real line break.
        final String instruction = info.getMajorInfo().getMajorInstruction().replace("\\n", "\n");
        List<String> courses = info.getMajorInfo().getMajorCourses();
        String coursesText = "";
        // The course names are joined with no separator, and the result is only passed to the
        // detail screen, not shown in this row.
        for (int i = 0; i < courses.size(); i++) {
            coursesText += courses.get(i);
        }
        TextView tv_detail = (TextView) helper.getView(R.id.tv_major_intro);
        tv_detail.setText(instruction);
        final String text1 = coursesText;
        // The line count is only known once the TextView has been laid out, so the check is posted
        // to run after layout. The "more" view is shown only when the intro needs more than six
        // lines.
        tv_detail.post(new Runnable() {
            @Override
            public void run() {
                helper.setVisible(R.id.tv_detail, tv_detail.getLineCount() > 6);
            }
        });

        // Copies the major's fields into a new InfoBean, using the already unescaped intro and the
        // joined course text, and opens the intro screen with tag "3".
        helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportIntroduceActivity.class);
                InfoBean data = new InfoBean();
                InfoBean.MajorInfoBean majorInfo = new InfoBean.MajorInfoBean();
                data.setMajorName(info.getMajorName());
                data.setMajorType(info.getMajorType());
                majorInfo.setMajorCode(info.getMajorInfo().getMajorCode());
                majorInfo.setMajorDegree(info.getMajorInfo().getMajorDegree());
                majorInfo.setMajorInstruction(instruction);
                majorInfo.setMajorCourses(text1);
                majorInfo.setMajorTerm(info.getMajorInfo().getMajorTerm());
                data.setMajorInfo(majorInfo);
                intent.putExtra("data", data);
                intent.putExtra("tag", "3");
                context.startActivity(intent);
            }
        });
    }

    private void bindMultiItem(final ViewHolderHelper helper, ReportItem item, int position) {
        RelativeLayout rl_shade = (RelativeLayout) helper.getView(R.id.rl_shade);
        // inSampleSize 2 decodes the shade image at half its width and height, a quarter of the
        // pixels. It is decoded on every bind, even for tab 0, which does not use it.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 2;
        Bitmap image = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.shade8, opts);
        // Tab 0 shows the statistics pager. Tabs 1 to 3 cover the row with the shade image and a
        // button: buy, recharge with the item's own title, or log in.
        switch (((TabState)item).getSelectedTab()) {
            case 0:
                rl_shade.setVisibility(View.GONE);
                SlidingTabLayout tablayout = (SlidingTabLayout) helper.getView(R.id.tab_layout);
                final MyViewPager viewPager = (MyViewPager) helper.getView(R.id.view_pager);
                viewPager.setVisibility(View.VISIBLE);
                ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(new MajorDisFragment());
                fragments.add(new MajorPayFragment());
                fragments.add(new SuitedRateFragment());
                Boolean enableEnterprice = ((TabState)item).getPrimaryFlag();
                Boolean enableEmployment = ((TabState)item).getSecondaryFlag();
                Boolean enableIndustry = ((TabState)item).isEnabled();
                // Each flag adds one more fragment, and its title is added only if it is not
                // already in the list. On first bind with only the industry flag set, this gives 4
                // fragments and 4 titles.
                if (enableEnterprice) {
                    fragments.add(new EnterpriseFragment());
                    if (!tabTitles.contains("企业性质"))
                        tabTitles.add("企业性质");
                }
                if (enableEmployment) {
                    fragments.add(new EmploymentFragment());
                    if (!tabTitles.contains("就业地区分布"))
                        tabTitles.add("就业地区分布");
                }
                if (enableIndustry) {
                    fragments.add(new IndustryFragment());
                    if (!tabTitles.contains("就业行业分布"))
                        tabTitles.add("就业行业分布");
                }
                // The pager adapter takes the fragments and the titles as two parallel lists, so
                // the titles must be in the same order as the fragments.
                viewPager.setAdapter(new BasePageStateAdapter(fragmentManager, fragments, tabTitles));
                // A limit of 4 keeps up to four pages on each side of the current page alive, so
                // with six pages all of them stay alive.
                viewPager.setOffscreenPageLimit(4);
                tablayout.setViewPager(viewPager);
                // Tabs are spaced evenly only when the three fixed tabs are the only ones shown.
                tablayout.setTabSpaceEqual(!enableEnterprice && !enableEmployment && !enableIndustry);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each time a page is selected, the pager is resized to fit that page.
                        viewPager.resetHeight(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                break;
            case 1:
                rl_shade.setVisibility(View.VISIBLE);
                Drawable bitmapDrawable = new BitmapDrawable(image);
                rl_shade.setBackgroundDrawable(bitmapDrawable);
                helper.setText(R.id.tv_pay, context.getResources().getString(R.string.shop_hint));
                helper.setText(R.id.bt_pay, context.getResources().getString(R.string.shop_hint_bt));
                // throttleFirst passes the first tap and drops any further taps for the next 500
                // ms, so a double tap starts the payment flow only once.
                RxView.clicks(helper.getView(R.id.bt_pay)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        payListener.onPayClick();
                    }
                });
                break;
            case 2:
                rl_shade.setVisibility(View.VISIBLE);
                Drawable bitmapDrawable1 = new BitmapDrawable(image);
                rl_shade.setBackgroundDrawable(bitmapDrawable1);
                String chargeText= ((TabState) item).getTitle();
                helper.setText(R.id.bt_pay,context.getResources().getString(R.string.charge_hint_bt));
                helper.setText(R.id.tv_pay, chargeText);
                RxView.clicks(helper.getView(R.id.bt_pay)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        subscriptionManager.post("tobuy1", Boolean.TRUE);
                    }
                });
                break;
            case 3:
                rl_shade.setVisibility(View.VISIBLE);
                Drawable bitmapDrawable2 = new BitmapDrawable(image);
                rl_shade.setBackgroundDrawable(bitmapDrawable2);
                helper.setText(R.id.bt_pay, context.getResources().getString(R.string.login_hint_bt));
                helper.setText(R.id.tv_pay, context.getResources().getString(R.string.login_hint));
                RxView.clicks(helper.getView(R.id.bt_pay)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The cast requires the adapter's context to be a
                        // MajorReportPubZyActivity.
                        LoginActivity.start((MajorReportPubZyActivity) context,null);
                    }
                });
                break;
        }
    }

    private void bindRelatedItem(ViewHolderHelper helper, ReportItem item, int position) {
        List<PubMajReportBean.DataBean.RelatedMajorBean> relatedMajors= ((CollectedMajorItem) item).getRelatedMajors();
        final MajorCollectInfo collectInfo = ((CollectedMajorItem) item).getCollectInfo();
        final String flag = ((CollectedMajorItem) item).getRelatedNote();
        helper.setText(R.id.tv_title, "同类型专业");
        // With an empty list, the empty-data text is shown and an empty nested list is still set
        // up below.
        if (relatedMajors.size() == 0) {
            helper.setVisible(R.id.tv_nulldata, true);
        }
        bindRelatedMajors(helper, relatedMajors, collectInfo, flag);
    }

    private void bindRelatedMajors(ViewHolderHelper helper, List<PubMajReportBean.DataBean.RelatedMajorBean> relatedMajors, final MajorCollectInfo collectInfo, final String flag) {
        // A null list leaves the nested RecyclerView as it is, with no adapter set.
        if (relatedMajors != null) {
            RelatedPubAdapter adapter = new RelatedPubAdapter(context, relatedMajors);
            DividerLine divider = new DividerLine();
            divider.setColor(context.getResources().getColor(R.color.app_bottom_colour));
            ((RecyclerView) helper.getView(R.id.recycle_view)).setLayoutManager(new LinearLayoutManager(context));
            // The view tag marks that the divider has already been added to this view. Without it,
            // each rebind of a recycled row would stack one more divider decoration.
            if (helper.getView(R.id.recycle_view).getTag(R.id.recycle_view) == null) {
                ((RecyclerView) helper.getView(R.id.recycle_view)).addItemDecoration(divider);
                helper.getView(R.id.recycle_view).setTag(R.id.recycle_view, Boolean.TRUE);
            }
            ((RecyclerView) helper.getView(R.id.recycle_view)).setAdapter(adapter);
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener<PubMajReportBean.DataBean.RelatedMajorBean>() {
                @Override
                public void onItemClick(ViewGroup parent1, View view, PubMajReportBean.DataBean.RelatedMajorBean data, int position) {
                    // The tapped major's id is written into the same collectInfo shared by this
                    // row before it is sent. parseInt throws if the base id is not a plain
                    // integer.
                    collectInfo.setMajor_id(Integer.parseInt(data.getMajorIdBase()));
                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                    // The flag string is compared to a fixed literal: a match sends "1" and
                    // anything else sends "2".
                    intent.putExtra("flags", flag.equals("本科") ? "1" : "2");
                    intent.putExtra("to_majrepub", collectInfo);
                    context.startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent1, View view, PubMajReportBean.DataBean.RelatedMajorBean data, int position) {
                    return false;
                }
            });
        }
    }

    private void bindCheckOther(ViewHolderHelper helper, ReportItem item, int position) {
        helper.setText(R.id.tv_title,"查看各院校相似专业");
        final int rank= ((MajorReportItem) item).getRank();
        final String summary= ((MajorReportItem) item).getSummary();
        // The whole row is clickable, and the cast requires the adapter's context to be an
        // Activity. The rank is sent as a string, together with the fixed "2" and the summary.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckOtherActivity.start((Activity) context,"查看各院校相似专业",null,String.valueOf(rank),"2",summary);
            }
        });
    }

    private void bindUnscramble(ViewHolderHelper helper, ReportItem item, int position) {
        final ReportHintBean hint= ((HintItem) item).getHint();
        // With the flag set, the year is shown in parentheses, so a year of 2023 is shown as
        // "(2023)". Otherwise the view is hidden.
        if (showPeriodYear){
            helper.setText(R.id.tv_peroid_year,"("+periodYear+")");
        }else {
            helper.setVisible(R.id.tv_peroid_year,false);
        }
        helper.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, NormalRecyclerViewActivity.class);
                // The hint data is passed through a raw ArrayList cast, so it must be a list of
                // Parcelables. The tag is the int 1, not a string.
                intent.putParcelableArrayListExtra("data", (ArrayList) hint.getData());
                intent.putExtra("tag",1);
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                // The sample number goes on its own line only when it is not empty. For a
                // description "D" and an empty sample number, the message is just "D".
                dialog.setMessage(hint.getDes()+(TextUtils.isEmpty(hint.getSampleNum())?"":"\n"+hint.getSampleNum()));
                dialog.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                    }
                });
                // The dialog can also be dismissed by tapping outside it, as well as with its
                // button.
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }
        });
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShowPeriodYear(boolean showPeriodYear) {
        this.showPeriodYear = showPeriodYear;
    }

    /**
     * Set through setPayListener and called only from the tab-1 pay button.
     */
    public interface PayClickListener {
        void onPayClick();
    }
}
