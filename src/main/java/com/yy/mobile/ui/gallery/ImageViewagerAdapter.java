/*
 * Pager adapter that builds a GalleryImageDetailFragment for each URL in its own copy of the list.
 * It gives each page the shared click listener. addData inserts more URLs and refreshes the pager.
 */
package com.yy.mobile.ui.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageViewagerAdapter extends FragmentStatePagerAdapter {
    public List<String> fileList;
    public GalleryImageDetailFragment.OnImageClickListener imageClick;
    public GalleryImageDetailFragment fragment;

    public ImageViewagerAdapter(FragmentManager fm, List<String> list, GalleryImageDetailFragment.OnImageClickListener imageDetail) {
        super(fm);
        // A null list leaves fileList null, and getCount then reports 0.
        if (list != null) {
            fileList = new ArrayList<>(list);
        }
        if (imageDetail != null) {
            imageClick = imageDetail;
        }
    }

    public void addData(List<String> list) {
        // Appends the new URLs after the last page.
        addData(fileList.size(), list);
    }

    public void addData(int position, List<String> list) {
        if(list != null) {
            // Inserting at position 0 puts the new URLs before the current pages.
            fileList.addAll(position,list);
            notifyDataSetChanged();
        }
    }

    public Fragment getItem(int position) {
        String url = fileList.get(position);
        // The field keeps only the most recently created page, which need not be the one on
        // screen.
        fragment = GalleryImageDetailFragment.newInstance(url);
        fragment.setImageClickListener(imageClick);
        return fragment;
    }

    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }
}
