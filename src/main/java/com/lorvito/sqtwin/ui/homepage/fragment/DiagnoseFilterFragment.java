/*
 * Shows a list of filter groups loaded through the presenter, keeps the user's picks for each
 * group as lists of integer ids, and hands them to the host activity. loadFilters stores an
 * optional major id and asks the presenter for filter data. showMDFilter then saves that data,
 * preselects the first option of each known group (or the stored major id), fills the group list
 * and reports the preset values through FilterCallback.onFilterReady. Each group row has its own
 * option grid, whose chips read and change the five shared id lists. Confirm joins the lists into
 * comma strings for onConfirm, and clear resets them to the first-option defaults.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MDFilterInfo;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFilterContract;
import com.lorvito.sqtwin.ui.homepage.model.DiagnoseFilterModel;
import com.lorvito.sqtwin.ui.homepage.presenter.DiagnoseFilterPresenter;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseFilterFragment extends BaseFragment<DiagnoseFilterPresenter, DiagnoseFilterModel>
        implements DiagnoseFilterContract.View
{

    @BindView(R.id.recy_drawer)
    RecyclerView recyDrawer;
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoadTip;
    private FilterGroupAdapter groupAdapter;
    /**
     * Set in onAttach from the host activity and used to report ready, error and confirm events.
     */
    FilterCallback callback;
    /**
     * Group data from the last successful load; fillFilterParams reads it, so it must be set
     * before confirm or clear reaches that method.
     */
    private List<MDFilterInfo.DataBean> filterData;
    /**
     * These five lists hold the selected option ids for the area, major, school attribute, mode
     * and subject groups. The option adapters read them to draw the checked state and change them
     * on clicks, and confirm joins them into request values.
     */
    private ArrayList<Integer> areaIds;
    private ArrayList<Integer> optMajorIds;
    private ArrayList<Integer> schoolAttrIds;
    private ArrayList<Integer> modeIds;
    private ArrayList<Integer> subjectIds;
    /**
     * Major id handed in through loadFilters. When it is non-null it replaces the first major
     * option as the preset.
     */
    private String optMajorId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_filter_diagnose;
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        recyDrawer.setLayoutManager(
                new LinearLayoutManager(getActivity())
        );
        groupAdapter = new FilterGroupAdapter(getActivity());
        recyDrawer.setAdapter(groupAdapter);

        // The lists are created once here and later only cleared, never replaced, so the option
        // adapters' references to them stay valid.
        areaIds = new ArrayList<>();
        optMajorIds = new ArrayList<>();
        schoolAttrIds = new ArrayList<>();
        modeIds = new ArrayList<>();
        subjectIds = new ArrayList<>();
    }

    /**
     * Presets every group to its first option (or to the stored optMajorId for the major group)
     * and adds those ids to the matching selection lists. When param is null, as on clear, only
     * the lists are filled. Each group must have at least one option, since get(0) is read
     * directly. Types other than the five listed are skipped.
     */
    private MajorDetailsBean fillFilterParams(MajorDetailsBean param, boolean exClear) {
        for (int x = 0; x < filterData.size(); x++) {
            switch (filterData.get(x).getType()) {
                case "areaId":
                    if (param != null)
                        param.setAreaId(filterData.get(x).getList().get(0).getId());
                    areaIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                    break;
                case "optMajorId":
                    if (param != null) {
                        if (optMajorId != null) {
                            param.setOptMajorId(optMajorId);
                            // A stored major id takes priority over the first option, but only
                            // when param is given; the clear path always falls back to the first
                            // option.
                            optMajorIds.add(Integer.valueOf(optMajorId));
                        } else {
                            param.setOptMajorId(filterData.get(x).getList().get(0).getId());
                            optMajorIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                        }
                    }
                    else
                        optMajorIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                    break;
                case "schoolAttr":
                    if (param != null)
                    param.setSchoolAttr(filterData.get(x).getList().get(0).getId());
                    schoolAttrIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                    break;
                case "mode":
                    if (param != null)
                    param.setMode(filterData.get(x).getList().get(0).getId());
                    modeIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                    break;
                case "subjects":
                    if (param != null) {
                        // When a subjects group is present, mode is forced to "0" in the preset,
                        // overriding any mode written earlier in the loop.
                        param.setMode("0");
                        param.setSubjects(
                                filterData.get(x).getList() == null ?
                                        null :
                                        filterData.get(x).getList().get(0).getId()
                        );
                    }
                    subjectIds.add(Integer.valueOf(filterData.get(x).getList().get(0).getId()));
                    break;
            }

        }



        return param;
    }

    /**
     * Joins the ids with commas and no trailing comma, e.g. [3, 5, 7] gives "3,5,7", [4] gives "4"
     * and an empty list gives "".
     */
    private String joinIds(ArrayList<Integer> inner) {

        String param = "";
        for (int i = 0; i < inner.size(); i++) {
            param += inner.get(i) + (i == inner.size() - 1 ? "" : ",");
        }

        return param;
    }

    /**
     * Draws one chip as checked (tick visible, main background and text colours) or unchecked
     * (tick gone, gray background, normal text colour).
     */
    private void updateChipStyle (TextView tvChip, ImageView ivCheck, boolean isChecked, Context context) {

        ivCheck.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        tvChip.setBackgroundColor(
                isChecked ?
                        context.getResources().getColor(R.color.background_app_main) :
                        context.getResources().getColor(R.color.gray)
        );
        tvChip.setTextColor(
                isChecked ?
                        context.getResources().getColor(R.color.app_main) :
                        context.getResources().getColor(R.color.font_1)
        );
    }

    @Override
    public void showMDFilter(MDFilterInfo filterInfo) {

        // Only status 1 is handled; any other status leaves the list empty and never calls back.
        switch (filterInfo.getStatus()) {

            case 1:

                filterData = filterInfo.getData();
                // The presets have to be filled before the adapter binds, because the option chips
                // read the selection lists to draw their checked state.
                MajorDetailsBean param = fillFilterParams(new MajorDetailsBean(), false);

                groupAdapter.addItems(filterData);
                callback.onFilterReady(param);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

        // Load errors are only passed on to the host; this fragment shows no message of its own.
        callback.onError();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Builds the confirm request from the current selections, each group joined into a
                // comma string, e.g. area ids [1, 2] become "1,2".
                MajorDetailsBean params = new MajorDetailsBean();
                params.setGid(getSqtUser().getGid());
                params.setAreaId(joinIds(areaIds));
                params.setOptMajorId(joinIds(optMajorIds));
                params.setSchoolAttr(joinIds(schoolAttrIds));
                // An empty mode selection is sent as "0" rather than an empty string; the other
                // groups may be sent as "".
                params.setMode(modeIds.size() == 0 ? "0" : joinIds(modeIds));
                params.setSubjects(joinIds(subjectIds));

                callback.onConfirm(params);
                break;
            case R.id.tv_clear:

                // Clearing drops every pick, then refills each list with its group's first option,
                // so "clear" means back to the defaults rather than empty. notifyDataSetChanged
                // redraws the chips to match.
                areaIds.clear();
                optMajorIds.clear();
                schoolAttrIds.clear();
                modeIds.clear();
                subjectIds.clear();

                fillFilterParams(null, true);
                groupAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Group list adapter: one row per filter group, all using the same layout, with the view type
     * chosen from the group's type string.
     */
    private class FilterGroupAdapter extends MultiItemRecycleViewAdapter<MDFilterInfo.DataBean> {


        public FilterGroupAdapter(final Context context) {
            super(context, new MultiItemTypeSupport<MDFilterInfo.DataBean>() {
                @Override
                public int getLayoutId(int itemType) {

                    return R.layout.item_filter_md;
                }

                @Override
                public int getItemViewType(int position, MDFilterInfo.DataBean item) {

                    int type;

                    switch (item.getType()) {
                        case "areaId":
                            type = 1;
                            break;
                        case "optMajorId":
                            type = 2;
                            break;
                        case "schoolAttr":
                            type = 3;
                            break;
                        case "mode":
                            type = 4;
                            break;
                        case "subjects":
                            type = 5;
                            break;
                        default:
                            type = 0;
                            break;
                    }

                    return type;
                }
            });
        }

        /**
         * Binds a group as a three-column grid of chips. Each bind creates a new option adapter
         * and starts with the collapsed list, whatever the stored expand flag says.
         */
        private void bindItemsWide(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {

            //地区
            final RecyclerView recyclerView = helper.getView(R.id.recycle_view);
            final ImageView ivExpend = helper.getView(R.id.iv_list);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, 3)
            );

            // Shows at most six options when collapsed; e.g. 8 options give a 6-item sublist and
            // the full 8 when expanded, and 4 options give all 4 both ways.
            final List<MDFilterInfo.DataBean.ItemList> optionCollapse =
                    item.getList().subList(0, item.getList().size() < 6 ? item.getList().size() : 6);
            final List<MDFilterInfo.DataBean.ItemList> optionExpand = item.getList();

            // A new option adapter is made on every bind, so the chips always reflect the shared
            // selection lists and not any state of their own.
            final FilterOptionAdapter optionAdapter = new FilterOptionAdapter(context, item.getType(), optionExpand.size());
            recyclerView.setAdapter(optionAdapter);
            optionAdapter.addItems(optionCollapse);

            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag stored on the group item drives the toggle. When it is true, a tap
                    // shows the full list and clears the flag; when it is false, a tap shows the
                    // collapsed list and sets it. The arrow icon changes to match.
                    if (item.isExpend()) {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionExpand);
                        ivExpend.setImageResource(R.mipmap.list_up);
                        item.setExpend(false);
                    } else {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionCollapse);
                        ivExpend.setImageResource(R.mipmap.icon_next_down);
                        item.setExpend(true);
                    }
                }
            });
        }

        /**
         * Binds the major group as a single-column list. When collapsed, it shows two options once
         * there are three or more.
         */
        private void bindItemsNarrow(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {

            final RecyclerView recyclerView = helper.getView(R.id.recycle_view);
            final ImageView ivExpend = helper.getView(R.id.iv_list);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, 1)
            );

            // E.g. 5 options give 2 collapsed and 5 expanded, while 2 options give 2 both ways.
            // That matches convert, which shows the expand controls only above 2.
            final List<MDFilterInfo.DataBean.ItemList> optionCollapse =
                    item.getList().subList(0, item.getList().size() >= 3 ? 2 : item.getList().size());
            final List<MDFilterInfo.DataBean.ItemList> optionExpand = item.getList();

            final FilterOptionAdapter optionAdapter = new FilterOptionAdapter(context, item.getType(), optionExpand.size());

            recyclerView.setAdapter(optionAdapter);
            optionAdapter.addItems(optionCollapse);
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isExpend()) {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionExpand);
                        ivExpend.setImageResource(R.mipmap.list_up);
                        item.setExpend(false);
                    } else {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionCollapse);
                        ivExpend.setImageResource(R.mipmap.icon_next_down);
                        item.setExpend(true);
                    }
                }
            });
        }

        /**
         * Binds the school attribute group, using the same three-column, six-when-collapsed layout
         * as bindItemsWide.
         */
        private void bindItemsCapped(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {
            //学校属性
            final RecyclerView recyclerView = helper.getView(R.id.recycle_view);
            final ImageView ivExpend = helper.getView(R.id.iv_list);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, 3)
            );

            final List<MDFilterInfo.DataBean.ItemList> optionCollapse =
                    item.getList().subList(0, item.getList().size() < 6 ? item.getList().size() : 6);
            final List<MDFilterInfo.DataBean.ItemList> optionExpand = item.getList();

            final FilterOptionAdapter optionAdapter = new FilterOptionAdapter(context, item.getType(), optionExpand.size());
            recyclerView.setAdapter(optionAdapter);
            optionAdapter.addItems(optionCollapse);
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isExpend()) {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionExpand);
                        ivExpend.setImageResource(R.mipmap.list_up);
                        item.setExpend(false);
                    } else {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionCollapse);
                        ivExpend.setImageResource(R.mipmap.icon_next_down);
                        item.setExpend(true);
                    }
                }
            });
        }

        /**
         * Binds the mode group, using the same three-column, six-when-collapsed layout.
         */
        private void bindItemsCappedAlt(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {
            //培养模式
            final RecyclerView recyclerView = helper.getView(R.id.recycle_view);
            final ImageView ivExpend = helper.getView(R.id.iv_list);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, 3)
            );

            final List<MDFilterInfo.DataBean.ItemList> optionCollapse =
                    item.getList().subList(0, item.getList().size() < 6 ? item.getList().size() : 6);
            final List<MDFilterInfo.DataBean.ItemList> optionExpand = item.getList();

            final FilterOptionAdapter optionAdapter = new FilterOptionAdapter(context, item.getType(), optionExpand.size());
            recyclerView.setAdapter(optionAdapter);
            optionAdapter.addItems(optionCollapse);
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isExpend()) {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionExpand);
                        ivExpend.setImageResource(R.mipmap.list_up);
                        item.setExpend(false);
                    } else {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionCollapse);
                        ivExpend.setImageResource(R.mipmap.icon_next_down);
                        item.setExpend(true);
                    }
                }
            });
        }

        /**
         * Binds the subjects group, using the same three-column, six-when-collapsed layout.
         */
        private void bindItemsCappedAltTwo(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {
            //选考科目
            final RecyclerView recyclerView = helper.getView(R.id.recycle_view);
            final ImageView ivExpend = helper.getView(R.id.iv_list);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, 3)
            );

            final List<MDFilterInfo.DataBean.ItemList> optionCollapse =
                    item.getList().subList(0, item.getList().size() < 6 ? item.getList().size() : 6);

            final List<MDFilterInfo.DataBean.ItemList> optionExpand = item.getList();

            final FilterOptionAdapter optionAdapter = new FilterOptionAdapter(context, item.getType(), optionExpand.size());
            recyclerView.setAdapter(optionAdapter);
            optionAdapter.addItems(optionCollapse);
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isExpend()) {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionExpand);
                        ivExpend.setImageResource(R.mipmap.list_up);
                        item.setExpend(false);
                    } else {

                        optionAdapter.clearItems();
                        optionAdapter.addItems(optionCollapse);
                        ivExpend.setImageResource(R.mipmap.icon_next_down);
                        item.setExpend(true);
                    }
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, MDFilterInfo.DataBean item, int position) {

            helper.setText(R.id.tv_class, item.getName());
            // The expand label and arrow appear only when collapsing hides something: above 2
            // options for the major group (type 2) and above 6 for all others.
            if (helper.getItemViewType() == 2) {

                helper.setVisible(R.id.tv_all, item.getList().size() > 2);
                helper.setVisible(R.id.iv_list, item.getList().size() > 2);
            } else {

                helper.setVisible(R.id.tv_all, item.getList().size() > 6);
                helper.setVisible(R.id.iv_list, item.getList().size() > 6);
            }

            // Type 0 rows get only their name and visibility settings; no option grid or tap
            // handler is bound for them.
            switch (helper.getItemViewType()) {

                case 1:
                    bindItemsWide(helper, item, position);
                    break;
                case 2:
                    bindItemsNarrow(helper, item, position);
                    break;
                case 3:
                    bindItemsCapped(helper, item, position);
                    break;
                case 4:
                    bindItemsCappedAlt(helper, item, position);
                    break;
                case 5:
                    bindItemsCappedAltTwo(helper, item, position);
                    break;
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement FilterCallback, or this cast throws ClassCastException
        // on attach.
        callback = (FilterCallback) getActivity();
    }

    /**
     * Host activity callbacks: onFilterReady carries the preset values after a load, onError
     * signals a failed load, and onConfirm carries the joined selections.
     */
    public interface FilterCallback {
        void onFilterReady(MajorDetailsBean params);
        void onError();
        void onConfirm(MajorDetailsBean params);
    }

    /**
     * Adapter for one group's option chips. filterType picks which shared id list a chip reads and
     * changes.
     */
    private class FilterOptionAdapter extends CommonRecycleViewAdapter<MDFilterInfo.DataBean.ItemList> {

        private final String filterType;
        private final int itemCount;

        public FilterOptionAdapter(Context context, String filterType, int itemCount) {
            super(context, R.layout.item_filter_md_optmajor);
            this.filterType = filterType;
            this.itemCount = itemCount;
        }

        /**
         * Multi-select with a cap. Id 0 is exclusive: choosing it replaces every other pick with
         * just 0, and choosing a real id while 0 is held removes the list's first entry. The last
         * remaining pick can't be deselected, and adding past upper shows a toast naming the cap.
         */
        private void toggleMultiSelect(
                TextView tvChip, ImageView ivCheck,
                ArrayList<Integer> inner,
                int upper,
                Integer item,
                Context context) {

            if (item == 0) {
                // Tapping 0 when it is already selected does nothing. Otherwise every chip is
                // redrawn so the chips that were dropped lose their tick.
                if (!inner.contains(0)) {
                    inner.clear();
                    inner.add(0);
                    updateChipStyle(tvChip, ivCheck, true, context);
                    notifyDataSetChanged();
                }
            } else {
                if (inner.contains(item)) {
                    // A list of size 1 keeps its entry, so a group never ends up with no selection
                    // through taps.
                    if (inner.size() != 1) {
                        inner.remove(item);
                        updateChipStyle(tvChip, ivCheck, false, context);
                    }
                } else {
                    // With upper 3 and three ids already held, a fourth tap only shows the toast
                    // and adds nothing.
                    if (inner.size() >= upper) {
                        showShortToast("最多选" + upper + "个");
                    } else {
                        inner.add(item);
                        updateChipStyle(tvChip, ivCheck, true, context);
                        // The full redraw clears the tick from the chip that was taken out, which
                        // this handler has no view reference for.
                        if (inner.contains(0)) {
                            inner.remove(0);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        /**
         * Single-select: tapping a new id replaces the current pick and redraws all chips. Tapping
         * the only selected id keeps it, so exactly one stays selected once a pick exists.
         */
        private void toggleSingleSelect(
                TextView tvChip, ImageView ivCheck,
                ArrayList<Integer> inner,
                Integer item,
                Context context) {

            if (inner.contains(item)) {
                if (inner.size() != 1) {
                    inner.remove(item);
                    updateChipStyle(tvChip, ivCheck, false, context);
                }
            } else {
                if (inner.size() >= 1) {
                    inner.clear();
                }
                inner.add(item);
                updateChipStyle(tvChip, ivCheck, true, context);
                notifyDataSetChanged();
            }
        }

        @Override
        public void convert(ViewHolderHelper helper, final MDFilterInfo.DataBean.ItemList item, int position) {

            final TextView tvContent = helper.getView(R.id.tv_content);
            final ImageView ivChoose = helper.getView(R.id.iv_choose);
            tvContent.setText(item.getName());

            // Draws the chip as checked when its id is in the list for this adapter's group. Ids
            // are parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException.
            switch (filterType) {
                case "areaId":
                    updateChipStyle(tvContent, ivChoose, areaIds.contains(Integer.valueOf(item.getId())), context);
                    break;
                case "optMajorId":
                    updateChipStyle(tvContent, ivChoose, optMajorIds.contains(Integer.valueOf(item.getId())), context);
                    break;
                case "schoolAttr":
                    updateChipStyle(tvContent, ivChoose, schoolAttrIds.contains(Integer.valueOf(item.getId())), context);
                    break;
                case "mode":
                    updateChipStyle(tvContent, ivChoose, modeIds.contains(Integer.valueOf(item.getId())), context);
                    break;
                case "subjects":
                    updateChipStyle(tvContent, ivChoose, subjectIds.contains(Integer.valueOf(item.getId())), context);
                    break;
            }

            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Area allows up to 10 picks, school attribute up to 100 and subjects up to 3.
                    // Major and mode each allow exactly one.
                    switch (filterType) {
                        case "areaId":
                            toggleMultiSelect(
                                    tvContent,
                                    ivChoose,
                                    areaIds,
                                    10,
                                    Integer.valueOf(item.getId()),
                                    context
                            );
                            break;
                        case "optMajorId":
                            toggleSingleSelect(
                                    tvContent,
                                    ivChoose,
                                    optMajorIds,
                                    Integer.valueOf(item.getId()),
                                    context
                            );
                            break;
                        case "schoolAttr":
                            toggleMultiSelect(
                                    tvContent,
                                    ivChoose,
                                    schoolAttrIds,
                                    100,
                                    Integer.valueOf(item.getId()),
                                    context
                            );
                            break;
                        case "mode":
                            toggleSingleSelect(
                                    tvContent,
                                    ivChoose,
                                    modeIds,
                                    Integer.valueOf(item.getId()),
                                    context
                            );
                            break;
                        case "subjects":
                            toggleMultiSelect(
                                    tvContent,
                                    ivChoose,
                                    subjectIds,
                                    3,
                                    Integer.valueOf(item.getId()),
                                    context
                            );
                            break;
                    }
                }
            });
        }
    }

    /**
     * Stores the optional major id before starting the load, because showMDFilter uses it as the
     * major preset when the data arrives. The request is made with the current user's gid.
     */
    public void loadFilters(String optMajorId) {

        this.optMajorId = optMajorId;
        mPresenter.loadFilterInfo(getSqtUser().getGid());
    }
}
