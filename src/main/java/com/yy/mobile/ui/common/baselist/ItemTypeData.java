package com.yy.mobile.ui.common.baselist;

/**
 * One row of a list whose rows come in several kinds.
 */
public class ItemTypeData {
}
