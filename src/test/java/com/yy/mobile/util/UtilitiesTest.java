/*
 * Checks a set of static text, time and UI helpers against worked values. The helpers cover
 * duration parsing and formatting with relative time strings, SpanUtil's range builder, birthday
 * and age text from yyyyMMdd ints, and grade levels with their icon bitmap widths. They also cover
 * a Gson round trip of ActionInfo through MenuInfoParser, FragmentInfo's ordering and equality,
 * and OnlyOnceInterceptor. The tests share no state except the record kept by OnlyOnceInterceptor,
 * which a second instance with the same tag still sees.
 */
package com.yy.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.garvato.core.utils.SpanUtil;
import com.garvato.core.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yy.mobile.ui.home.ActionInfo;
import com.yy.mobile.ui.home.FragmentInfo;
import com.yy.mobile.ui.home.GotoAction;
import com.yy.mobile.ui.home.MenuAction;
import com.yy.mobile.ui.home.MenuInfoParser;
import com.yy.mobile.ui.home.NoAction;
import com.yy.mobile.ui.utils.DurationUtils;
import com.yy.mobile.ui.utils.UserGradeDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J44: text and time utilities. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * The application context supplies the string resources that the relative-time texts are built
     * from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void durations() {
        // "1:02:03" is 1*3600 + 2*60 + 3 = 3723 seconds; a two-part string is read as minutes and
        // seconds, so "2:05" is 2*60 + 5 = 125.
        assertEquals(3723, DurationUtils.durationStringToInt("1:02:03"));
        assertEquals(125, DurationUtils.durationStringToInt("2:05"));
        // Each part is padded to two digits. The second formatter gives minutes and seconds around
        // a spaced colon, so 65 becomes 01 and 05.
        assertEquals("01:02:03", DurationUtils.intToDurationString(3723));
        assertEquals("01 : 05", DurationUtils.intToDurationString2(65));
        // beforeDuration takes minutes: 60*48 is 2 days, 60*24*90 is 90 days, shown as 3 months,
        // and 60*24*731 is 731 days, shown as 2 years.
        assertEquals("刚刚", DurationUtils.beforeDuration(0, context));
        assertEquals("30分钟前", DurationUtils.beforeDuration(30, context));
        assertEquals("2天前", DurationUtils.beforeDuration(60 * 48, context));
        assertEquals("3个月前", DurationUtils.beforeDuration(60 * 24 * 90, context));
        assertEquals("2年前", DurationUtils.beforeDuration(60 * 24 * 731, context));
        assertEquals("5小时前", DurationUtils.minToBeforeDurationStr(60 * 5, context));
    }

    @Test
    public void spansCoverEachRangeAndReportTheClickedOne() {
        // Empty text builds to null even though a range was added.
        assertNull(SpanUtil.getDefault("").addSpanRange(0, 1).build());
        final List<Integer> clicked = new ArrayList<>();
        // The second range runs past the 11-character text; the check below shows its span clipped
        // to end at 11.
        SpannableStringBuilder text = SpanUtil.getDefault("hello world").addSpanRange(0, 5).addSpanRange(6, 99)
                .setSpanColor(Color.RED).bold().clickable()
                .setClickListener((view, index) -> clicked.add(index)).build();

        // One color span per added range, so two.
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, colors.length);
        assertEquals(11, text.getSpanEnd(text.getSpans(6, 11, ForegroundColorSpan.class)[0]));
        assertEquals(Typeface.BOLD, text.getSpans(0, 5, StyleSpan.class)[0].getStyle());
        // The listener gets the index of the range in the order it was added, so the second range
        // reports 1; the null view is passed through.
        text.getSpans(6, 11, ClickableSpan.class)[0].onClick(null);
        assertEquals("[1]", clicked.toString());
    }

    @Test
    public void birthdaysAndAges() {
        // An eight-digit yyyyMMdd value is split into year, month and day; a six-digit value gives
        // an empty string.
        assertEquals("1990年05月12日", UserUtils.formatIntBirthday(19900512));
        assertEquals("", UserUtils.formatIntBirthday(990512));
        // Birth years are built from the current year so the expected ages stay fixed whenever the
        // test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Born on 1 January 20 years back gives "20"; a birth date in the future gives "1", and 0
        // gives "18".
        assertEquals("20", UserUtils.formatIntAge((year - 20) * 10000 + 101));
        assertEquals("1", UserUtils.formatIntAge((year + 1) * 10000 + 101));
        assertEquals("18", UserUtils.formatIntAge(0));
    }

    @Test
    public void gradeIconsCountLevelsInBaseFour() {
        assertEquals(1, UserGradeDrawer.convertExpToLevel(0));
        // Experience 105 maps to level 21, which is 111 in base four.
        assertEquals(21, UserGradeDrawer.convertExpToLevel(105));
        UserGradeDrawer drawer = new UserGradeDrawer();
        // level 21: a shield, a diamond and a leaf, 18 px each
        assertEquals(54, drawer.getGradeBitmap(105, true).getWidth());
        // The short form draws only one icon, 18 px wide, where the full form draws all three.
        assertEquals(18, drawer.getGradeBitmap(105, false).getWidth());
        // level 1 short, then full, after another level's full bitmap
        assertEquals(18, drawer.getGradeBitmap(0, false).getWidth());
        assertEquals(18, drawer.getGradeBitmap(0, true).getWidth());

        // Experience 105 and 60 give back the same Bitmap instance, while experience 0 gives a
        // different one.
        Bitmap shield = drawer.getFirstGradeIcon(105);
        assertSame(shield, drawer.getFirstGradeIcon(60));
        assertNotSame(shield, drawer.getFirstGradeIcon(0));
    }

    @Test
    public void menuActionsSurviveAJsonRoundTrip() {
        // The one MenuInfoParser handles ActionInfo in both directions, writing and reading the
        // numeric type tag.
        Gson gson = new GsonBuilder().registerTypeAdapter(ActionInfo.class, new MenuInfoParser()).create();
        ActionInfo[] actions = {new GotoAction("yymobile://Live/1"), new MenuAction(), NoAction.INSTANCE};
        String json = gson.toJson(actions, ActionInfo[].class);
        // The type tags are 1 for a goto action, which also carries its uri, 2 for a menu action
        // and 0 for no action.
        assertEquals("[{\"type\":1,\"uri\":\"yymobile://Live/1\"},{\"type\":2},{\"type\":0}]", json);

        ActionInfo[] back = gson.fromJson(json, ActionInfo[].class);
        assertEquals("yymobile://Live/1", ((GotoAction) back[0]).getUri());
        assertTrue(back[1] instanceof MenuAction);
        assertSame(NoAction.INSTANCE, back[2]);
        // Both the written type 0 and an unknown type 9 read back as the NoAction singleton.
        assertSame(NoAction.INSTANCE, gson.fromJson("{\"type\":9}", ActionInfo.class));
    }

    @Test
    public void fragmentInfosSortByLocation() {
        List<FragmentInfo> tabs = new ArrayList<>(Arrays.asList(new FragmentInfo("c", "C", 5, false),
                new FragmentInfo("a", "A"), new FragmentInfo("b", "B", 2, true)));
        // A no-argument FragmentInfo serves as the comparator. The two-argument entry sorts first,
        // then location 2, then location 5.
        tabs.sort(new FragmentInfo());
        assertEquals("a", tabs.get(0).getUri());
        assertEquals("b", tabs.get(1).getUri());
        // equals also compares the boolean argument: the same uri, name and location with false is
        // not equal.
        assertEquals(new FragmentInfo("b", "B", 2, true), tabs.get(1));
        assertFalse(tabs.get(1).equals(new FragmentInfo("b", "B", 2, false)));
    }

    @Test
    public void onlyOnceInterceptorLetsATipShowOnce() {
        OnlyOnceInterceptor first = new OnlyOnceInterceptor() {
            @Override
            protected String getTag() {
                return "tip_once_test";
            }
        };
        // Nothing has been shown yet, so neither check intercepts.
        assertFalse(first.interceptBeforeDelay());
        assertFalse(first.interceptBeforeShow());
        // afterShow records the tag, and from then on interceptBeforeShow blocks.
        first.afterShow();
        assertTrue(first.interceptBeforeShow());

        OnlyOnceInterceptor again = new OnlyOnceInterceptor() {
            @Override
            protected String getTag() {
                return "tip_once_test";
            }
        };
        // A new instance with the same tag intercepts already before the delay, so the record is
        // kept by tag and outlives the instance that set it.
        assertTrue(again.interceptBeforeDelay());
    }
}
