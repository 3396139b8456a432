/*
 * Decides at launch whether to show the intro. Once the "isFirstStart" preference is true, it
 * forwards to MainActivity and stops. Otherwise a pager shows one plain colored page per entry of
 * pageColors. Every page change updates three indicator images and the tv_next label. tv_next
 * always opens GuidetwoActivity and closes this screen.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.ParallaxViewPager;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The launcher. After the first start ("isFirstStart" saved by GuidetwoActivity) it goes straight
 * to MainActivity; before that it shows three intro pages, and tv_next leads on to GuidetwoActivity.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ParallaxViewPager viewPager;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * One page per color; this length drives getCount and the last-page test. The indicators are
     * three fixed views, so a fourth color would have no indicator.
     */
    private int[] pageColors = {0xff3f8cf2, 0xff36b37e, 0xfff28b3f};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (PreferenceUtils.getBoolean(this, "isFirstStart")) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
            // return keeps the pager from being set up on an activity that is already finishing.
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageColors.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setBackgroundColor(pageColors[position]);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The pager does not report its initial page through onPageSelected, so page 0 is marked
        // by hand.
        showIndicator(0);
    }

    private void showIndicator(int position) {
        // The selected indicator is fully opaque and the others sit at 0.4; on page 1 only iv2 is
        // at full opacity.
        iv1.setAlpha(position == 0 ? 1f : 0.4f);
        iv2.setAlpha(position == 1 ? 1f : 0.4f);
        iv3.setAlpha(position == 2 ? 1f : 0.4f);
        // Only the last page, index 2 with three colors, gets the start label; earlier pages get
        // the skip label, though both lead to the same screen.
        tv_next.setText(position == pageColors.length - 1 ? "开始体验" : "跳过");
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                startActivity(new Intent(GuideActivity.this, GuidetwoActivity.class));
                finish();
                break;
        }
    }
}
