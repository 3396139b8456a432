/*
 * Shows a one-column list of choices, picked by the caller's tag, and returns the tapped entry to
 * the caller. start launches the screen for a result with a title and a tag. initView reads them
 * back, builds the list for that tag and hands it to setupList. Tapping an item writes the choice
 * into the launching intent, sets RESULT_OK and finishes. Pressing back finishes without calling
 * setResult.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;

public class EmptyActivity extends BaseActivity {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Launching intent, kept so the item click can return it as the result with its title and tag
     * extras still inside.
     */
    private Intent intent;

    /**
     * The caller receives the choice in onActivityResult under requestCode. Only the tags "1", "2"
     * and "3" fill the list.
     */
    public static void start(Activity context, String title, int requestCode, String tag) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        intent = getIntent();
        String tag = intent.getStringExtra("tag");
        String title = intent.getStringExtra("title");
        toolTitleLeft.setText(title);
        toolTitleRight.setVisibility(View.GONE);

        ArrayList<String> list = new ArrayList<>();
        // tag must not be null, because a switch on a null String throws NullPointerException. Any
        // other unmatched tag leaves the list empty.
        switch (tag) {
            case "1":
                // Each term adds itself and every term listed before it, so the list ends at the
                // user's current term; for example, the third value yields three entries in order.
                // A semester that matches none of the six strings gives an empty list, and a null
                // semester throws at equals.
                String semester = getSqtUser().getSemester();
                if (semester.equals("高一上学期")) {
                    list.add("高一上学期");
                }
                if (semester.equals("高一下学期")) {
                    list.add("高一上学期");
                    list.add("高一下学期");
                }
                if (semester.equals("高二上学期")) {
                    list.add("高一上学期");
                    list.add("高一下学期");
                    list.add("高二上学期");
                }
                if (semester.equals("高二下学期")) {
                    list.add("高一上学期");
                    list.add("高一下学期");
                    list.add("高二上学期");
                    list.add("高二下学期");
                }
                if (semester.equals("高三上学期")) {
                    list.add("高一上学期");
                    list.add("高一下学期");
                    list.add("高二上学期");
                    list.add("高二下学期");
                    list.add("高三上学期");
                }
                if (semester.equals("高三下学期")) {
                    list.add("高一上学期");
                    list.add("高一下学期");
                    list.add("高二上学期");
                    list.add("高二下学期");
                    list.add("高三上学期");
                    list.add("高三下学期");
                }
                break;
            case "2":
                list.add("各科分数");
                list.add("文科综合");
                list.add("理科综合");
                break;
            case "3":
                list.add("A");
                list.add("B");
                list.add("C");
                list.add("D");
                list.add("E");
                list.add("U");
                break;
        }
        setupList(list);
    }

    /**
     * The adapter renders each string into the tv_pro_name view of item_textview.
     */
    private void setupList(ArrayList<String> list) {
        CommonRecycleViewAdapter<String> adapter = new CommonRecycleViewAdapter<String>(
                this, R.layout.item_textview, list) {
            @Override
            public void convert(ViewHolderHelper helper, String item, int position) {
                helper.setText(R.id.tv_pro_name, item);
            }
        };
        // Items are spaced by 5. setupList runs once per initView, so this decoration is added
        // only once.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                ((TextView)view.findViewById(R.id.tv_pro_name)).setTextColor
                        (getResources().getColor(R.color.main_blue));
                // position is stored as a String, so the caller must read it with getStringExtra
                // and parse it. The tint set just above marks the tapped row before finish closes
                // the screen.
                intent.putExtra("select", s);
                intent.putExtra("position", String.valueOf(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });
    }

    /**
     * EmptyActivity_ViewBinding routes rel_back clicks here. Leaving this way sets no result.
     */
    @OnClick({R.id.rel_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            default:
                break;
        }
    }
}
