package com.yy.mobile.ui.common;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the live plug-in with a loading/no-data status; ILivePluginCore hands one out.
 */
public abstract class AbsStatusFragment extends Fragment {
}
