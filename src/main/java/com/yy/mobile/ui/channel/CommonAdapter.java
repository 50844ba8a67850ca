/*
 * Adapts a list for a list view. getView creates an item view through createConverView only when
 * no recycled view is offered, and then always binds it through setItem. setData replaces the list
 * and notifies observers, so counts and items are read straight from mData.
 */
package com.yy.mobile.ui.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: a subclass makes an item view in createConverView and fills it in
 * setItem; views are reused.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<>();

    public CommonAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract View createConverView(ViewGroup parent);

    public abstract void setItem(int position, View convertView, ViewGroup parent);

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is kept as the same object.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // setItem must set every part of the view, because a reused view still shows its previous
        // item.
        if (convertView == null) {
            convertView = createConverView(parent);
        }
        setItem(position, convertView, parent);
        return convertView;
    }
}
