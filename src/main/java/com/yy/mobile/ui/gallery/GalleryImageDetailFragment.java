/*
 * Shows one image in a zoomable PhotoView. The image string arrives in the fragment arguments
 * under "url" and is read in onCreate. onCreateView then picks a loader by the kind of string.
 * Taps and long presses go to an optional OnImageClickListener, which only receives events that
 * arrive after it is set.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.garvato.baseapi.R;

public class GalleryImageDetailFragment extends BaseLinkFragment {
	private String mImageUrl;
	private PhotoView mPhoto;
	private PhotoViewAttacher mAttacher;
	private OnImageClickListener onImageClickListener;
	private ImageConfig newImageConfig;

	public static GalleryImageDetailFragment newInstance(String imageUrl) {
		final GalleryImageDetailFragment f = new GalleryImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	/**
	 * The from value is not stored, so this builds the same arguments as the one-argument version.
	 */
	public static GalleryImageDetailFragment newInstance(String imageUrl, int from) {
		final GalleryImageDetailFragment f = new GalleryImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments the URL stays null, and that null is what the load methods receive.
		mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		mPhoto = (PhotoView) v.findViewById(R.id.photo_container);
		mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				if (onImageClickListener != null) {
					onImageClickListener.onImageClick();
				}
			}
		});
		mPhoto.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onImageClickListener != null) {
					onImageClickListener.onImageLongClick();
				}
				// Returning false leaves the long click unconsumed, so the view's other long-click
				// handling can still run.
				return false;
			}
		});
		// Strings that ImageFilter does not take as URLs are treated as local files. GIF URLs and
		// local files both use the three-argument ImageLoader call. Only non-GIF URLs get the
		// big-image config in loadImage.
		if (!ImageFilter.isUrl(mImageUrl)) {
			getLoacalBitmap();
		} else if (!ImageLoader.isGif(mImageUrl)) {
			loadImage();
		} else {
			getGifBitmap();
		}
		return v;
	}

	public void loadImage() {
		ImageLoader.loadImage(mImageUrl, mPhoto, ImageConfig.bigImageConfig(), R.drawable.hp_living_default_bg, 0);
	}

	public void getLoacalBitmap() {
		ImageLoader.loadImage(mPhoto, mImageUrl, R.drawable.hp_living_default_bg);
	}

	public void getGifBitmap() {
		ImageLoader.loadImage(mPhoto, mImageUrl, R.drawable.hp_living_default_bg);
	}

	public void setImageClickListener(OnImageClickListener clickListener) {
		this.onImageClickListener = clickListener;
	}

	public interface OnImageClickListener {
		void onImageClick();

		void onImageLongClick();
	}
}
