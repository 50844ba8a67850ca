package com.garvato.core.community.entity;

import android.os.Parcelable;

/**
 * The base of the discovery page's items: each has an id and travels as a Parcelable.
 */
public abstract class BaseDiscovery implements Parcelable {

    public int id;
}
