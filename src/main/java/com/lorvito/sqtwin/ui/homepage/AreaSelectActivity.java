/*
 * Shows one selection list whose contents depend on the "flags" extra: subjects, apply constants,
 * provinces, cities or school areas. initView reads the launch extras, builds the matching adapter
 * with any preselected ids, and asks the presenter to load the data. The presenter's show*
 * callbacks then append items to the adapter that initView created. selectFlag is shared by
 * initView and onViewClicked, so the save branch always reads from the adapter built for the same
 * flag. Saving returns the chosen items to the caller through setResult; area mode instead returns
 * as soon as a row is tapped.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ProvinceMuitSelectAdapter1;
import com.lorvito.sqtwin.adapter.SubjectsAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.bean.SubjectsBean;
import com.lorvito.sqtwin.ui.homepage.contract.AreaSelectContract;
import com.lorvito.sqtwin.ui.homepage.model.AreaSelectModel;
import com.lorvito.sqtwin.ui.homepage.presenter.AreaSelectPresenter;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectActivity extends BaseActivity<AreaSelectPresenter, AreaSelectModel> implements AreaSelectContract.View {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Set once in initView from the "flags" extra. "1" and "4" use subjectsAdapter, "2", "5" and
     * "6" use provinceAdapter, and "3" uses schoolAdapter.
     */
    private String selectFlag;

    /**
     * Only the adapter matching selectFlag is created; the others stay null, so each show*
     * callback relies on the presenter loading only that flag's data.
     */
    private SubjectsAdapter subjectsAdapter;

    private ProvinceMuitSelectAdapter1 provinceAdapter;

    private CommonRecycleViewAdapter schoolAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_subjects;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        selectFlag = getIntent().getStringExtra("flags");
        String title = getIntent().getStringExtra("title");

        // title must be non-null, because highlightBrackets calls indexOf on it.
        SpannableString filterString = highlightBrackets(title);
        tvTitle.setText(filterString);
        // Read here but used only by flag "2"; start and startWithSize never put "data", so
        // callers using that flag must add it themselves.
        String stringIds = getIntent().getStringExtra("data");
        int maxSize = 0;
        // A missing "flags" extra makes this string switch throw. An unknown flag sets no adapter
        // and loads nothing.
        switch (selectFlag) {
            case "1":
                mPresenter.loadSubjects(getSqtUser().getGid());

                // Preselection arrives as comma-joined ids, the same format joinIds produces.
                String stringIds1 = getIntent().getStringExtra("stringIds");

                subjectsAdapter = new SubjectsAdapter(this, IdListUtils.toIdList(stringIds1));
                recycleView.setAdapter(subjectsAdapter);

                break;
            case "4":
                String constants = getIntent().getStringExtra("json");
                String stringIds11 = "";
                if (!TextUtils.isEmpty(constants)) {
                    // Parses the previously chosen items and reduces them to an id string for
                    // preselection. For example, beans with ids 3 and 7 become "3,7"; an empty
                    // extra leaves "".
                    List<ChooseBean> pileIds = (List<ChooseBean>) JsonUtils.fromJsonType(constants, new TypeToken<List<ChooseBean>>() {
                    }.getType());
                    stringIds11 = joinIds((ArrayList<ChooseBean>) pileIds);
                }

                mPresenter.loadApplyConstants(getSqtUser().getGid());

                subjectsAdapter = new SubjectsAdapter(this, IdListUtils.toIdList(stringIds11));
                recycleView.setAdapter(subjectsAdapter);

                break;
            case "5":

                //生源地选择
                String size = getIntent().getStringExtra("size");
                String json = getIntent().getStringExtra("json");
                if(!TextUtils.isEmpty(size)){
                    // A non-numeric size throws NumberFormatException. With no size, maxSize stays
                    // 0.
                    maxSize = Integer.valueOf(size);
                }
                String stringIds6 = "";
                if (!TextUtils.isEmpty(json)) {
                    List<ChooseBean> pileIds = (List<ChooseBean>) JsonUtils.fromJsonType(json, new TypeToken<List<ChooseBean>>() {
                    }.getType());
                    stringIds6 = joinIds((ArrayList<ChooseBean>) pileIds);
                }

                mPresenter.loadProvinces();

                provinceAdapter = new ProvinceMuitSelectAdapter1(this, IdListUtils.toIdList(stringIds6), maxSize, false);
                recycleView.setAdapter(provinceAdapter);
                break;
            case "3":
                //区域选择
                tv_save.setVisibility(View.GONE);

                mPresenter.loadSchoolAreas();

                schoolAdapter = new CommonRecycleViewAdapter<SchoolAreaInfo>(this, R.layout.item_textview) {
                    @Override
                    public void convert(ViewHolderHelper helper, SchoolAreaInfo schoolAreaInfo, int position) {
                        final SchoolAreaInfo item = schoolAreaInfo;
                        helper.setText(R.id.tv_pro_name, schoolAreaInfo.getName());
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // Both extras come from the tapped row's bean, captured as item so
                                // the click listener sees the row it was bound for.
                                intent.putExtra("areaBean", item);
                                intent.putExtra("type", item.getType());
                                AreaSelectActivity.this.setResult(RESULT_OK, intent);
                                AreaSelectActivity.this.finish();
                            }
                        });
                    }
                };
                recycleView.setAdapter(schoolAdapter);

                break;
            case "6":
                String multiSize = getIntent().getStringExtra("size");
                // Unlike flag "5", this flag reads preselected ids from the raw "data" string
                // rather than the "json" list.
                String multiProvinceData = getIntent().getStringExtra("data");
                if (!TextUtils.isEmpty(multiSize)){
                    maxSize = Integer.valueOf(multiSize);
                }
                mPresenter.loadProvinces();
                provinceAdapter = new ProvinceMuitSelectAdapter1(this, IdListUtils.toIdList(multiProvinceData), maxSize, false);
                recycleView.setAdapter(provinceAdapter);
            break;
            case "2":

                String areaSize = getIntent().getStringExtra("size");
                if (!TextUtils.isEmpty(areaSize)) {
                    maxSize = Integer.valueOf(areaSize);
                }

                mPresenter.loadCities("1");

                provinceAdapter = new ProvinceMuitSelectAdapter1(this, IdListUtils.toIdList(stringIds), maxSize, true);
                recycleView.setAdapter(provinceAdapter);

                break;
        }

        // Runs for every flag after its adapter is set. It is not inside any branch, so each list
        // gets the same layout and spacing.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpacesItemDecoration(2));



    }


    @Override
    public void showProvinces(ProvinceInfo provinceInfo) {
        // Only status 1 appends rows; any other status leaves the list unchanged and shows nothing
        // to the user.
        switch (provinceInfo.getStatus()) {
            case 1:
                provinceAdapter.addItems(provinceInfo.getData());
                break;
        }
    }

    @Override
    public void showSchoolAreas(SchoolAreaData schoolAreaInfo) {
        switch (schoolAreaInfo.getStatus()) {
            case 1:
                // Area rows sit one level deeper in the response than province rows.
                schoolAdapter.addItems(schoolAreaInfo.getData().getData());
                break;
        }
    }

    @Override
    public void showCities(ProvinceInfo provinceInfo) {
        // Cities go into the same province adapter as provinces, so flag "2" reuses the province
        // list UI.
        switch (provinceInfo.getStatus()) {
            case 1:
                provinceAdapter.addItems(provinceInfo.getData());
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

    }

    @Override
    public void showSubjects(SubjectsBean subjectsBean) {
        switch (subjectsBean.getStatus()) {
            case 1:
                // Subjects (flag "1") and apply constants (flag "4", from getApisubject) fill the
                // same subjectsAdapter, which is why save treats both flags alike.
                subjectsAdapter.addItems(subjectsBean.getData().getSubject());
                break;
        }
    }

    @Override
    public void showApplyConstants(ApplyConstantsBean constantsBean) {
        switch (constantsBean.getStatus()) {
            case 1:
                subjectsAdapter.addItems(constantsBean.getData().getApisubject());
                break;
        }
    }

    /**
     * Puts no "size" extra, so the multi-select flags get maxSize 0.
     */
    public static void start(Activity activity, int requestCode, String flag, String title, String provinceData) {
        Intent intent = new Intent(activity, AreaSelectActivity.class);
        intent.putExtra("flags", flag);
        intent.putExtra("title", title);
        intent.putExtra("json", provinceData);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * size is passed as a String because initView parses it with Integer.valueOf.
     */
    public static void startWithSize(Activity activity, int requestCode, String flag, String title, String provinceData, String size) {
        Intent intent = new Intent(activity, AreaSelectActivity.class);
        intent.putExtra("flags", flag);
        intent.putExtra("title", title);
        intent.putExtra("size", size);
        intent.putExtra("json", provinceData);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                switch (selectFlag) {
                    case "4":
                    case "1":
                        SparseArray<ChooseBean> selectedItems = subjectsAdapter.getSelectedItems();

                        // Subject modes demand exactly three choices. With 2 selected, a toast
                        // appears and the early return skips finish, so the screen stays open for
                        // correction.
                        if (selectedItems.size() != 3){
                            showShortToast("选考科目必须为3个");
                            return;
                        }else {
                            returnResult(selectedItems);
                        }
                        break;
                    case "5":
                        SparseArray<ChooseBean> chosenItems = provinceAdapter.getChosenItems();
                        returnResult(chosenItems);
                        break;
                    case "6":
                    case "2":
                        SparseArray<ChooseBean> selectedProvinceitems = provinceAdapter.getChosenItems();
                        returnResult(selectedProvinceitems);
                        break;
                }


                // Reached for every flag that passes validation. An unknown flag finishes without
                // calling setResult, so the caller sees the default canceled result.
                finish();

                break;
        }
    }

    /**
     * Puts the same selection into the result in several forms: the raw array under "sparseArray",
     * names under both "subject" and "content", ids under both "subjectId" and "ids", and a JSON
     * list under "data". Callers can therefore read whichever key they expect. Storing the array
     * in a Bundle requires ChooseBean to be Parcelable.
     */
    private void returnResult(SparseArray<ChooseBean> selectedItems) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSparseParcelableArray("sparseArray", selectedItems);
        intent.putExtras(bundle);
        intent.putExtra("subject", joinSelectedNames(selectedItems));
        intent.putExtra("subjectId", joinSelectedIds(selectedItems));
        intent.putExtra("data", JsonUtils.toJson(toChooseList(selectedItems)));
        intent.putExtra("content", joinSelectedNames(selectedItems));
        intent.putExtra("ids", joinSelectedIds(selectedItems));
        setResult(RESULT_OK, intent);
    }

    /**
     * Styles the first "(" through the first ")" inclusive, which is why the span ends at endIndex
     * + 1. For "Subjects (max 3)", "(" is at 9 and ")" at 15, so chars 9–15 turn grey at 0.83
     * size. Without either bracket, the title is returned unstyled.
     */
    private SpannableString highlightBrackets(String title) {
        int beginIndex = title.indexOf("(");
        int endIndex = title.indexOf(")");
        SpannableString result = new SpannableString(title);
        if (beginIndex == -1 || endIndex == -1) {
            return result;
        }

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.83f);
        result.setSpan(colorSpan, beginIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(sizeSpan, beginIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }


    /**
     * SparseArray.valueAt walks entries in ascending key order, so names come out in that order. A
     * comma goes after every name but the last, so {A, B} gives "A,B" and an empty array gives "".
     */
    private String joinSelectedNames(SparseArray<ChooseBean> array) {
        String result = "";
        for (int i = 0; i < array.size(); i++) {
            if (i != array.size() - 1) {
                result += array.valueAt(i).getName() + ",";
            } else {
                result += array.valueAt(i).getName();
            }
        }
        return result;
    }

    /**
     * Same joining rule as joinSelectedNames, applied to ids, and in the same key order so names
     * and ids line up by position.
     */
    private String joinSelectedIds(SparseArray<ChooseBean> array) {
        String result = "";
        for (int i = 0; i < array.size(); i++) {
            if (i != array.size() - 1) {
                result += array.valueAt(i).getId() + ",";
            } else {
                result += array.valueAt(i).getId();
            }
        }
        return result;
    }

    /**
     * List counterpart of joinSelectedIds. It turns parsed launch JSON into the comma-joined
     * preselection string.
     */
    private String joinIds(ArrayList<ChooseBean> array) {
        String result = "";
        for (int i = 0; i < array.size(); i++) {
            result += array.get(i).getId() + (i != array.size() - 1 ? "," : "");
        }
        return result;
    }

    /**
     * Copies only id and name into fresh beans, so the JSON under "data" carries just those two
     * fields.
     */
    private ArrayList<ChooseBean> toChooseList(SparseArray<ChooseBean> array) {
        ArrayList<ChooseBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(new ChooseBean(array.valueAt(i).getId(), array.valueAt(i).getName()));
        }
        return list;
    }
}
