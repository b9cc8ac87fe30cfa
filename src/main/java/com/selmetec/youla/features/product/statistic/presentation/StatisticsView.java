/*
 * Shows a paged bar chart of daily statistics, with a page title, previous and next arrows and
 * five y-axis labels. update takes a date-ordered list of daily bars and groups them into week or
 * month pages through getPagesForType and buildPages. It then hands the pages to a ViewPager
 * adapter and selects a page. selectPage fills the title, axis labels and arrow state and notifies
 * the listener. Both page lists are cached against the bars list, and mode decides page length, so
 * setMode has to come before update for a given list.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class StatisticsView extends LinearLayout implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    TextView pageTitleTextView;
    View prevPageView;
    View nextPageView;
    TextView maxValueTextView;
    TextView step1ValueTextView;
    TextView step2ValueTextView;
    TextView step3ValueTextView;
    TextView step4ValueTextView;
    /**
     * Created on the first non-empty update, because it needs the inflater set in initViews; later
     * updates only pass it new data.
     */
    private StatisticsDataViewPagerAdapter dataAdapter;
    /**
     * The page list on screen: the same object as either weekPages or monthPages, as returned by
     * getPagesForType.
     */
    private ArrayList<StatisticsPage> pages;
    /**
     * monthPages holds pages built with type 2 (maximum taken from views), weekPages pages built
     * with type 1 (maximum taken from shows); both use the current mode for their period length.
     */
    ArrayList<StatisticsPage> weekPages, monthPages;
    // The bars that weekPages and monthPages were built from.
    private ArrayList<StatisticsBar> pagesBars;
    /**
     * MODE.MODE_WEEK or MODE.MODE_MONTH; buildPages sets no page count for any other value and
     * returns an empty list.
     */
    private int mode;
    private LayoutInflater inflater;
    /**
     * Stays -1 until a page is selected; after that, update returns to this index instead of
     * jumping to the last page.
     */
    private int selectedPosition = -1;
    private OnPageSelectListener pageSelectListener;

    public interface OnPageSelectListener {
        void onPageSelect(StatisticsPage page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only pages built afterwards use the new mode, and getPagesForType rebuilds only for a
     * different bars list, so set the mode before passing that list to update.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.pageSelectListener = listener;
    }

    public void update(ArrayList<StatisticsBar> statisticsBars, int type) {
        // Null or empty input leaves the current chart as it is.
        if (statisticsBars == null || statisticsBars.size() == 0) return;

        pages = getPagesForType(statisticsBars, type);

        if (dataAdapter == null) {
            dataAdapter = new StatisticsDataViewPagerAdapter(inflater, pages, mode);
            viewPager.setAdapter(dataAdapter);
        }
        // When nothing has been selected yet and the pager is not on the last page, or there is
        // just one page, the newest (last) page is shown. Otherwise the earlier selection is
        // restored; for example, 4 pages and no selection move to item 3.
        if ((viewPager.getCurrentItem() != pages.size() - 1 && selectedPosition == -1) || pages.size() == 1) {
            viewPager.setCurrentItem(pages.size() - 1);
            selectPage(pages.size() - 1);
        } else {
            viewPager.setCurrentItem(selectedPosition);
            selectPage(selectedPosition);
        }

        // The adapter gets the new pages and type after the selection, and notifyDataSetChanged
        // makes the pager rebind them.
        dataAdapter.setData(pages);
        dataAdapter.setType(type);
        dataAdapter.notifyDataSetChanged();

    }

    // type 2 charts views, any other type charts shows
    private ArrayList<StatisticsPage> getPagesForType(ArrayList<StatisticsBar> statisticsBars, int type) {
        // Both page lists are built again only when other bars are passed in. A type change reuses
        // them.
        if (monthPages == null || weekPages == null || statisticsBars != pagesBars) {
            pagesBars = statisticsBars;
            monthPages = buildPages(statisticsBars, 2);
            weekPages = buildPages(statisticsBars, 1);
        }

        if (type == 2) {
            return monthPages;
        } else {
            return weekPages;
        }
    }

    /**
     * Title of the form "start – end" with day and month name. In week mode the end is six days
     * after the start; in month mode it is the last day of the start's month. For example, a start
     * on the 1st of a 30-day month gives start plus 29 days.
     */
    private String formatDateRange(long beginDateMS) {
        DateFormat dateFormat = new SimpleDateFormat("d MMMM");
        String rangeStart = dateFormat.format(new Date(beginDateMS)) + " – ";
        String dateRange;

        if (mode != MODE.MODE_MONTH) {
            dateRange = rangeStart + dateFormat.format(new Date(beginDateMS + (getPeriodDays(MODE.MODE_WEEK) - 1) * 24 * 60 * 60 * 1000L));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(beginDateMS);
            int curMonth = calendar.get(Calendar.MONTH);
            int curYear = calendar.get(Calendar.YEAR);
            dateRange = rangeStart + dateFormat.format(new Date(beginDateMS + (getDaysInMonth(curMonth, curYear) - 1) * 24 * 60 * 60 * 1000L));
        }

        return dateRange;
    }

    /**
     * Splits the bars into pages of consecutive days covering whole weeks starting Monday, or
     * whole calendar months. Days before the first bar and after the last are padded with empty
     * bars. It reads only the first and last yyyy-MM-dd dates and then indexes bars by day
     * position, so the list must hold one bar per day in order. type picks whether a page's
     * maximum follows views (2) or shows (anything else); both totals are summed either way.
     */
    private ArrayList<StatisticsPage> buildPages(ArrayList<StatisticsBar> statisticsBars, int type) {
        ArrayList<StatisticsPage> pages = new ArrayList<>();

        int pagesCount = 0;

        String firstDate = statisticsBars.get(0).getDate();
        String lastDate =  statisticsBars.get(statisticsBars.size() - 1).getDate();

        long firstDateMilli = 0L;

        boolean startMonday, startFirstDay;
        int offset = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar firstDayCalendar = new GregorianCalendar();
        Calendar lastDayCalendar = new GregorianCalendar();

        try {
            Date firstDayDate = simpleDateFormat.parse(firstDate);
            Date lastDayDate = simpleDateFormat.parse(lastDate);

            firstDateMilli = firstDayDate.getTime();

            firstDayCalendar.setTime(firstDayDate);
            lastDayCalendar.setTime(lastDayDate);

        } catch (ParseException e) {
            // On a parse error the stack trace is printed, and building goes on with both
            // calendars at the current time and firstDateMilli at 0.
            e.printStackTrace();
        }

        if (firstDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) startMonday = true;
        else startMonday = false;

        // Days since Monday: Monday gives 0, Saturday 5 and Sunday -1, which is turned into 6
        // below.
        offset = firstDayCalendar.get(Calendar.DAY_OF_WEEK) - 2;

        if (firstDayCalendar.get(Calendar.DAY_OF_MONTH) == 1) startFirstDay = true;
        else startFirstDay = false;

        // Days since the 1st of the month, used to rewind month pages to the 1st.
        int firstDayOffset = firstDayCalendar.get(Calendar.DAY_OF_MONTH) - 1;

        if (mode == MODE.MODE_WEEK) {
            // startPageFrom is the number of bars in the first, possibly partial, week. A first
            // bar on a Wednesday gives 7 - 2 = 5; a Sunday gives 7 - 6 = 1.
            int startPageFrom = COUNT.BAR_COUNT_WEEK;
            if (firstDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                startPageFrom -= (Calendar.SATURDAY - Calendar.SUNDAY);
            else
                startPageFrom = startPageFrom - (firstDayCalendar.get(Calendar.DAY_OF_WEEK) - 2);

            if (startPageFrom < statisticsBars.size()) {
                // Pages are the first partial week, plus the full weeks, plus any trailing partial
                // week. For 20 bars from a Wednesday: (20 - 5) / 7 = 2, plus 1 is 3, and remainder
                // 1 adds one more, giving 4 pages of 5, 7, 7 and 1 bars.
                pagesCount = ((statisticsBars.size() - startPageFrom) / COUNT.BAR_COUNT_WEEK) + 1;
                if ((statisticsBars.size() - startPageFrom) % COUNT.BAR_COUNT_WEEK > 0) pagesCount++;
            } else pagesCount = 1;
        } else
        if (mode == MODE.MODE_MONTH) {
            // Counts the calendar months spanned, inclusive. From November (month 10) to February
            // (month 1) of the next year: 0 + 1 + 2 + 1 = 4 pages.
            int firstWeekOfMonth = firstDayCalendar.get(Calendar.MONTH)+1;
            int lastWeekOfMonth = lastDayCalendar.get(Calendar.MONTH)+1;
            int yearDiff =  lastDayCalendar.get(Calendar.YEAR) - firstDayCalendar.get(Calendar.YEAR);
            if (yearDiff ==  0) pagesCount = lastWeekOfMonth - firstWeekOfMonth + 1;
            else
                pagesCount = ((yearDiff - 1) * 12) +
                        lastDayCalendar.get(Calendar.MONTH) + (12  - firstDayCalendar.get(Calendar.MONTH)) + 1;
        }

        // This month and year are refreshed from each bar's date inside the loop and decide how
        // many days a month page takes.
        int curCalendarMonth = firstDayCalendar.get(Calendar.MONTH);
        int curCalendarYear = firstDayCalendar.get(Calendar.YEAR);

        long realBarDateMS = firstDateMilli;

        // move the start back to the beginning of the week or month
        if ((mode == MODE.MODE_WEEK) && (!startMonday)) {
            // Sunday maps to 6, so the start is rewound to the Monday before it.
            if (offset == -1) offset = 6;
            realBarDateMS -= 24L * 60L * 60L * 1000L * offset;
        } else {
            // No leading padding for a Monday start or for month mode; month mode sets its own
            // offset just below.
            offset = 0;
        }
        if ((mode == MODE.MODE_MONTH) && (!startFirstDay)) {
            // Rewinds to the 1st, and offset then counts the leading empty bars; a first bar on
            // the 5th gives 4.
            realBarDateMS -= 24L * 60L * 60L * 1000L * firstDayOffset;
            offset = firstDayOffset;
        }

        // Running day position from the rewound start, kept across pages so each page continues
        // where the previous one ended.
        int curIndex = 0;
        for (int i = 0; i < pagesCount; i++) {

            StatisticsPage newPage = new StatisticsPage();
            newPage.setMode(mode);

            ArrayList<StatisticsBar> statisticsPages = new ArrayList<>();

            // The title is formatted from one hour after the start of the page's first day.
            newPage.setTitle(formatDateRange(realBarDateMS + (1000L * 60L * 60L)));

            //курсор баров для страницы
            int barBeginIndex = curIndex;

            // Per-page maximum plus totals of views and shows. The loop below runs getDaysInMonth
            // days: 7 in week mode, or the length of the tracked month in month mode.
            int maxValue = 0, allViews = 0, allShows = 0;

            //цикл перебора
            for (int j = curIndex; j < barBeginIndex + getDaysInMonth( curCalendarMonth, curCalendarYear); j++) {
                curIndex++;

                StatisticsBar statisticsBar;

                // Subtracting the leading padding turns the day position into a bar index;
                // positions outside the list get a new placeholder bar. With offset 2, positions 0
                // and 1 are placeholders and position 2 is the first real bar.
                int curBarIndex = j - offset;
                if (curBarIndex < statisticsBars.size() && curBarIndex >= 0) {
                    statisticsBar = statisticsBars.get(curBarIndex);
                } else {
                    statisticsBar = new StatisticsBar();
                    if (type == 2)
                        statisticsBar.setViews(0);
                    else
                        statisticsBar.setShows(0);
                }

                if (type == 2) {
                    if (statisticsBar.getViews() > maxValue)
                        maxValue = statisticsBar.getViews();
                } else
                if (statisticsBar.getShows() > maxValue)
                    maxValue = statisticsBar.getShows();

                allViews += statisticsBar.getViews();
                allShows += statisticsBar.getShows();

                // Every bar, real or placeholder, receives the millisecond time of its calendar
                // slot.
                statisticsBar.setupDates(realBarDateMS);

                Calendar barCalendar = Calendar.getInstance();
                barCalendar.setTimeInMillis(realBarDateMS);
                curCalendarMonth = barCalendar.get(Calendar.MONTH);
                curCalendarYear = barCalendar.get(Calendar.YEAR);

                if (barCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    statisticsBar.setIsMonday();
                }

                //к следующему дню
                realBarDateMS += 86400000L;

                statisticsPages.add(statisticsBar);
            }

            newPage.setStatisticsData(statisticsPages);

            // Stores the rounded axis maximum rather than the raw maximum; selectPage derives the
            // labels from it.
            newPage.setMaxValue(computeAxisMax(maxValue));

            newPage.setAllViews(allViews);
            newPage.setAllShows(allShows);

            pages.add(newPage);
        }
        return pages;
    }

    private int getPeriodDays(int mode) {
        int days;
        if (mode != MODE.MODE_MONTH) {
            days = COUNT.BAR_COUNT_WEEK;
        } else {
            days = COUNT.BAR_COUNT_MONTH_31;
        }
        return days;
    }

    /**
     * Top of the y axis, five label steps high; a maximum of 437 gives step 90 and an axis of 450.
     */
    private int computeAxisMax(int max) {
        return computeStep(max) * 5;
    }

    /**
     * month is a zero-based Calendar month. Outside month mode the arguments are ignored and 7 is
     * returned; in month mode the real length of that month is returned, such as 29 for February
     * of a leap year.
     */
    private int getDaysInMonth(int month, int year)  {
        if (mode != MODE.MODE_MONTH) {
            return COUNT.BAR_COUNT_WEEK;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        }
    }

    /**
     * Rounds max / 5 up to a multiple of a power of ten one digit shorter than max. 437 has 3
     * digits, so roundTo is 10 and ceil(437 / 50) = 9 gives 90; 11 gives roundTo 1 and step 3. Any
     * max of 10 or less, 0 included, gives 2, for an axis of 10.
     */
    private int computeStep(int max) {

        int result;

        if (max > 10) {
            String text = String.valueOf(max);
            int pow = text.length() - 2;

            int roundTo = (int) Math.pow(10, pow);
            int step = (int) Math.ceil(max / (5f * roundTo));

            result = step * roundTo;
        } else {
            result = 10 / 5;
        }

        return result;
    }

    /**
     * Needs pages set and position inside it. Recomputing the step from the stored axis maximum
     * returns the same step: 450 gives 90, so the labels read 90, 180, 270, 360 and 450. The
     * arrows stay clickable only where a neighbouring page exists.
     */
    private void selectPage(int position) {
        selectedPosition = position;
        pageTitleTextView.setText(pages.get(position).getTitle());

        int step = computeStep(pages.get(position).getMaxValue());

        step1ValueTextView.setText(String.valueOf(step));
        step2ValueTextView.setText(String.valueOf(step + step));
        step3ValueTextView.setText(String.valueOf(step + step + step));
        step4ValueTextView.setText(String.valueOf(step + step + step + step));
        maxValueTextView.setText(String.valueOf(step + step + step + step + step));

        dataAdapter.unselectAll();

        if (pageSelectListener != null) {
            pageSelectListener.onPageSelect(pages.get(position));
        }

        prevPageView.setClickable(position > 0);
        nextPageView.setClickable(position < dataAdapter.getCount() - 1);
    }

    public StatisticsView(Context context) {
        super(context);
        initViews();
    }

    public StatisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the layout into this view and binds the subviews, arrows and page listener; the
     * inflater kept here is what update hands to the adapter.
     */
    private void initViews() {
        final View view = inflate(getContext(), R.layout.view_statistics, this);
        viewPager = view.findViewById(R.id.statisticsDataViewPager);
        pageTitleTextView = view.findViewById(R.id.chartPageTitleTextView);
        prevPageView = view.findViewById(R.id.chartPrevPageView);
        nextPageView = view.findViewById(R.id.chartNextPageView);
        maxValueTextView = view.findViewById(R.id.maxValueTextView);
        step1ValueTextView = view.findViewById(R.id.step1ValueTextView);
        step2ValueTextView = view.findViewById(R.id.step2ValueTextView);
        step3ValueTextView = view.findViewById(R.id.step3ValueTextView);
        step4ValueTextView = view.findViewById(R.id.step4ValueTextView);

        prevPageView.setOnClickListener(prevClickListener);
        nextPageView.setOnClickListener(nextClickListener);

        viewPager.addOnPageChangeListener(this);

        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Instance field initializers run after the super constructor and before initViews, so this
     * listener already exists when initViews attaches it. It moves one page back and stops at the
     * first page.
     */
    private final OnClickListener prevClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int cur = viewPager.getCurrentItem();
            if (cur > 0) viewPager.setCurrentItem(cur-1);
        }
    };

    /**
     * Moves one page forward, bounded by the page count from the last update.
     */
    private final OnClickListener nextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int cur = viewPager.getCurrentItem();
            if (cur < pages.size()-1) viewPager.setCurrentItem(cur + 1);
        }
    };

    /**
     * Re-applies selection for the pager's current item, refreshing the labels and notifying the
     * listener again.
     */
    public void onPageSelected() {
        selectPage(viewPager.getCurrentItem());
    }

    /**
     * Values accepted by setMode.
     */
    public static final class MODE {
        public static final int MODE_MONTH = 2;
        public static final int MODE_WEEK = 1;
    }

    public static final class COUNT {
        public static final int BAR_COUNT_WEEK = 7;
        public static final int BAR_COUNT_MONTH_28 = 28;
        public static final int BAR_COUNT_MONTH_29 = 29;
        public static final int BAR_COUNT_MONTH_30 = 30;
        public static final int BAR_COUNT_MONTH_31 = 31;
    }
}
