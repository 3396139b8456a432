/*
 * Shows a fixed four-row message menu and marks rows that have unread messages with a red dot. The
 * unread row numbers come from the "messageList" intent extra as 1-based strings. Each row's icon
 * and title are read from two arrays by position. Tapping row 0 opens AssociateActivity. Rows 1 to
 * 3 open ChatMessageActivity with the row's title and number. After any tap, the row's number is
 * dropped from the local list and the row is redrawn without its dot.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * iconIds and titles line up by index. Their length sets the number of rows built in initView.
     */
    private int[] iconIds = {R.mipmap.my_message_1, R.mipmap.my_message_2, R.mipmap.my_message_3, R.mipmap.my_message_4};
    private String[] titles = {"关联消息", "测评报告", "我的专业目标", "我的志愿"};
    /**
     * Row numbers with unread messages, as 1-based strings, e.g. "3" for the row at position 2.
     */
    private ArrayList<String> messageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("messageList");
        // A missing extra leaves the list empty, so no row shows a dot.
        if (list != null) messageList.addAll(list);
        toolTitleLeft.setText("我的消息");
        toolTitleRight.setVisibility(View.GONE);
        // Placeholder items only give the adapter a row count equal to titles.length. Row content
        // comes from the arrays by position.
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            objects.add("");
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(new CommonRecycleViewAdapter<Object>(this, R.layout.item_my_message, objects) {
            @Override
            public void convert(final ViewHolderHelper helper, Object o, final int position) {
                // The dot shows when the list holds position + 1 as text; position 0 checks "1".
                helper.setVisible(R.id.iv_red_point, messageList.contains(String.valueOf(position + 1)));
                // Every case falls through to default, so all rows get the same binding.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    default:
                        // Indexing by position is in range because the item count equals the array
                        // length.
                        helper.setImageResource(R.id.imageView, iconIds[position]);
                        helper.setText(R.id.tv_name, titles[position]);
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (position) {
                                    case 0:
                                        startActivity(AssociateActivity.class, null);
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                        // Sends the title read from the row's own TextView and the
                                        // 1-based row number, e.g. position 3 sends "4".
                                        ChatMessageActivity.start(MyMessageActivity.this, ((TextView) helper.getView(R.id.tv_name)).getText().toString(), String.valueOf(position + 1));
                                        break;
                                }
                                // remove drops one occurrence, so a number listed twice keeps its
                                // dot until a second tap. notifyItemChanged reruns convert, which
                                // then hides the dot.
                                if (messageList.contains(String.valueOf(position + 1))) {
                                    messageList.remove(String.valueOf(position + 1));
                                    notifyItemChanged(position);
                                }

                            }
                        });
                        break;
                }
            }
        });
    }

    @OnClick(R.id.rel_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
