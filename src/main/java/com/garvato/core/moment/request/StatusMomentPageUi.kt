/*
 * Moment page that also reports its data status through IDataStatus.
 */
package com.garvato.core.moment.request

import com.yy.mobile.ui.IDataStatus

interface StatusMomentPageUi : MomentPageUi, IDataStatus
