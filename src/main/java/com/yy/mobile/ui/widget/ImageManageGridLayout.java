/*
 * Shows up to a maximum number of images in a four-column grid of square cells, reusing a pool of
 * image views. The three list setters all end in setImageUriList, which trims the list to the
 * maximum and calls initItems. initItems returns every current cell to the pool, takes one pooled
 * view per image, tags it with its index and then places the operation button. onMeasure derives
 * the cell size from the measured width and posts resizeChild to apply it to every child. Each
 * image is loaded by Glide after its view's next layout, and clicks report the index held in the
 * view's tag.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个自定义的GridLayout，继承自{@link GridLayout}，列数固定为4，
 * 子控件为正方形的{@link ImageView}，即w == h
 * 用于展示图片
 */
public class ImageManageGridLayout extends GridLayout implements View.OnClickListener {
    private static final String TAG = "ImageManageGridLayout";

    /**
     * Pool of image views not currently in the grid: initCyleViews grows it, initItems takes from
     * it and recyleAllInLayout refills it.
     */
    private ArrayList<RecycleImageView> mCycleViews = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * 当前宽度
     */
    private int mWidth;
    /**
     * 子空间宽度、高度，子空间确保是方形
     */
    private int mItemWidth = 62;
    /**
     * Pixel values used only until the first measure replaces them with the width-based size.
     */
    private int mItemHeight = 62;
    /**
     * 子控件的margin
     */
    private int mItemMargin = 1;
    /**
     * Upper bound on shown images, clamped to zero or more; it also decides whether an appended
     * operation button still fits.
     */
    private int mMaxCount;
    /**
     * 控制加号的位置，默认是最后一个位置
     */
    private int mOperationBtnPosition = -1;
    /**
     * 控制加号
     */
    private View mOperationBtn;
    /**
     * 图片列表为空时显示的图片资源，-1表示不显示
     */
    private int mEmptyResId = -1;
    private ImageView mEmptyView;

    /**
     * 是否重新调整子控件布局
     */
    private boolean mPendingResizeChild;

    /**
     * Builds the pool with maxCount views up front, and sets the resize flag so the first measure
     * sizes cells even if the width matches the initial zero.
     */
    public ImageManageGridLayout(Context context, int maxCount) {
        super(context);
        mMaxCount = maxCount > 0 ? maxCount : 0;
        float density = getResources().getDisplayMetrics().density;
        // Compound assignment truncates to int: the 1dp default becomes 3 px at density 3.0.
        mItemMargin *= density;
        setColumnCount(4);
        initCyleViews(mMaxCount);
        mPendingResizeChild = true;

        mEmptyView = initEmptyView();
    }

    /**
     * Builds no pool here, so setMaxCount must run before images are set, or initItems has no
     * views to take.
     */
    public ImageManageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        float density = getResources().getDisplayMetrics().density;
        mItemMargin *= density;
        mEmptyView = initEmptyView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Recomputes only when the width changed or a margin or max count change asked for it, so
        // repeated measures at the same width do no work.
        if (mWidth != measuredWidth || mPendingResizeChild) {
            // Two margins per column are subtracted. For example, width 1080, no padding and a 3
            // px margin give (1080 - 3*4*2) / 4 = 264 px per cell.
            mItemWidth = (measuredWidth - getPaddingLeft() - getPaddingRight() - mItemMargin * getColumnCount() * 2) / getColumnCount();
            mItemHeight = mItemWidth;
            mWidth = measuredWidth;
            // Changing children's layout params is deferred out of this measure pass; resizeChild
            // then requests a fresh layout with the new size.
            post(new Runnable() {
                @Override
                public void run() {
                    resizeChild();
                }
            });

            mPendingResizeChild = false;
        }

    }

    /**
     * Only grows the pool. A pool of 4 with maxCount 9 adds 5 views, and a smaller maxCount adds
     * none.
     */
    private void initCyleViews(int maxCount) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "initCyleViews ,%d", maxCount);
        }
        if (maxCount <= mCycleViews.size()) {
            return;
        }

        int count = maxCount - mCycleViews.size();
        for (int i = 0; i < count; i++) {
            LayoutParams lp = getItemLP();

            RecycleImageView imageView = initImageView();
            imageView.setLayoutParams(lp);

            mCycleViews.add(imageView);
        }
    }

    /**
     * 获得子控件的布局
     *
     * @return GridLayout.LayoutParams
     */
    private LayoutParams getItemLP() {
        LayoutParams lp = new LayoutParams();
        lp.width = mItemWidth;
        lp.height = mItemHeight;
        lp.setMargins(mItemMargin, mItemMargin, mItemMargin, mItemMargin);
        return lp;
    }

    /**
     * The button is detached first so the cell that held it can be unwrapped. Views are added with
     * addViewInLayout, which does not request layout per view, so one requestLayout follows at the
     * end.
     */
    private void initItems(int needs) {
        resetOperationViewInLayout();
        recyleAllInLayout();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "initItems ,needs: %d, cycle count: %d", needs, mCycleViews.size());
        }
        for (int i = 0; i < needs; i++) {
            // Needs at least needs pooled views; setImageUriList caps needs at mMaxCount, which
            // initCyleViews fills the pool up to.
            RecycleImageView view = mCycleViews.remove(0);
            // This index is what onClick reports, so it must match the child position.
            view.setTag(R.id.image_manager_grid_layout_id, i);
            addViewInLayout(view, -1, getItemLP());
        }

        initOperationView();
        requestLayout();
    }

    /**
     * 针对addViewInLayout的回收
     */
    private void recyleAllInLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecycleImageView imageView;
            if (child instanceof RecycleImageView) {
                imageView = (RecycleImageView) child;
            } else if (child instanceof FrameLayout) {
                FrameLayout layout = (FrameLayout) child;
                imageView = (RecycleImageView) layout.getChildAt(0);
                layout.removeViewInLayout(imageView);
            } else {
                continue;
            }
            imageView.setImageDrawable(null);
            // This clears only the unkeyed tag; the keyed index tag is overwritten when initItems
            // reuses the view.
            imageView.setTag(null);
            mCycleViews.add(imageView);
        }
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "recyleAllInLayout ,%d", mCycleViews.size());
        }
        removeAllViewsInLayout();
    }

    /**
     * 确保mOperationBtn不在布局中，因为要手动调用addViewInLayout
     */
    private void resetOperationViewInLayout() {
        if (mOperationBtn == null) {
            return;
        }
        if (mOperationBtn.getParent() != null && mOperationBtn.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) mOperationBtn.getParent();
            group.removeViewInLayout(mOperationBtn);
        }
    }

    /**
     * 调整内部控件的大小，确保是方形
     */
    private void resizeChild() {
        // Every child, including the operation button or its container, gets the same square size.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();

            lp.width = mItemWidth;
            lp.height = mItemHeight;
        }
        if (null != mEmptyView) {
            ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = mItemHeight;
        }

        requestLayout();
    }

    /**
     * 初始化加号的位置，将原来View移除，Container到指定位置
     */
    private void initOperationView() {
        if (mOperationBtn != null) {
            if (mOperationBtnPosition < 0) {
                if (getChildCount() >= mMaxCount) {
                    return;
                }
                ViewGroup.LayoutParams lp = getItemLP();
                addViewInLayout(mOperationBtn, -1, lp, true);
            } else if (mOperationBtnPosition == getChildCount() - 1) {
                View child = getChildAt(mOperationBtnPosition);
                ViewGroup.LayoutParams containerLP = child.getLayoutParams();
                // The last cell is swapped for a FrameLayout holding the image and then the
                // button, so the button draws on top. The container takes over the cell's grid
                // layout params.
                removeViewInLayout(child);

                FrameLayout container = new FrameLayout(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(child, lp);
                container.addView(mOperationBtn, lp);
                addViewInLayout(container, mOperationBtnPosition, containerLP, true);
            }
        }
    }

    /**
     * 默认是{@link RecycleImageView}
     *
     * @return RecycleImageView
     */
    private RecycleImageView initImageView() {
        // Starts with a placeholder colour and GONE; setImageUriList makes it visible once an
        // image is assigned. Clicks go to this grid's onClick.
        RecycleImageView iv = new RecycleImageView(getContext());
        iv.setImageResource(R.color.common_f1_color);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setVisibility(View.GONE);
        iv.setOnClickListener(this);
        return iv;
    }

    private ImageView initEmptyView() {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(getItemLP());
        return iv;
    }

    /**
     * 设置子控件的margin，此方法后，要重新调整布局
     *
     * @param margin dp
     */
    public void setItemMargin(int margin) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: 2dp at density 3.0 is 6 px. Setting the resize flag makes the next
        // measure recompute cell width for the new margins even at the same grid width.
        mItemMargin = (int) (margin * density);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.setMargins(mItemMargin, mItemMargin, mItemMargin, mItemMargin);
        }
        mPendingResizeChild = true;
        requestLayout();
    }

    /**
     * 设置加号在布局中的位置，小于0时在未达到最大数时放到最后一位；
     * 等于最后一个子控件的位置时，与该子控件叠放在一起
     *
     * @param position int
     */
    public void setOperationBtnPosition(int position) {
        // Any existing stacked container in the last cell is unwrapped first: the image goes back
        // to the same index with the container's layout params. The button is then placed again
        // under the new position.
        mOperationBtnPosition = position;
        resetOperationViewInLayout();
        int last = getChildCount() - 1;
        if (last >= 0 && getChildAt(last) instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) getChildAt(last);
            View image = container.getChildAt(0);
            ViewGroup.LayoutParams containerLP = container.getLayoutParams();
            container.removeViewInLayout(image);
            removeViewInLayout(container);
            addViewInLayout(image, last, containerLP, true);
        }
        initOperationView();
        requestLayout();
    }

    public void setOperationBtn(View view, int position) {
        mOperationBtn = view;
        setOperationBtnPosition(position);
    }

    /**
     * 设置最多显示的图片数
     *
     * @param maxCount int
     */
    public void setMaxCount(int maxCount) {
        // Stored only after the pool has grown, and the pool never shrinks, so a smaller maximum
        // just caps how many pooled views are used.
        maxCount = maxCount > 0 ? maxCount : 0;

        initCyleViews(maxCount);
        mPendingResizeChild = true;
        requestLayout();
        this.mMaxCount = maxCount;
    }

    /**
     * 外部接口，请调此方法去加载图片
     *
     * @param imagePaths List<Uri> Uri路径
     */
    public void setImageUriList(List<Uri> imagePaths) {
        if (imagePaths == null) {
            return;
        }
        int size = imagePaths.size();
        if (size > mMaxCount) {
            //防止传递进来的图片张数比最大张数还大，导致下面崩溃
            imagePaths = imagePaths.subList(0, mMaxCount);
            size = imagePaths.size();
        }
        //根据图片的个数初始化用到的item
        initItems(size);
        // The empty view is added only for an empty list with a resource set; addView, unlike
        // addViewInLayout, requests layout itself.
        if (size == 0 && mEmptyResId != -1) {
            ImageView img = mEmptyView;
            img.setImageResource(mEmptyResId);
            addView(img);
        }
        for (int i = 0; i < size; i++) {
            // Image cells occupy indexes 0 to size-1 and an appended button comes after them, so
            // child i pairs with uri i.
            View child = getChildAt(i);
            RecycleImageView img;
            if (child instanceof RecycleImageView) {
                img = (RecycleImageView) child;
            } else if (child instanceof FrameLayout) {
                FrameLayout frame = (FrameLayout) child;
                img = (RecycleImageView) frame.getChildAt(0);
            } else {
                continue;
            }
            Uri uri = imagePaths.get(i);
            OnLayoutChangeListener onLayoutChangeListener = new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removes itself so the image loads once, on the first layout after the view
                    // turns visible, when its final size is known.
                    img.removeOnLayoutChangeListener(this);
                    Glide.with(img)
                            .load(uri)
                            .apply(new RequestOptions().override(mItemWidth))
                            .into(img);
                }
            };
            img.addOnLayoutChangeListener(onLayoutChangeListener);
            img.setVisibility(VISIBLE);
        }
    }

    /**
     * 外部接口，请调此方法去加载图片
     *
     * @param imagePaths List<String> FilePath
     */
    public void setImageFilePathList(List<String> imagePaths) {
        if (imagePaths == null) {
            return;
        }

        List<Uri> uriImagePaths = new ArrayList<>();
        for (String path : imagePaths) {
            // Each entry is treated as a local file path.
            uriImagePaths.add(Uri.fromFile(new File(path)));
        }

        setImageUriList(uriImagePaths);
    }

    /**
     * 外部接口，请调此方法去加载图片
     *
     * @param imagePaths List<String>
     */
    public void setImageList(List<String> imagePaths) {
        if (imagePaths == null) {
            return;
        }

        List<Uri> uriImagePaths = new ArrayList<>();
        for (String path : imagePaths) {
            // Each entry is parsed as a full Uri string, scheme included.
            uriImagePaths.add(Uri.parse(path));
        }
        setImageUriList(uriImagePaths);
    }

    /**
     * 设置一个默认的图片
     *
     * @param emptyResId int
     */
    public void setEmptyResId(int emptyResId) {
        this.mEmptyResId = emptyResId;

        View child = getChildAt(0);
        // The resource is applied only when the first child exists and is hidden.
        if (mEmptyResId != -1 && child != null && child.getVisibility() == View.GONE) {
            ImageView img = (ImageView) child;
            img.setImageResource(mEmptyResId);
            img.setVisibility(View.VISIBLE);
        }
    }

    public int getOperationBtnRightBound() {
        // Returns the button's right edge within its own parent, which is the container when
        // stacked, or 0 when hidden or not yet measured.
        if (mOperationBtn.getVisibility() == View.VISIBLE && mOperationBtn.getMeasuredWidth() != 0) {
            return mOperationBtn.getRight();
        } else {
            return 0;
        }
    }

    /**
     * 点击item 按钮
     *
     * @param l OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // For a stacked last cell the reported view is the container, not the image itself.
            int position = (Integer) v.getTag(R.id.image_manager_grid_layout_id);
            mListener.onItemClick(this, getChildAt(position), position);
        }
    }

    public interface OnItemClickListener {

        /**
         * 当GridLayout的子控件被点击时，将会被回调
         *
         * @param parent
         * @param view
         * @param position
         */
        void onItemClick(ViewGroup parent, View view, int position);

    }
}
