/*
 * Builds a SpannableStringBuilder over a fixed text and applies one shared set of styles to every
 * character range that was added. Callers create it with getDefault, chain style setters and
 * addSpanRange calls in any order, then call build; all settings are read only at build time.
 * Clickable ranges report their position in the add order to a single listener.
 */
package com.garvato.core.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本处理
 */
public class SpanUtil {
    private CharSequence mText;
    /**
     * Start and end offsets are kept in parallel lists; entry i of each forms the i-th range, and
     * i is the index passed to the click listener.
     */
    private List<Integer> mStart = new ArrayList<>(4);
    private List<Integer> mEnd = new ArrayList<>(4);
    /**
     * Applied to every range once setSpanColor has been called; otherwise no colour span.
     */
    private int mColor = -1;
    /**
     * Kept as a separate flag because -1 is itself a valid ARGB colour (opaque white), so mColor
     * alone cannot mark that no colour was set.
     */
    private boolean mHasColor;
    private boolean mClickable;
    private boolean mIsBold;
    private boolean mIsItalic;
    private boolean mUnderline;
    /**
     * Size in sp; the default 0 means no size span is applied.
     */
    private int mTextSize;

    private SpanPresenter mClickListener;

    private SpanUtil(@NonNull CharSequence text) {
        this.mText = text;
    }

    public static SpanUtil getDefault(@NonNull CharSequence text) {
        return new SpanUtil(text);
    }

    public SpanUtil setSpanColor(@ColorInt int color) {
        this.mColor = color;
        this.mHasColor = true;
        return this;
    }

    /**
     * Clamps only end to the text length, e.g. end 20 on a 12-character text becomes 12; start is
     * stored as given.
     */
    public SpanUtil addSpanRange(@IntRange(from = 0) int start, @IntRange(from = 0) int end) {
        if (end > mText.length()) {
            end = mText.length();
        }
        mStart.add(start);
        mEnd.add(end);
        return this;
    }

    public SpanUtil clickable() {
        this.mClickable = true;
        return this;
    }

    public SpanUtil bold() {
        this.mIsBold = true;
        return this;
    }

    public SpanUtil italic() {
        this.mIsItalic = true;
        return this;
    }

    public SpanUtil underline() {
        this.mUnderline = true;
        return this;
    }

    public SpanUtil textSize(@Dimension(unit = Dimension.SP) int textSize) {
        this.mTextSize = textSize;
        return this;
    }

    public SpanUtil setClickListener(@NonNull SpanPresenter listener) {
        this.mClickListener = listener;
        return this;
    }

    public SpannableStringBuilder build() {
        if (TextUtils.isEmpty(mText)) {
            // Empty or null text returns null, not an empty builder.
            return null;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mText);
        Integer start;
        Integer end;
        for (int index = 0; index < mStart.size(); index++) {
            start = mStart.get(index);
            end = mEnd.get(index);
            if (mHasColor) {
                stringBuilder.setSpan(new ForegroundColorSpan(mColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mClickable) {
                stringBuilder.setSpan(new SimpleClickableSpan(index), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Bold and italic are merged into one StyleSpan because BOLD_ITALIC is a single
            // Typeface style.
            if (mIsBold && mIsItalic) {
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (mIsBold) {
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (mIsItalic) {
                stringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mTextSize != 0) {
                // The second argument true makes the size be read as dip rather than pixels.
                stringBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mUnderline) {
                stringBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    public interface SpanPresenter {
        void onSpanClick(View view, int index);
    }

    /**
     * Inner, not static, so each span reads the outer mClickListener at click time; a listener set
     * after build still takes effect.
     */
    private class SimpleClickableSpan extends ClickableSpan {
        private int mIndex;

        public SimpleClickableSpan(int index) {
            this.mIndex = index;
        }

        @Override
        public void onClick(View widget) {
            if (mClickListener != null) {
                mClickListener.onSpanClick(widget, mIndex);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 不使用默认的链接颜色和下划线
        }
    }
}
