/*
 * Shows a titled screen with three tabs, each hosting a QueryScoreFragment set to query type 1, 2
 * or 3. initView builds the fragments, hands them to a BasePageStateAdapter on the ViewPager, then
 * attaches the sliding tab strip with tabTitles, and hides the soft keyboard whenever another page
 * is selected. The back area closes the activity.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.ui.homepage.fragment.QueryScoreFragment;

import java.util.ArrayList;

public class QueryScoreNewActivity extends BaseActivity {

	@BindView( R.id.title )
    TextView tvTitle;
    @BindView( R.id.tab_layout )
    SlidingTabLayout tabLayout;
    @BindView( R.id.view_pager )
    ViewPager viewPager;

    /**
     * Order must match the fragments list: position 0 titles the type 1 fragment, position 1 the
     * type 2 fragment and position 2 the type 3 fragment.
     */
    private String[] tabTitles = new String[]{"分位表", "分数查位次", "位次查分数"};

	@Override
	public int getLayoutId( ) {
		return R.layout.activity_new_queryscore;
	}

	@Override
	public void initView( ) {
        tvTitle.setText( "一分一位" );

        ArrayList<Fragment> fragments = new ArrayList<>( );
        QueryScoreFragment fragment1 = new QueryScoreFragment();
        QueryScoreFragment fragment2 = new QueryScoreFragment();
        QueryScoreFragment fragment3 = new QueryScoreFragment();

        fragments.add( fragment1 );
        fragments.add( fragment2 );
        fragments.add( fragment3 );

        // Each fragment gets its query type before the adapter is built, so the type is already
        // set when the pager first adds it.
        fragment1.setQueryType( 1 );
        fragment2.setQueryType( 2 );
		fragment3.setQueryType( 3 );

		BasePageStateAdapter pageAdapter = new BasePageStateAdapter( getSupportFragmentManager( ), fragments, null );
        viewPager.setAdapter( pageAdapter );

        // The pager adapter is set first so the pager already has its three pages when the tab
        // strip attaches and pairs them with the three titles.
        tabLayout.setViewPager( viewPager, tabTitles );

        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener( ) {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
            }

            @Override
            public void onPageSelected( int position ) {
                // 隐藏输入法
                if ( getCurrentFocus( ) != null )
                    ( ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE ) )
                            .hideSoftInputFromWindow( getCurrentFocus( ).getWindowToken( ), InputMethodManager.HIDE_NOT_ALWAYS );
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
	}

	@Override
	public void initPresenter( ) {

	}

	@OnClick( R.id.ll_back )
	public void onViewClicked( View view ) {
		switch ( view.getId( ) ) {
			case R.id.ll_back:
				finish( );
				break;
		}
	}
}
