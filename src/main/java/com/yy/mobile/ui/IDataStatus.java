package com.yy.mobile.ui;

/**
 * A screen that shows the status of its data (loading, empty, error).
 */
public interface IDataStatus {
}
