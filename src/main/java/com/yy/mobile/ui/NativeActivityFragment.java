/*
 * Lets other code register listeners under a string key and tells them whenever a
 * NativeActivityFragment creates or destroys its view. The registry is a static map shared by all
 * instances. A listener therefore hears about every such fragment until it is removed, and each
 * callback receives the fragment itself.
 */
package com.yy.mobile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeActivityFragment extends BaseLinkFragment {

    /**
     * Holds one listener per key. Callbacks run in HashMap iteration order, not in registration
     * order.
     */
    private static HashMap<String, INativeViewLifyCycleListener> mListeners = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The values are copied first, so a listener that adds or removes listeners during its
        // callback does not change the map being iterated.
        ArrayList<INativeViewLifyCycleListener> lifyCycleListeners = new ArrayList<>();
        lifyCycleListeners.addAll(mListeners.values());
        if (!FP.empty(lifyCycleListeners)) {
            for (INativeViewLifyCycleListener cycleListener : lifyCycleListeners) {
                cycleListener.onViewCreated(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ArrayList<INativeViewLifyCycleListener> lifyCycleListeners = new ArrayList<>();
        // This takes the same snapshot as onViewCreated, for the same reason.
        lifyCycleListeners.addAll(mListeners.values());
        if (!FP.empty(lifyCycleListeners)) {
            for (INativeViewLifyCycleListener cycleListener : lifyCycleListeners) {
                cycleListener.onDestroyView(this);
            }
        }
    }

    public static void addNativeViewListener(@NonNull String key, @NonNull INativeViewLifyCycleListener lifyCycleListener) {
        // A second listener under a key that is already taken is ignored; it does not replace the
        // first one.
        if (!mListeners.containsKey(key)) {
            mListeners.put(key, lifyCycleListener);
        }
    }

    public static void removeNativeViewListener(@NonNull INativeViewLifyCycleListener listener) {

        String key = "";

        // Only the first entry found that holds an equal listener is removed. If the same listener
        // was added under several keys, the other entries stay.
        for (Map.Entry<String, INativeViewLifyCycleListener> entry : mListeners.entrySet()) {

            if (listener.equals(entry.getValue())) {
                key = entry.getKey();
                break;
            }
        }

        if (!FP.empty(key)) {
            mListeners.remove(key);
        }
    }

    public static void removeNativeViewListenerByTag(@NonNull String key) {
        if (mListeners.containsKey(key)) {
            mListeners.remove(key);
        }
    }

    public interface INativeViewLifyCycleListener {
        void onViewCreated(BaseFragment baseFragment);

        void onDestroyView(BaseFragment baseFragment);
    }
}
