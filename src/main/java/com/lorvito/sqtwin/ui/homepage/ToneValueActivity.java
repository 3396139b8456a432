/*
 * Presents a condition form whose rows open wheel pickers or other screens, and hands the chosen
 * conditions back to its caller as a Filtrate. initView reads the integer "flags" extra into
 * entryFlag, and only the value 98 sets the screen up: it prefills the labels from a "solicit"
 * Filtrate and shows just the type, batch and area rows. Row taps either open a wheel popup on a
 * TextView or start another activity for a result, and onActivityResult writes those results back
 * into the same TextViews. The confirm button turns the visible label text back into a new
 * Filtrate, so the text on screen is the state this screen passes on.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.Filtrate;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToneValueActivity extends BaseActivity {
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;

    /**
     * Starts as the launching intent; taps on rl3, rl4 and rl5 replace it with the intent they
     * start, and the confirm branch puts its result on whatever intent this field holds at that
     * moment.
     */
    private Intent intent;
    /**
     * Read once in initView, -1 when the extra is absent; only 98 has a set-up and a confirm path,
     * while the rl1 and rl2 branches test for 0.
     */
    private int entryFlag;//入口标识
    @BindView(R.id.tv_select)
    TextView select1;//文理
    @BindView(R.id.tv_select_sch)
    TextView select2;//批次
    @BindView(R.id.tv_select_schname)
    TextView select3;//学校
    @BindView(R.id.tv_select_area)
    TextView select4;//地区
    @BindView(R.id.tv_select_pro)
    TextView select5;//专业
    @BindView(R.id.tv_item_name)
    TextView tv_item_name1;
    @BindView(R.id.tv_schtype)
    TextView tv_schtype;
    @BindView(R.id.tv6)
    TextView tv6;
    private Filtrate filtrate;
    /**
     * The list last returned under request 454: index 0 is the text shown in select3, and the
     * codes at index 1 and 2 choose the select2 and select1 labels.
     */
    private ArrayList<String> toneList;
    /**
     * Set only by a result under request 87, whose joined names then go into select4.
     */
    private ArrayList<ChooseBean1> chosenBeans;
    /**
     * Sent to the search screen on an rl5 tap so it can start from the current picks, and replaced
     * by the list that comes back under request 34.
     */
    private ArrayList<ChooseBean1> proBeans;
    /**
     * Set by a result under request 676; only its name is shown, in select4.
     */
    private SchoolAreaInfo schoolArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tonevalue;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        intent = getIntent();
        // With the -1 default no case below matches, so the labels and row visibility stay as the
        // layout defines them.
        entryFlag = intent.getIntExtra("flags", -1);
        chosenBeans = new ArrayList<>();
        proBeans = new ArrayList<>();
        switch (entryFlag) {
            case 98:
                // Without a "solicit" Filtrate the labels stay empty, and confirm then refuses
                // until type, batch and area all have text.
                if(intent.getParcelableExtra("solicit")!=null){
                    filtrate = intent.getParcelableExtra("solicit");
                    // Type 0 gets the first label and any other value the second; confirm maps the
                    // first label back to 0 and any other text to 1.
                    select1.setText(filtrate.getType() == 0 ? "\u6587\u79d1" : "\u7406\u79d1");
                    // Batch 1 to 4 each map to one label, and any other value leaves select2 as
                    // the layout set it. Confirm compares against these same literals to rebuild
                    // the batch, so a change here must be made there too.
                    switch (filtrate.getBatch()) {
                        case 1:
                            select2.setText("\u672c\u79d1\u4e00\u6279");
                            break;
                        case 2:
                            select2.setText("\u672c\u79d1\u4e8c\u6279");
                            break;
                        case 3:
                            select2.setText("\u672c\u79d1\u4e09\u6279");
                            break;
                        case 4:
                            select2.setText("\u4e13\u79d1");
                            break;
                    }
                    select4.setText(filtrate.getAreaName());
                }

                // Retitles the rows for this entry and hides the school and major rows, so only
                // type (rl1), batch (rl2) and area (rl4) remain in use.
                tv6.setText("\u7b5b\u9009\u6761\u4ef6");
                tv_item_name1.setText("\u6587\u7406\u79d1");
                tv_schtype.setText("\u6279\u6b21");
                rl3.setVisibility(View.GONE);
                rl4.setVisibility(View.VISIBLE);
                rl5.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.bt_confirm, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Only entryFlag 98 builds a result; for any other value the confirm tap does
                // nothing.
                switch (entryFlag) {
                    case 98:
                        Filtrate filtrate1 = new Filtrate();
                        // All three labels must hold some text; if any is empty a toast is shown
                        // and the screen stays open.
                        if ((!select1.getText().toString().equals(""))
                                && (!select4.getText().toString().equals(""))
                                && (!select2.getText().toString().equals(""))) {
                            filtrate1.setType(select1.getText().toString().equals("\u6587\u79d1") ? 0 : 1);
                            // The four checks are exclusive; a batch text that matches none of
                            // them leaves setBatch uncalled on the new Filtrate.
                            if (select2.getText().toString().equals("\u672c\u79d1\u4e00\u6279")) {
                                filtrate1.setBatch(1);
                            }
                            if (select2.getText().toString().equals("\u672c\u79d1\u4e8c\u6279")) {
                                filtrate1.setBatch(2);
                            }
                            if (select2.getText().toString().equals("\u672c\u79d1\u4e09\u6279")) {
                                filtrate1.setBatch(3);
                            }
                            if (select2.getText().toString().equals("\u4e13\u79d1")) {
                                filtrate1.setBatch(4);
                            }
                            filtrate1.setAreaName(select4.getText().toString());
                            // The result goes back under the key "to_solicit" with RESULT_OK,
                            // which is what the caller reads.
                            intent.putExtra("to_solicit", filtrate1);
                            setResult(RESULT_OK, intent);
                            finish();
                            AppLogger.info(filtrate1.toString());
                        } else {
                            showShortToast("\u4fe1\u606f\u8bf7\u586b\u5199\u5b8c\u6574");
                        }
                        break;
                }
                break;
            case R.id.rl1:
                // For entryFlag 0 the type picker also resets select3 to the same literal that a
                // 454 result treats as no school chosen.
                if (entryFlag == 0) {
                    List<String> datas1 = Arrays.asList(getResources().getStringArray(R.array.ed_bg));
                    showWheelPicker(select1, datas1);
                    if (!select3.getText().toString().equals("\u5168\u90e8")) {
                        select3.setText("\u5168\u90e8");
                    }
                } else {
                    // Every other entry value, 98 included, offers the artsandscience array and
                    // leaves select3 alone.
                    List<String> datas3 = Arrays.asList(getResources().getStringArray(R.array.artsandscience));
                    showWheelPicker(select1, datas3);
                }
                break;
            case R.id.rl2:
                // The batch row opens a picker only for entryFlag 0; under 98 this tap changes
                // nothing.
                if (entryFlag == 0) {
                    List<String> datas2 = Arrays.asList(getResources().getStringArray(R.array.sch_type));
                    showWheelPicker(select2, datas2);
                    if (!select3.getText().toString().equals("\u5168\u90e8")) {
                        select3.setText("\u5168\u90e8");
                    }
                }
                break;
            case R.id.rl3:
                intent = new Intent(getApplicationContext(), ToneSchoolActivity.class);
                // Two codes: first from select1, then from select2, each 0, 1 or 2. For
                // example, "all" type with "985/211" gives ["0","1"]. A text that is no type or tag
                // label (nothing picked yet, or 文科/理科) counts as "all", so there are always two.
                ArrayList<String> codes = new ArrayList<>();
                if (!select1.getText().toString().equals("\u672c\u79d1") && !select1.getText().toString().equals("\u4e13\u79d1")) {
                    codes.add("0");
                }
                if (select1.getText().toString().equals("\u672c\u79d1")) {
                    codes.add("1");
                }
                if (select1.getText().toString().equals("\u4e13\u79d1")) {
                    codes.add("2");
                }
                if (!select2.getText().toString().equals("985/211") && !select2.getText().toString().equals("\u5176\u4ed6")) {
                    codes.add("0");
                }
                if (select2.getText().toString().equals("985/211")) {
                    codes.add("1");
                }
                if (select2.getText().toString().equals("\u5176\u4ed6")) {
                    codes.add("2");
                }
                intent.putStringArrayListExtra("to_toneschool", codes);
                // The answer arrives under request 454, where select3 is set from the returned
                // list and, unless its first item is that same literal, select1 and select2 as
                // well.
                startActivityForResult(intent, 454);
                break;
            case R.id.rl4:
                intent = new Intent(getApplicationContext(), SearchViewActivity.class);
                // Only 98 starts the search screen; for other entry values the intent is built but
                // nothing starts. The "flags" extra here is a String, unlike the int this screen
                // reads for itself.
                switch (entryFlag) {
                    case 98:
                        intent.putExtra("flags", "1");
                        startActivityForResult(intent, 676);
                        break;
                }
                break;
            case R.id.rl5:
                intent = new Intent(getApplicationContext(), SearchViewActivity.class);
                // Flag "2" plus the current proBeans; the answer comes back under request 34.
                intent.putExtra("flags", "2");
                intent.putParcelableArrayListExtra("pro_content", proBeans);
                startActivityForResult(intent, 34);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result changes nothing, so the branches below read data only after
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        // Request codes pair with the calls above: 454 from rl3, 34 from rl5, 676 from rl4;
        // nothing in this class starts a request with 87.
        switch (requestCode) {
            case 454:
                toneList = data.getStringArrayListExtra("back_to_tone");
                select3.setText(toneList.get(0));
                if (!toneList.get(0).equals("\u5168\u90e8")) {
                    // Index 2 equal to "1" picks the first type label and anything else the
                    // second; index 1 equal to "1" picks "985/211" and anything else the other
                    // label. For example, codes "2" and "1" at index 1 and 2 give "985/211"
                    // together with the first type label.
                    select1.setText(toneList.get(2).equals("1") ? "\u672c\u79d1" : "\u4e13\u79d1");
                    select2.setText(toneList.get(1).equals("1") ? "985/211" : "\u5176\u4ed6");
                } else {
                    select1.setText("\u5168\u90e8");
                    select2.setText("\u5168\u90e8");
                }
                break;
            case 34:
                // The returned list replaces proBeans, so the next rl5 tap sends these picks back
                // out.
                proBeans = data.getParcelableArrayListExtra("to_pro_dis");
                AppLogger.info(proBeans.toString());
                select5.setText(NumberUtils.joinNames(proBeans));
                break;
            case 87:
                chosenBeans = data.getParcelableArrayListExtra("to_homepage_or_conditionchange");
                select4.setText(NumberUtils.joinNames(chosenBeans));
                break;
            case 676:
                schoolArea = data.getParcelableExtra("areaBean");
                select4.setText(schoolArea.getName());
                break;
        }
    }

    /**
     * Inflates the wheelview layout, passes tv and data to WheelPickerUtils to build a one-column
     * popup, and dims the window to 0.7 alpha meanwhile. The dismiss listener changes the same
     * params object back to full alpha, so the dim ends when the popup closes.
     */
    private void showWheelPicker(TextView tv, List<String> data) {
        View contentView = getLayoutInflater().inflate(R.layout.wheelview, null);
        PopupWindow popupWindow = WheelPickerUtils.oneWheelPickerPop(contentView, tv, data, false);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }
}
