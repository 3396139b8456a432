/*
 * Shows a list of score entries for editing and returns the list to the caller as JSON. start
 * passes an optional JSON list; initView parses it, or starts with an empty list and then fills it
 * from the API through loadScores. Each row's EditText writes its text straight into that row's
 * ScoreInfo through a text watcher. Save returns the whole list under "data" if at least one value
 * is filled in, and delete returns an empty "data" value.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.GetApiScoreInfo;
import com.lorvito.sqtwin.bean.ScoreInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.utils.helper.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorScoreActivity extends BaseActivity {


	/**
	 * Built over scoreList itself, so appending to scoreList and calling notifyDataSetChanged is
	 * how fetched rows appear.
	 */
	private CommonRecycleViewAdapter<ScoreInfo> adapter;
	/**
	 * The same ScoreInfo objects are changed by the row watchers and serialized on save, so edits
	 * reach the result without any copying step.
	 */
	private ArrayList<ScoreInfo> scoreList;

	@BindView(R.id.recycle_view)
	RecyclerView recycleView;
	@BindView(R.id.rl_delete)
	RelativeLayout rlDelete;
	@BindView(R.id.title)
	TextView title;

	/**
	 * Fetches a score list from service 3 and appends it to scoreList. It is called only when the
	 * list is empty, so rows are not duplicated. Any other status, or a failure, leaves the list
	 * unchanged and shows no message.
	 */
	private void loadScores() {

		mRxManager.add(ApiClient.getService(3).getApiScore()
				.compose(RxTransformers.applySchedulers())
				.subscribe(new LoadingSubscriber<GetApiScoreInfo>(mContext) {

					@Override
					protected void onSuccess(GetApiScoreInfo scoreInfo) {

						switch (scoreInfo.getStatus()) {
							case 1:
								List<ScoreInfo> data = scoreInfo.getData();
								scoreList.addAll(data);
								adapter.notifyDataSetChanged();
								break;
						}
					}

					@Override
					protected void onFailure(String errorMsg) {

					}
				}));
	}


	/**
	 * The caller receives the edited list in onActivityResult under this requestCode. A null or
	 * empty data value means there are no existing entries, which triggers the API fetch.
	 */
	public static void start(Activity activity,
							 int requestCode,
							 boolean hasDelete,
							 String data) {
		Intent intent = new Intent(activity, EditorScoreActivity.class);
		intent.putExtra("hasDelete", hasDelete);
		intent.putExtra("data", data);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_edit_score;
	}


	@Override
	public void initView() {

		// Defaults to true when the extra is absent, which shows the delete button and the edit
		// title.
		boolean hasDelete = getIntent().getBooleanExtra("hasDelete", true);
		String data = getIntent().getStringExtra("data");


		if (TextUtils.isEmpty(data)) {
			scoreList = new ArrayList<ScoreInfo>();
		} else {
			// data must be a JSON array of ScoreInfo objects, parsed through a TypeToken for
			// List<ScoreInfo>.
			scoreList = (ArrayList<ScoreInfo>) JsonUtils.fromJsonType(data, new TypeToken<List<ScoreInfo>>() {
			}.getType());
		}

		rlDelete.setVisibility(hasDelete ? View.VISIBLE : View.GONE);
		title.setText(hasDelete ? "编辑成绩信息" : "添加成绩信息");

		recycleView.setLayoutManager(new LinearLayoutManager(EditorScoreActivity.this));
		adapter = new CommonRecycleViewAdapter<ScoreInfo>(mContext, R.layout.item_edit_score, scoreList) {
			@Override
			public void convert(ViewHolderHelper helper, final ScoreInfo score, int position) {
				helper.setText(R.id.tv_name, score.getName());
				// Rows are recycled, so this EditText may still carry the watcher from the item it
				// showed before. That watcher is stored as a tag and removed before setText;
				// otherwise setText would write this row's value into the old item's ScoreInfo.
				EditText et_content = (EditText) helper.getView(R.id.tv_content);
				Object oldWatcher = et_content.getTag(R.id.tv_content);
				if (oldWatcher instanceof TextWatcher) {
					et_content.removeTextChangedListener((TextWatcher) oldWatcher);
				}
				et_content.setText(score.getValue());
				// The row named 备注 accepts up to 10 characters and every other row up to 5.
				// Filters are set on each bind, so a recycled field does not keep the previous
				// row's limit.
				if (TextUtils.equals("备注", score.getName())) {
					et_content.setFilters(new InputFilter[]{
							new InputFilter.LengthFilter(10)
					});
					et_content.setHint("备注信息最多十个字哦");
				} else {
					et_content.setFilters(new InputFilter[]{
							new InputFilter.LengthFilter(5)
					});
				}
				// The watcher captures the final score parameter for this bind, so each edit
				// updates exactly the item shown in this row.
				TextWatcher watcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

					}

					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

					}

					@Override
					public void afterTextChanged(Editable editable) {
						score.setValue(editable.toString());
					}
				};
				et_content.addTextChangedListener(watcher);
				// The watcher is stored under the tv_content id so the next bind of this recycled
				// view can find it and remove it.
				et_content.setTag(R.id.tv_content, watcher);
			}
		};

		recycleView.setAdapter(adapter);

		// Existing data passed in by the caller is never replaced by the fetched defaults.
		if (scoreList.size() == 0) {
			loadScores();
		}

	}


	@Override
	public void initPresenter() {

	}


	@OnClick({R.id.rel_back, R.id.tv_save, R.id.rl_delete})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.tv_save:
				// Counts rows with empty values, and save is refused only when all rows are empty.
				// For example, with three rows and one filled in, count is 2, which is not 3, so
				// the save goes ahead. An empty list gives 0 == 0 and is refused too.
				int count = 0;
				for (int i = 0; i < scoreList.size(); i++) {
					if (TextUtils.isEmpty(scoreList.get(i).getValue())) {
						count++;
					}
				}
				if (count == scoreList.size()) {
					showShortToast("请输入成绩");
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("data", JsonUtils.toJson(scoreList));
				setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.rl_delete:
				Intent intent_ = new Intent();
				// An empty data string is the same value start treats as having no entries, which
				// tells the caller to drop them.
				intent_.putExtra("data", "");
				setResult(RESULT_OK, intent_);
				finish();
				break;
		}
	}
}
