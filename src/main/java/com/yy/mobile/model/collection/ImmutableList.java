/*
 * Copies the given list once into a private ArrayList; AbstractList then rejects add, set and
 * remove, and later changes to the source list are not seen.
 */
package com.yy.mobile.model.collection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only copy of a list.
 */
public class ImmutableList<E> extends AbstractList<E> {

    private final List<E> mList;

    public ImmutableList(List<E> list) {
        mList = new ArrayList<>(list);
    }

    @Override
    public E get(int index) {
        return mList.get(index);
    }

    @Override
    public int size() {
        return mList.size();
    }
}
