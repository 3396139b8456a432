/*
 * Lets the user edit a recommendation's search conditions (location, subject tab, score, rank and
 * intended areas), starting from a RecommendBean passed in the launching intent, and returns the
 * edited bean as the activity result. initView fills the views from the bean and seeds schoolArea
 * from it. Tab clicks go through refreshTabs, while the location and area pickers report back
 * through onActivityResult, which replaces schoolArea or chooseList. The confirm button copies
 * selectedType, schoolArea, chooseList and the text inputs into the same bean and returns it. Rank
 * input is cleared and disabled for grey-listed areas.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.RecommendBean;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.ArrayList;

public class ConditionActivity extends BaseActivity {

	@BindView(R.id.tv_arts)
	TextView tvArts;
	@BindView(R.id.tv_science)
	TextView tvScience;
	@BindView(R.id.et_score)
	EditText etScore;
	@BindView(R.id.tv_intenarea)
	TextView tvIntenarea;
	@BindView(R.id.address)
	TextView address;
	@BindView(R.id.ll_both)
	LinearLayout ll_Both;
	@BindView(R.id.ll_three)
	TextView tv_Three;
	@BindView(R.id.ll_rank)
	LinearLayout ll_rank;
	@BindView(R.id.et_rank)
	EditText et_rank;
	@BindView(R.id.tv_score_unit)
	TextView tv_score_unit;
	@BindView(R.id.tv_rank_unit)
	TextView tv_rank_unit;
	/**
	 * Intended areas. This starts from the bean's stored names, ids and positions or starts empty,
	 * depending on the "flags" extra, and is replaced wholesale by the area picker's result.
	 */
	private ArrayList<ChooseBean1> chooseList;
	/**
	 * Bean received as the "detail1" extra. It is updated in place on confirm and sent back as the
	 * result.
	 */
	private RecommendBean recommendBean;
	/**
	 * The score watcher is attached after initView pre-fills the score, so that initial setText
	 * does not flip this flag; later edits do.
	 */
	private Boolean scoreChanged = false;// 默认分数没有改变
	/**
	 * Current tab, set to 0, 1 or 2 by the tv_arts, tv_science and ll_three clicks. Confirm
	 * compares it with the bean's type to detect a change.
	 */
	private int selectedType;
	/**
	 * initSchoolArea fills this from the bean during initView; a successful location pick (request
	 * 4862) replaces it.
	 */
	private SchoolAreaInfo schoolArea;// 当前选择的地区


	@Override
	public int getLayoutId() {
		return R.layout.activity_condition;
	}

	@Override
	public void initView() {

		Intent intent = getIntent();
		// The launcher must supply a RecommendBean under "detail1"; the lines below dereference it
		// with no null check.
		recommendBean = (RecommendBean) intent.getParcelableExtra("detail1");
		// Starting from the bean's type means an untouched tab counts as unchanged on confirm.
		selectedType = recommendBean.getType();
		address.setText(recommendBean.getAdress());
		AppLogger.info("type      "+recommendBean.getType()+"threetype       "+recommendBean.getThreeType()+"\n"+recommendBean.toString());
		// 设置tab选中样式
		applyTabStyles(recommendBean.getType(),recommendBean.getThreeType());
		// Must run before any click can happen, because refreshTabs and the confirm branch read
		// schoolArea.
		initSchoolArea();

		// A null stored score shows an empty field and hides the unit label.
		etScore.setText(recommendBean.getScore() == null ? "" : recommendBean.getScore());
		tv_score_unit.setVisibility(recommendBean.getScore() == null ? View.INVISIBLE : View.VISIBLE);
		if (recommendBean.getIsgrey() == 0) {// 非灰名单区域
			// When the bean's tab is 2 (the ll_three tab), the rank row is hidden and its text
			// cleared; otherwise the stored rank is shown, with its unit label only if a rank
			// exists.
			if (recommendBean.getType().intValue() == 2){
				setRankInputEnabled(false);
				ll_rank.setVisibility(View.GONE);
			}else {
				// 初始化位次
				setRankInputEnabled(true);
				et_rank.setText(recommendBean.getRank() == null ? "" : recommendBean.getRank());
				ll_rank.setVisibility(View.VISIBLE);
				tv_rank_unit.setVisibility(recommendBean.getRank() != null?View.VISIBLE:View.INVISIBLE);
			}
		} else {// 在灰名单地区
			setRankInputEnabled(false);
			ll_rank.setVisibility(View.GONE);
		}

		tvIntenarea.setText(recommendBean.getIntenarealist());
		AppLogger.debug("ConditionActivity" + recommendBean.getIntenarealistposition() + "-------------" + recommendBean.getIntenarealist() + "-------------" + recommendBean.getIntenarealistId());

		// Selects how chooseList starts: "0" rebuilds it from the bean's three joined strings
		// through NumberUtils, and "1" starts it empty.
		String flags = intent.getStringExtra("flags");
		switch (flags) {
			case "0":
				chooseList = NumberUtils.createChooseList(recommendBean.getIntenarealistposition(), recommendBean.getIntenarealist(), recommendBean.getIntenarealistId());
				break;
			case "1":
				chooseList = new ArrayList<>();
				break;
		}


		// After each edit, marks the score as changed and shows the unit label only while the
		// field holds at least one character.
		etScore.addTextChangedListener(new TextWatcher() {
			private CharSequence lastText;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lastText = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = etScore.getSelectionStart();
				selectionEnd = etScore.getSelectionEnd();
				scoreChanged = true;
				tv_score_unit.setVisibility(etScore.getText().length() >= 1 ? View.VISIBLE : View.INVISIBLE);
			}
		});
		// Same rule for rank: the unit label is visible only while the rank field has text.
		et_rank.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				tv_rank_unit.setVisibility(et_rank.getText().length() >= 1 ? View.VISIBLE : View.INVISIBLE);

			}
		});

	}

	@Override
	public void initPresenter() {
	}

	/**
	 * Copies the bean's address id, name, grey flag and threeType into schoolArea, so the tab and
	 * rank logic read one object whether or not a new location was picked.
	 */
	private void initSchoolArea(){
		schoolArea = new SchoolAreaInfo();
		schoolArea.setId(recommendBean.getAdressid());
		schoolArea.setName(recommendBean.getAdress());
		schoolArea.setIsgrey(recommendBean.getIsgrey());
		schoolArea.setType(recommendBean.getThreeType());
		AppLogger.info("初始化        " + schoolArea.toString());
	}

	/**
	 * 根据地区类型重置选中的tab及其样式
	 * @param threeType
	 */
	private void setTabState(int threeType){
		// Unlike applyTabStyles, this also resets selectedType. A threeType of 1 forces tab 2 and
		// leaves only ll_three enabled. Values 2 and 3 force tab 0; 2 disables ll_three, while 3
		// keeps all three enabled. Any other value changes nothing.
		if (threeType == 1) {
			selectedType = 2;
			tvArts.setEnabled(false);
			tvScience.setEnabled(false);
			tv_Three.setEnabled(true);
			tvArts.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor(getResources().getColor(R.color.chat_tip_color));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor(getResources().getColor(R.color.chat_tip_color));
			tv_Three.setBackgroundResource(R.drawable.shape_sex_item_select);
			tv_Three.setTextColor(getResources().getColor(R.color.app_main));
		} else if (threeType == 2) {
			selectedType = 0;
			tvArts.setEnabled(true);
			tvScience.setEnabled(true);
			tv_Three.setEnabled(false);
			tvArts.setBackgroundResource(R.drawable.shape_sex_item_select);
			tvArts.setTextColor(getResources().getColor(R.color.app_main));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor(getResources().getColor(R.color.font_1));
			tv_Three.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor(getResources().getColor(R.color.chat_tip_color));
		} else if (threeType == 3) {
			selectedType = 0;
			tvArts.setEnabled(true);
			tvScience.setEnabled(true);
			tv_Three.setEnabled(true);
			tvArts.setBackgroundResource(R.drawable.shape_sex_item_select);
			tvArts.setTextColor(getResources().getColor(R.color.app_main));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor(getResources().getColor(R.color.font_1));
			tv_Three.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor(getResources().getColor(R.color.font_1));
		}
	}

	/**
	 * 根据地区类型和当前选中的类型设置tabs样式
	 * @param type 当前选中的类型
	 * @param selectype 地区类型
	 */
	private void applyTabStyles(Integer type,int selectype) {
		// selectype picks which tabs are enabled and type picks which one is highlighted. In case
		// 1 type is ignored and ll_three is always highlighted. In case 2 a type of 2 highlights
		// nothing: science and arts both get the white background. Values other than 1 to 3 leave
		// the styles as they are.
		if (selectype == 1) {
			tvArts.setEnabled(false);
			tvScience.setEnabled(false);
			tv_Three.setEnabled(true);
			tvArts.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor(getResources().getColor(R.color.chat_tip_color));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor(getResources().getColor(R.color.chat_tip_color));
			tv_Three.setBackgroundResource(R.drawable.shape_sex_item_select);
			tv_Three.setTextColor(getResources().getColor(R.color.app_main));
		} else if (selectype == 2) {
			tvArts.setEnabled(true);
			tvScience.setEnabled(true);
			tv_Three.setEnabled(false);
			tvScience.setBackgroundResource((type == 1)? R.drawable.shape_sex_item_select : R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor((type == 1)? getResources().getColor(R.color.app_main) : getResources().getColor(R.color.font_1));
			tvArts.setBackgroundResource((type == 0)? R.drawable.shape_sex_item_select : R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor((type == 0)? getResources().getColor(R.color.app_main) : getResources().getColor(R.color.font_1));
			tv_Three.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor(getResources().getColor(R.color.chat_tip_color));
		}else if (selectype == 3){
			tvArts.setEnabled(true);
			tvScience.setEnabled(true);
			tv_Three.setEnabled(true);
			tv_Three.setBackgroundResource((type == 2)? R.drawable.shape_sex_item_select : R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor((type == 2)? getResources().getColor(R.color.app_main) : getResources().getColor(R.color.font_1));
			tvArts.setBackgroundResource((type == 0)? R.drawable.shape_sex_item_select : R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor((type == 0)? getResources().getColor(R.color.app_main) : getResources().getColor(R.color.font_1));
			tvScience.setBackgroundResource((type == 1)? R.drawable.shape_sex_item_select : R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor((type == 1)? getResources().getColor(R.color.app_main) : getResources().getColor(R.color.font_1));
		}
	}

	/**
	 * Disabling also empties the rank field, so confirm then stores a null rank.
	 */
	private void setRankInputEnabled(boolean enabled){
		if (enabled){
			et_rank.setEnabled(true);
		}else {
			et_rank.setEnabled(false);
			et_rank.setText("");
		}
	}
	/**
	 * 用于切换tab时，更新相应样式
	 * @param flags
	 */
	private void refreshTabs(int flags){
		// Tabs 0 and 1 mirror each other. Each highlights its own tab, dims the ll_three text when
		// the area type is 2, and enables rank unless the area is grey-listed. The rank row is
		// made visible again only when the area type is 3.
		if (flags == 0){// 文科
			// 设置文理科tabs颜色
			tvArts.setBackgroundResource(R.drawable.shape_sex_item_select);
			tvArts.setTextColor(getResources().getColor(R.color.app_main));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor(getResources().getColor(R.color.font_1));
			tv_Three.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor((schoolArea != null && schoolArea.getType() == 2)? getResources().getColor(R.color.chat_tip_color) : getResources().getColor(R.color.font_1));
			if (schoolArea != null && schoolArea.getIsgrey() == 1) {// 灰名单地区
				setRankInputEnabled(false);
			}else{
				setRankInputEnabled(true);
				if (schoolArea != null && schoolArea.getType() == 3){
					ll_rank.setVisibility(View.VISIBLE);
				}
			}
		}else if (flags == 1){// 理科
			// 设置文理科tabs颜色
			tvScience.setBackgroundResource(R.drawable.shape_sex_item_select);
			tvScience.setTextColor(getResources().getColor(R.color.app_main));
			tvArts.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor(getResources().getColor(R.color.font_1));
			tv_Three.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tv_Three.setTextColor((schoolArea != null && schoolArea.getType() == 2)? getResources().getColor(R.color.chat_tip_color) : getResources().getColor(R.color.font_1));
			if (schoolArea != null && schoolArea.getIsgrey() == 1) {// 灰名单地区
				setRankInputEnabled(false);
			}else{
				setRankInputEnabled(true);
				if (schoolArea != null && schoolArea.getType() == 3){
					ll_rank.setVisibility(View.VISIBLE);
				}
			}
		}else if (flags == 2){
			// 设置文理科tabs颜色
			tv_Three.setBackgroundResource(R.drawable.shape_sex_item_select);
			tv_Three.setTextColor(getResources().getColor(R.color.app_main));
			tvArts.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvArts.setTextColor((schoolArea != null && schoolArea.getType() == 1)? getResources().getColor(R.color.chat_tip_color) : getResources().getColor(R.color.font_1));
			tvScience.setBackgroundResource(R.drawable.shape_textview_bg_fill_white);
			tvScience.setTextColor((schoolArea != null && schoolArea.getType() == 1)? getResources().getColor(R.color.chat_tip_color) : getResources().getColor(R.color.font_1));
			// For type-3 areas, choosing tab 2 hides the rank row, undoing what tabs 0 and 1
			// showed.
			if (schoolArea != null && schoolArea.getType() == 3){
				ll_rank.setVisibility(View.GONE);
			}
			// Rank stays enabled only when the user is not logged in and schoolArea is null;
			// otherwise it is disabled and cleared.
			if (isLogin() || schoolArea != null){
				setRankInputEnabled(false);
			}else{
				setRankInputEnabled(true);
			}
		}

	}


	/**
	 * Single handler for every clickable view that the binding class wires up.
	 */
	@OnClick({R.id.ll_back, R.id.tv_arts, R.id.tv_science, R.id.ll_three, R.id.tv_intenarea, R.id.bt_confirm,
		R.id.ll_location})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			// Passes the bean's address, not schoolArea, to the picker under "tv_adress" with
			// flags "4". The picked area comes back through request code 4862.
			case R.id.ll_location:
				SchoolAreaInfo location = new SchoolAreaInfo();
				Intent intent = new Intent(ConditionActivity.this, SearchViewActivity.class);
				location.setName(recommendBean.getAdress());
				location.setId(recommendBean.getAdressid());
				location.setIsgrey(recommendBean.getIsgrey());
				location.setType(recommendBean.getThreeType());
				intent.putExtra("flags","4");
				intent.putExtra("tv_adress",location);
				startActivityForResult(intent,4862);
				break;
			case R.id.tv_arts:
				// selectedType is set before refreshTabs because confirm later stores it in the
				// bean.
				selectedType = 0;
				refreshTabs(selectedType);
				AppLogger.debug("Home_page"+"_"+"tv_arts");
				break;
			case R.id.tv_science:
				selectedType = 1;
				refreshTabs(selectedType);
				AppLogger.debug("Home_page"+"_"+"tv_science");
				break;
			case R.id.ll_three:
				selectedType = 2;
				refreshTabs(selectedType);
				AppLogger.debug("Home_page"+"_"+"ll_three");
				break;
			case R.id.tv_intenarea:
				// Hands the current chooseList to the picker as "area_content"; the new list comes
				// back through request code 6556.
				Intent intent4 = new Intent(this, SearchViewActivity.class);
				intent4.putExtra("flags", "3");
				intent4.putExtra("area_content", chooseList);
				startActivityForResult(intent4, 6556);
				break;
			case R.id.bt_confirm:
				// 未做任何修改时直接返回
				if (schoolArea == null && chooseList.size() == 0 && !scoreChanged && (selectedType == recommendBean.getType())){
					finish();
				}else {
					if (etScore.getText().length() == 0 && et_rank.getText().length() == 0){
						ToastUtils.showShort("分数或者排名不能为空");
						return;
					}else {
						// The bean's address fields are overwritten only when an area is present.
						if (schoolArea != null){
							recommendBean.setAdress(schoolArea.getName());
							recommendBean.setAdressid(schoolArea.getId());
							recommendBean.setIsgrey(schoolArea.getIsgrey());
							recommendBean.setThreeType(schoolArea.getType());
						}
						recommendBean.setType(selectedType);
						// An empty list keeps the bean's previous area strings rather than
						// clearing them.
						if (chooseList.size() != 0){
							recommendBean.setIntenarealist(NumberUtils.joinNames(chooseList));
							recommendBean.setIntenarealistId(NumberUtils.joinIds(chooseList));
							recommendBean.setIntenarealistposition(NumberUtils.joinPositions(chooseList));
						}
						// The score is stored untrimmed and the rank trimmed; input of only
						// whitespace becomes null for either.
						recommendBean.setScore(!etScore.getText().toString().trim().isEmpty()? etScore.getText().toString() : null);
						recommendBean.setRank(!et_rank.getText().toString().trim().isEmpty()? et_rank.getText().toString().trim() : null);
						Intent intent1 = new Intent();
						// The caller must read the result under this exact key, "retrun".
						intent1.putExtra("retrun", recommendBean);
						setResult(RESULT_OK, intent1);
						finish();
					}
				}

				break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick leaves the current state untouched.
		if (resultCode != RESULT_OK) {
			AppLogger.debug("ActivityResult resultCode error");
			return;
		}
		switch (requestCode) {
			case 4862:
				//获取上页传回来的对象
				schoolArea = data.getParcelableExtra("areaBean");
				AppLogger.info("areaBean         " + schoolArea.toString());
				address.setText(schoolArea.getName());

				// setTabState overwrites selectedType with the new area's default tab, discarding
				// any manual tab choice.
				setTabState(schoolArea.getType());
				if (schoolArea.getIsgrey() == 0) {
					// In non-grey areas, type 1 hides and clears rank, and any other type shows
					// the rank row with input enabled.
					if (schoolArea.getType() == 1) {
						setRankInputEnabled(false);
						ll_rank.setVisibility(View.GONE);
					} else {
						setRankInputEnabled(true);
						ll_rank.setVisibility(View.VISIBLE);
					}
				} else {// 在灰名单地区
					setRankInputEnabled(false);
					ll_rank.setVisibility(View.GONE);
				}
				break;
			case 6556:
				// Replaces the list wholesale and shows the joined names as the label.
				chooseList = data.getParcelableArrayListExtra("to_homepage_or_conditionchange");
				tvIntenarea.setText(NumberUtils.joinNames(chooseList));
				break;
		}
	}
}
