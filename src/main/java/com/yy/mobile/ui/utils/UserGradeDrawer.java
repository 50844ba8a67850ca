/*
 * Builds a badge bitmap for a user's experience points: exp becomes a level, the level is broken
 * into tiers of icons, and those icons are drawn side by side into one bitmap. The tiers form a
 * static chain of RangeNode ranges whose lower bounds grow by a factor of four; the first
 * constructor call builds it and every instance shares it, so a level is in effect written in base
 * four with one icon per unit of each digit. getGradeBitmap caches one bitmap for the full mode
 * and one for the top-tier-only mode. getBitmapSize must run before drawGrade because it sets the
 * slot width that drawGrade reads.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.yy.mobile.config.BasicConfig;
import com.garvato.baseapi.R;

import java.util.ArrayList;
import java.util.List;

public class UserGradeDrawer {

    /**
     * Minimum pixel height of the composed bitmap; taller icons raise it, and every icon is scaled
     * to the resulting height.
     */
    private static final int ICON_HEIGHT = 18;
    /**
     * Lowest range of the tier chain; the drawing methods walk the chain from here.
     */
    private static RangeNode sIconNode = null;

    /**
     * Computes floor((sqrt(16·exp + 1) + 1) / 2), so level L needs exp of at least L(L−1)/4.
     * Examples: exp 0 gives 1, exp 2 gives 3, and exp 3 gives sqrt(49) = 7, then (7 + 1) / 2 = 4.
     */
    public static int convertExpToLevel(int exp) {

        int tmp = exp * 16 + 1;
        float f = ((float) Math.sqrt(tmp)) + 1.0f;
        return (int) (f / 2.0f);
    }

    /**
     * Each range starts at four times the previous start, and the top range is open-ended.
     */
    public UserGradeDrawer() {
        if (sIconNode == null) {
            RangeNode nodeLeaf = new RangeNode(1, 3, null, R.drawable.icon_leaf);
            RangeNode nodeDiamond = new RangeNode(4, 15, nodeLeaf, R.drawable.mn_icon_diamond);
            RangeNode nodeShield = new RangeNode(16, 63, nodeDiamond, R.drawable.icon_shield);
            RangeNode nodeCrown = new RangeNode(64, 255, nodeShield, R.drawable.mn_icon_crown);
            RangeNode nodeBigCrown = new RangeNode(256, 1023, nodeCrown, R.drawable.icon_big_crown);
            // the constructor links this node as the right neighbour of nodeBigCrown
            new RangeNode(1024, Integer.MAX_VALUE, nodeBigCrown, R.drawable.icon_lantern);
            sIconNode = nodeLeaf;
        }
    }

    /**
     * Width of one icon slot: getBitmapSize writes it and drawGrade reads it, so both must run on
     * the same icon list in that order.
     */
    private int mPreferWidth = 0;

    /**
     * With fullGrade the loop takes the tier that holds level, adds its icons and carries on with
     * the remainder. Example, level 21: one shield (16–63), remainder 5, one diamond, remainder 1,
     * one leaf, so three icons. Without fullGrade only the top tier's icons are returned, and a
     * level of 0 or below gives an empty list.
     */
    private List<Bitmap> getIconListByLevel(int level, boolean fullGrade) {

        List<Bitmap> iconList = new ArrayList<Bitmap>();
        RangeNode node = null;
        while (level > 0) {
            node = sIconNode.getNode(level);
            int iconCount = node.getIconCount(level);
            for (int i = 0; i < iconCount; ++i) {
                iconList.add(node.mIcon);
            }
            level = (fullGrade ? node.getLeftValue(level) : 0);
        }
        return iconList;
    }

    /**
     * Requires exp to map to level 1 or more (exp 0 gives 1); otherwise the list is empty and
     * get(0) throws.
     */
    public Bitmap getFirstGradeIcon(int exp) {
        int level = convertExpToLevel(exp);
        List<Bitmap> iconList = getIconListByLevel(level, false);
        return iconList.get(0);
    }

    /**
     * Last level and bitmap built for the full mode and for the top-tier-only mode, kept apart so
     * switching modes does not throw away the other cache.
     */
    private int mLevel = 0;
    private int mShortLevel = 0;
    private Bitmap mGradeBitmap = null;
    private Bitmap mShortGradeBitmap = null;

    public Bitmap getGradeBitmap(int exp, boolean fullGrade) {
        int level = convertExpToLevel(exp);

        // The bitmap is rebuilt when the level differs from the last level built for this mode or
        // nothing is cached for this mode.
        Bitmap bmp = (fullGrade ? mGradeBitmap : mShortGradeBitmap);
        if ((fullGrade ? mLevel : mShortLevel) != level || bmp == null) {
            List<Bitmap> iconList = getIconListByLevel(level, fullGrade);
            // An empty icon list builds nothing, and the previous value of bmp is what gets
            // cached.
            if (iconList.size() > 0) {
                int[] size = getBitmapSize(iconList);
                bmp = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_4444);
                drawGrade(bmp, iconList, size);
            }
            if (fullGrade) {
                mLevel = level;
                mGradeBitmap = bmp;
            }
            else {
                mShortLevel = level;
                mShortGradeBitmap = bmp;
            }
        }
        return bmp;
    }

    /**
     * Each icon is scaled to the tallest height seen so far. mPreferWidth ends up as the scaled
     * width of the last icon, and the total width is that width times the icon count.
     */
    private int[] getBitmapSize(List<Bitmap> iconList) {
        int bmpHeight = ICON_HEIGHT;
        int[] size = {
            0,
            bmpHeight
        };
        for (Bitmap bmp : iconList) {
            bmpHeight = Math.max(bmpHeight, bmp.getHeight());
            size[1] = bmpHeight;
            // Keeps each icon's aspect ratio at the current height: a 20×10 icon at height 18
            // gives ratio 2 and width 36.
            float ratio = ((float) bmp.getWidth()) / bmp.getHeight();
            mPreferWidth = (int) (ratio * bmpHeight);
            size[0] += mPreferWidth;
        }
        size[0] = mPreferWidth * iconList.size();
        return size;
    }

    private void drawGrade(Bitmap gradeBmp, List<Bitmap> iconList, int[] size) {

        Canvas canvas = new Canvas(gradeBmp);
        // The destination starts as a zero-width slot of full height; right moves before each draw
        // and left after, so icon k fills x from k·mPreferWidth to (k+1)·mPreferWidth.
        Rect dstRect = new Rect(0, 0, 0, size[1]);
        for (Bitmap bmp : iconList) {
            Rect srcRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            dstRect.right += mPreferWidth;
            canvas.drawBitmap(bmp, srcRect, dstRect, null);
            dstRect.left += mPreferWidth;
        }
    }

    /**
     * Doubly linked range of levels that maps to one icon; the constructor decodes the icon from
     * the app's resources, so BasicConfig's app context must already be available.
     */
    private static class RangeNode {

        private static final int MAX_ICON_COUNT = 3;

        RangeNode(int base, int max, RangeNode left, int iconId) {
            this.mBase = base;
            this.mMax = max;
            this.mLeft = left;
            if (left != null) {
                left.mRight = this;
            }
            Bitmap bmp = BitmapFactory.decodeResource(BasicConfig.getInstance().getAppContext().getResources(), iconId);
            mIcon = bmp;
        }

        public int mBase;
        public int mMax;
        public RangeNode mLeft = null;
        public RangeNode mRight = null;
        public Bitmap mIcon;

        /**
         * Walks left or right recursively until level lies in [mBase, mMax] or the chain ends.
         * From the leaf, 21 passes the diamond and stops at the shield, and a level below 1 stays
         * at the leaf.
         */
        public RangeNode getNode(int level) {
            if (level < mBase && mLeft != null) {
                return mLeft.getNode(level);
            }
            if (level > mMax && mRight != null) {
                return mRight.getNode(level);
            }
            return this;
        }

        /**
         * The icon count for this tier is level / mBase, capped at 3 except in the open-ended top
         * range; e.g. level 5000 in the top range gives 4 lanterns.
         */
        public int getIconCount(int level) {
            return Math.min(level / mBase, (mMax == Integer.MAX_VALUE ? Integer.MAX_VALUE
                                            : MAX_ICON_COUNT));
        }

        /**
         * What is left for the lower tiers after this tier's icons, e.g. 21 % 16 = 5.
         */
        public int getLeftValue(int level) {
            return level % mBase;
        }

    }
}
