/*
 * A full-screen picture viewer. start packs the URL list and the starting index into the intent,
 * and initView reads them back. A pager then shows one PhotoView per URL, loaded through
 * ImageLoader, and an "n/total" label follows the selected page. Tapping any picture closes the
 * viewer.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * The school's scenery pictures, one zoomable page each, opened at the tapped one.
 */
public class SchoolPicSDetilActivity extends BaseActivity {
    private ArrayList<String> picUrls;
    private TextView tvIndex;

    /**
     * The extras use the keys "picUrls" and "position", which initView reads back, so both places
     * must change together.
     */
    public static void start(Context context, View view, ArrayList<String> picUrls, int position) {
        Intent intent = new Intent(context, SchoolPicSDetilActivity.class);
        intent.putStringArrayListExtra("picUrls", picUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_pic_detil;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        picUrls = getIntent().getStringArrayListExtra("picUrls");
        // A missing list becomes an empty one, so the adapter's count and the label never
        // dereference null.
        if (picUrls == null)
            picUrls = new ArrayList<>();
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's own view is the key object returned by instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand and removed again in destroyItem, so only the pages
                // the pager keeps alive hold images.
                PhotoView photoView = new PhotoView(container.getContext());
                ImageLoader.loadImage(SchoolPicSDetilActivity.this, photoView, picUrls.get(position));
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // setCurrentItem does not call onPageSelected when the pager already sits on that page,
        // which is the case for position 0, so the label is set here as well.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Converts the zero-based index for display: position 2 among five URLs shows "3/5".
        tvIndex.setText((position + 1) + "/" + picUrls.size());
    }
}
