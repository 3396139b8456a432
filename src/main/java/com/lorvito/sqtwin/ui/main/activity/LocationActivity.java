/*
 * Lets the user pick a city from the locations string array and returns it to the caller as the
 * "city" extra with RESULT_OK.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.LocationAdapter;
import com.lorvito.sqtwin.base.BaseActivity;

/**
 * 选择城市
 */
public class LocationActivity extends BaseActivity {

    @BindView(R.id.lv_location)
    ListView lvLocation;
    @BindView(R.id.actonBarTitle)
    FrameLayout actonBarTitle;

    private String[] locations;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The same array feeds the adapter and the click handler, so a list position indexes
        // straight into it.
        locations = getResources().getStringArray(R.array.locations);
        lvLocation.setAdapter(new LocationAdapter(this, locations));
        lvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单字的是分组标题
                if (locations[position].length() == 1) {
                    // Tapping a header returns without a result and leaves the screen open.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("city", locations[position]);
                setResult(RESULT_OK, intent);
                // Leaving by the back key sets no result, so the caller gets RESULT_CANCELED and
                // no city.
                finish();
            }
        });
    }
}
