/*
 * Pages through a list of image URLs in a ViewPager, one GalleryImageDetailFragment per page. The
 * URLs, the start index and a type come from the arguments; on re-creation the saved index and
 * type win. initReult installs the page listener before flushViewPager sets the adapter and start
 * page. Each selection reports position, total and URL to OnImageChangeListener and asks it for
 * more images near either end. The default type also sends a statistics event per shown page;
 * TYPE_MOMENT does not.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerFragment extends BaseLinkFragment {
	private static final String TAG = "ImagePagerFragment";
	public static final String PARAMS_URLS = "params_urls";
	public static final String PARAMS_CUR_POS = "params_cur_pos";
	private static final String STATE_POSITION = "state_position";
	private static final String PARAMS_DEC = "params_dec";
	private static final String PARAMS_TYPE = "params_type";
	private static final int TYPE_DEFAULT = 0;
	public static final int TYPE_MOMENT = 1;

	/**
	 * Set by setOnImageChangeListener; it must be set before onCreateView runs, or the first
	 * notification for page 0 is lost.
	 */
	private OnImageChangeListener mListener;
	/**
	 * Handed to the adapter when it is built, so set it before the view is created.
	 */
	private GalleryImageDetailFragment.OnImageClickListener imageClick;
	/**
	 * Replaced by the argument list in onCreateView, or by an empty list when the arguments carry
	 * none.
	 */
	private List<String> allUrl = new ArrayList<>();
	FixedTouchViewPager mViewPager;
	private ImageViewagerAdapter imageViewagerAdapter;

	private int pagerPosition;
	/**
	 * TYPE_DEFAULT sends a statistics event for each shown page; other values such as TYPE_MOMENT
	 * skip it.
	 */
	private int mType;

	/**
	 * Empty constructor as per the Fragment documentation
	 */
	public ImagePagerFragment() {
	}

	/**
	 * Create a new instance from a Bundle with the displayed Image URLs and the selected Image index.
	 *
	 * @return initialized instance
	 */
	public static ImagePagerFragment newInstance(ArrayList<String> imageUrls, int currentPosition) {
		final ImagePagerFragment f = new ImagePagerFragment();
		final Bundle args = new Bundle();
		args.putStringArrayList(PARAMS_URLS, imageUrls);
		args.putInt(PARAMS_CUR_POS, currentPosition);
		args.putInt(PARAMS_TYPE, TYPE_DEFAULT);
		f.setArguments(args);
		return f;
	}

	public static ImagePagerFragment newInstance(ArrayList<String> imageUrls, int currentPosition, int type) {
		final ImagePagerFragment f = new ImagePagerFragment();
		final Bundle args = new Bundle();
		args.putStringArrayList(PARAMS_URLS, imageUrls);
		args.putInt(PARAMS_CUR_POS, currentPosition);
		args.putInt(PARAMS_TYPE, type);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.mn_im_image_pager_layout, container, false);
		mViewPager = root.findViewById(R.id.pager);

		// After re-creation only the position and type come from saved state; the URLs are always
		// read from the arguments.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
			mType = savedInstanceState.getInt(PARAMS_TYPE, TYPE_DEFAULT);
		} else {
			pagerPosition = getArguments().getInt(PARAMS_CUR_POS);
			mType = getArguments().getInt(PARAMS_TYPE, TYPE_DEFAULT);
		}
		List<String> list = getArguments().getStringArrayList(PARAMS_URLS);
		if(list == null){
			allUrl = new ArrayList<String>();
		}else {
			allUrl = list;
		}
		// The listener must be in place before flushViewPager moves to the start page, so that the
		// selection of a non-zero start page is reported.
		initReult();
		flushViewPager(allUrl);
		return root;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Nothing is saved if the view was never created.
		if (mViewPager != null) {
			outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
			outState.putInt(PARAMS_TYPE, mType);
		}
	}

	private void flushViewPager(List<String> list) {
		imageViewagerAdapter = new ImageViewagerAdapter(getChildFragmentManager(), list, imageClick);
		mViewPager.setAdapter(imageViewagerAdapter);

		// On a fresh pager, page 0 is already current, so selecting it fires no page-selected
		// event. This branch sends the statistic and the first notification by hand.
		mViewPager.setCurrentItem(pagerPosition);
		if(pagerPosition == 0) {
			if (mType == TYPE_DEFAULT) {
				CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0015");
			}
			firstNotify();
		}
	}

	private void firstNotify() {
		// An empty list sends no notification, which avoids reading index 0 of an empty list.
		if (mListener != null && !allUrl.isEmpty()) {
			mListener.onImageChange(0, requestImgNum(), allUrl.get(0));
		}
	}

	public void setOnImageChangeListener(OnImageChangeListener listener){
		mListener = listener;
	}

	/**
	 * 设置gallery的位置
	 *
	 * @param currentPosition
	 */
	public void setCurrentPosition(int currentPosition) {
		mViewPager.setCurrentItem(currentPosition);
	}

	/**
	 * 设置gallery当前显示的图片
	 */
	public void setCurrentImage(String imageUrl) {
		// An unknown URL gives indexOf -1, which ViewPager clamps to the first page.
		mViewPager.setCurrentItem(allUrl.indexOf(imageUrl));
	}

	public void initReult() {
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				if(MLog.isLogLevelAboveDebug()) {
					MLog.debug(TAG, "zs ---onPageSelected  CoreFactory arg0 " + arg0);
				}
				if (mType == TYPE_DEFAULT) {
					CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0015");
				}

				// The size check keeps a position beyond the list from reaching allUrl.get.
				if (mListener != null && allUrl.size() > arg0) {
					mListener.onImageChange(arg0, requestImgNum(), allUrl.get(arg0));
				}
				// The requests are posted so that they run after this selection callback returns,
				// not during it.
				if (isNextMoreThanTwo(arg0)) {
					mViewPager.post(new Runnable() {
						public void run() {
							if (mListener != null) {
								mListener.onNextRequest();
							}
						}
					});
				}

				if (isPreMoreThanTwo(arg0)) {
					mViewPager.post(new Runnable() {
						public void run() {
							if (mListener != null) {
								mListener.onPrevRequest();
							}
						}
					});
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * 判断是否已到ViewPager的倒数第二张，需要请求后面的图片
	 */
	private boolean isNextMoreThanTwo(int position) {
		if (mViewPager.getAdapter() == null) return false;
		// Example: with 10 pages only position 8 triggers a next request. With 2 or fewer pages it
		// never triggers.
		if (mViewPager.getAdapter().getCount() > 2 && (position == mViewPager.getAdapter().getCount() - 2))
			return true;
		else
			return false;
	}

	/**
	 * 判断是否需要请求前面的图片：位置为2，或者总数只有1到2张
	 */
	private boolean isPreMoreThanTwo(int position) {
		if (mViewPager.getAdapter() == null) return false;
		// Example: with 10 pages only position 2 triggers a previous request. With exactly 1 or 2
		// pages every selection triggers it, and with 0 pages none does.
		if (mViewPager.getAdapter().getCount() > 2 && (position == 2))
			return true;
		else if (mViewPager.getAdapter().getCount() == 2 ||
			mViewPager.getAdapter().getCount() == 1)
			return true;
		else
			return false;
	}

	/**
	 * Gives the total passed to onImageChange as nMaxSize, or 0 while no adapter is set.
	 */
	private int requestImgNum(){
		if (mViewPager.getAdapter() == null) return 0;
		return mViewPager.getAdapter().getCount();
	}

	public interface OnImageChangeListener {

		void onNextRequest();

		void onPrevRequest();

		void onImageChange(int nPos, int nMaxSize, String url);
	}

	public void setImageClickListener(GalleryImageDetailFragment.OnImageClickListener imageClick) {
		this.imageClick = imageClick;
	}
}
