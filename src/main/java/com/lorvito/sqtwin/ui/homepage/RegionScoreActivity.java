/*
 * Shows region score data passed in the launching intent as a PanelListLayout table. The intent's
 * JSON string is parsed into a list of batches; the panel adapter gives one column cell per batch
 * name, one content row per batch and row labels taken from the first batch. Each content row
 * holds its own RecyclerView, where ScoreRowAdapter stacks that batch's entries and spreads each
 * entry's scores across up to nine text views. All data comes from the intent; no request is made.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class RegionScoreActivity extends BaseActivity implements AbstractPanelListAdapter.OnRefreshListener {
	@BindView( R.id.id_pl_root )
	PanelListLayout idPlRoot;
	@BindView( R.id.id_lv_content )
	RecyclerView lv_content;
	@BindView( R.id.title )
	TextView tvTitle;
	@BindView( R.id.loading_tip )
	LoadingTip loadingTip;

	private QueryScoreInfo queryInfo;

	/**
	 * Labels are read only from the first entry of dataList, from its inner result list, in order;
	 * with results named A, B and C the method returns A, B, C. An empty dataList makes get(0)
	 * throw IndexOutOfBoundsException.
	 */
	private List<String> extractNames( List<ScoreResultBean> dataList ) {
		List<String> rowsNames = new ArrayList<>( );
		int size = dataList.get( 0 ).getResultBeen( ).size( );
		List<ScoreResultBean> resultBeen = dataList.get( 0 ).getResultBeen( );
		for ( int j = 0; j < size; j++ ) {
			rowsNames.add( resultBeen.get( j ).getName( ) );
		}
		return rowsNames;
	}

	@Override
	public int getLayoutId( ) {
		return R.layout.activity_chat_region_score;
	}

	@Override
	public void initView( ) {
		Intent intent = getIntent( );
		String title = intent.getStringExtra( "title" );
		tvTitle.setText( title );

		queryInfo = intent.getParcelableExtra( "info" );
		String regionString = intent.getStringExtra( "regionString" );
		// The extra holds a JSON array; the TypeToken keeps the generic element type, which a
		// plain class literal would lose to erasure, so the list really contains DataBean objects.
		List<RegionScoreData2.DataBean> dataList = ( List<RegionScoreData2.DataBean> ) JsonUtils.fromJsonType( regionString, new TypeToken<List<RegionScoreData2.DataBean>>( ) {}.getType( ) );
		RegionPanelAdapter adapter = new RegionPanelAdapter( this, idPlRoot, lv_content, dataList );
		adapter.setInitPosition( dataList.size( ) );
		// Row labels come from the first batch only, so this line assumes every batch has the same
		// result names in the same order; dataList and that first batch list must both be
		// non-empty.
		adapter.setRowDataList( extractNames( dataList.get( 0 ).getBatchList( ) ) );
		adapter.setOnRefreshListener( this );
		// The adapter is attached last, after its row labels and refresh listener are set.
		idPlRoot.setAdapter( adapter );
	}

	@Override
	public void initPresenter( ) {

	}

	/**
	 * Pull-down and load-more do nothing, since all rows arrived with the intent and there is
	 * nothing to fetch.
	 */
	@Override
	public void onPullDownRefresh( ) {

	}

	@Override
	public void onLoadingMore( ) {

	}

	@OnClick( R.id.ll_back )
	public void onViewClicked( View view ) {
		switch ( view.getId( ) ) {
			case R.id.ll_back:
				finish( );
				break;
		}
	}

	/**
	 * Both inner adapters read the same dataList, so header cell i and content row i always
	 * describe the same batch.
	 */
	private class RegionPanelAdapter extends AbstractPanelListAdapter {
		private final List<RegionScoreData2.DataBean> dataList;

		public RegionPanelAdapter( Context context, PanelListLayout plRoot, RecyclerView lvContent, List<RegionScoreData2.DataBean> dataList ) {
			super( context, plRoot, lvContent );
			this.dataList = dataList;
		}

		@Override
		protected int getWidth( ) {
			// Column width is the x200 dimension, cut to whole pixels by the int cast.
			return ( int ) RegionScoreActivity.this.mContext.getResources( ).getDimension( R.dimen.x200 );
		}

		@Override
		protected RecyclerView.Adapter getColumnAdapter( ) {
			return new CommonRecycleViewAdapter<RegionScoreData2.DataBean>( RegionScoreActivity.this.mContext, R.layout.simple_list_item_1, dataList ) {
				@Override
				public void convert( final ViewHolderHelper helper, RegionScoreData2.DataBean item, final int position ) {
					helper.setVisible( R.id.iv_bottom, true );
					TextView textView = ( TextView ) helper.getView( R.id.text1 );
					ViewGroup.LayoutParams params = textView.getLayoutParams( );
					// Header cells use the y240 height, the same height ScoreRowAdapter gives a
					// batch with a single entry, so header and content line up in that case.
					params.height = ( int ) context.getResources( ).getDimension( R.dimen.y240 );
					textView.setLayoutParams( params );
					helper.setText( R.id.text1, item.getBatchName( ) );
				}
			};
		}

		@Override
		protected RecyclerView.Adapter getContentAdapter( ) {
			return new CommonRecycleViewAdapter<RegionScoreData2.DataBean>( RegionScoreActivity.this.mContext, R.layout.item_content_r, dataList ) {
				@Override
				public void convert( ViewHolderHelper helper, RegionScoreData2.DataBean item, int position ) {
					List<ScoreResultBean> batchList = item.getBatchList( );
					RecyclerView recyclerView = ( RecyclerView ) helper.getView( R.id.recycler_view );
					// A new layout manager and ScoreRowAdapter are created on every bind, so a
					// recycled row never keeps the previous batch's entries.
					recyclerView.setLayoutManager( new LinearLayoutManager( context ) );
					recyclerView.setAdapter( new ScoreRowAdapter( context, R.layout.item_content_l, batchList ) );
				}
			};
		}

		@Override
		protected View getFooterView( ) {
			return null;
		}
	}

	/**
	 * Stacks one batch's entries as rows inside a content cell, choosing the row height from how
	 * many entries the batch has.
	 */
	private class ScoreRowAdapter extends CommonRecycleViewAdapter<ScoreResultBean> {
		/**
		 * Read once in the constructor from the list size, so later changes to the list do not
		 * change row heights.
		 */
		private int rowCount;

		public ScoreRowAdapter( Context context, int layoutId, List<ScoreResultBean> datas ) {
			super( context, layoutId, datas );
			rowCount = datas.size( );
		}

		@Override
		public void convert( ViewHolderHelper helper, ScoreResultBean item, int position ) {
			LinearLayout linearLayout = ( LinearLayout ) helper.getView( R.id.ll_item );
			ViewGroup.LayoutParams params = linearLayout.getLayoutParams( );
			// Height shrinks as the count grows so the rows share the cell: one row gets y240, two
			// get y120 each, three y80, four y60 and five y48. With six or more entries the
			// layout's own height is left unchanged.
			if ( rowCount == 1 ) {
				params.height = ( int ) context.getResources( ).getDimension( R.dimen.y240 );
			} else if ( rowCount == 2 ) {
				params.height = ( int ) context.getResources( ).getDimension( R.dimen.y120 );
			} else if ( rowCount == 3 ) {
				params.height = ( int ) context.getResources( ).getDimension( R.dimen.y80 );
			} else if ( rowCount == 4 ) {
				params.height = ( int ) context.getResources( ).getDimension( R.dimen.y60 );
			} else if ( rowCount == 5 ) {
				params.height = ( int ) context.getResources( ).getDimension( R.dimen.y48 );
			}
			linearLayout.setLayoutParams( params );
			// Each entry's inner results are its scores, one per column.
			List<ScoreResultBean> beanList = item.getResultBeen( );
			int size = beanList.size( );
			// Score i goes to text view id_tv_0(i+1), so at most nine scores show and entries past
			// index 8 are ignored; with four results, id_tv_01 to id_tv_04 get text and the rest
			// are left as they were.
			for ( int i = 0; i < size; i++ ) {
				if ( i == 0 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_01 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 1 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_02 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 2 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_03 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 3 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_04 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 4 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_05 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 5 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_06 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 6 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_07 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 7 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_08 ), beanList.get( i ).getScore( ) );
				}
				if ( i == 8 ) {
					showText( ( TextView ) helper.getView( R.id.id_tv_09 ), beanList.get( i ).getScore( ) );
				}
			}
		}
	}

	/**
	 * Each cell is made visible at the moment it gets a score; cells without a score are not
	 * touched by this method.
	 */
	private void showText( TextView textView, String text ) {
		textView.setVisibility( View.VISIBLE );
		textView.setText( text );
	}
}
