/*
 * Turns a day-by-day list of StatisticsBar values into chart pages of one week or one calendar
 * month each, and shows them in a ViewPager with a title and five axis labels for the page in
 * view. update builds the views and shows page lists through generateAllPages and generatePages,
 * hands the chosen list to the adapter and selects a page. Every later page change, whether by
 * swipe or by the previous and next controls, ends in onPageSelect, which refreshes the labels and
 * informs the listener. setMode must be called before the first update, because mode fixes the
 * page length, the padding and the adapter created on that first call.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewpager.StatisticsDataViewPagerAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.models.statistics.StatisticsPage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class StatisticsView extends LinearLayout implements ViewPager.OnPageChangeListener {

    ViewPager statisticsDataViewPager;

    TextView chartPageTitleTextView;

    TextView maxValueTextView;

    TextView step1ValueTextView;

    TextView step2ValueTextView;

    TextView step3ValueTextView;

    TextView step4ValueTextView;

    View chartPrevPageView;

    View chartNextPageView;

    /**
     * Stays -1 until a page has been shown; update reads it to choose between jumping to the
     * newest page and keeping the page the user was on.
     */
    private int pageSelected = -1;

    /**
     * The page list on screen, either viewsData or showsData; the arrow listeners and onPageSelect
     * index into it, so update must have run before they do.
     */
    private ArrayList<StatisticsPage> data;
    private StatisticsDataViewPagerAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Built from the same bars, but each page's maximum, and so the chart scale, follows views
     * here and shows in showsData.
     */
    ArrayList<StatisticsPage> viewsData;
    ArrayList<StatisticsPage> showsData;
    // The bars that viewsData and showsData were built from.
    private ArrayList<StatisticsBar> pagesBars;

    // 1 — по неделям, 2 — по месяцам
    private int mode;

    private OnPageSelectListener onPageSelectListener;

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public StatisticsView(Context context) {
        super(context);
        prepare();
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare();
    }

    /**
     * Takes the day bars in date order, with type 2 for views or 1 for shows; the adapter is
     * created only on the first call and takes mode at that moment, while later calls just hand it
     * the new list and type.
     */
    public void update(ArrayList<StatisticsBar> data, int type){
        this.data = generateAllPages(data, type);
        if (this.adapter == null){
            adapter = new StatisticsDataViewPagerAdapter(inflater, this.data, mode);
            statisticsDataViewPager.setAdapter(adapter);
        }

        // && binds before ||, so the last page, which holds the latest days, is chosen when
        // nothing has been selected yet or when only one page exists; otherwise the previously
        // selected page is restored, e.g. after switching from views to shows.
        if (statisticsDataViewPager.getCurrentItem() != this.data.size() - 1 && pageSelected == -1 || this.data.size() == 1) {
            statisticsDataViewPager.setCurrentItem(this.data.size() - 1);
            onPageSelect(this.data.size() - 1);
        } else {
            statisticsDataViewPager.setCurrentItem(pageSelected);
            onPageSelect(pageSelected);
        }

        adapter.setData(this.data);
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    /**
     * Inflates the layout into this view itself, wires the arrow clicks and registers this view as
     * the pager's page listener; every constructor calls it, so the view lookups exist right after
     * construction.
     */
    private void prepare(){
        View root = View.inflate(getContext(), R.layout.view_statistics, this);


        statisticsDataViewPager = root.findViewById(R.id.statisticsDataViewPager);

        chartPageTitleTextView = root.findViewById(R.id.chartPageTitleTextView);

        chartPrevPageView = (View) root.findViewById(R.id.chartPrevPageView);
        chartNextPageView = (View) root.findViewById(R.id.chartNextPageView);

        maxValueTextView = (TextView) root.findViewById(R.id.maxValueTextView);

        step1ValueTextView = (TextView) root.findViewById(R.id.step1ValueTextView);

        step2ValueTextView = (TextView) root.findViewById(R.id.step2ValueTextView);

        step3ValueTextView = (TextView) root.findViewById(R.id.step3ValueTextView);

        step4ValueTextView = (TextView) root.findViewById(R.id.step4ValueTextView);


        chartPrevPageView.setOnClickListener(prevPageClickListener);

        chartNextPageView.setOnClickListener(nextPageClickListener);

        statisticsDataViewPager.addOnPageChangeListener(this);

        inflater = LayoutInflater.from(getContext());
    }

    // type: 2 — просмотры, 1 — показы
    private ArrayList<StatisticsPage> generateAllPages(ArrayList<StatisticsBar> data, int type){
        // Both lists are built again only when other bars are passed in, so a type change reuses
        // them.
        if(viewsData == null || showsData == null || data != pagesBars){
            // data != pagesBars compares references, so passing the same list object again, even
            // with changed contents, or changing mode keeps the cached pages.
            pagesBars = data;
            viewsData = generatePages(data, 2);
            showsData = generatePages(data, 1);
        }

        // Any type other than 2 gets the shows pages.
        return type == 2
                ? viewsData : showsData;
    }

    /**
     * Splits the bars into consecutive pages of 7 days (mode 1) or one calendar month (mode 2),
     * padding days before the first bar and after the last with zero bars so each page starts on a
     * Monday or on the 1st. The list must be non-empty with one bar per day and no gaps, since
     * only the first and last dates are parsed and every bar is dated by its position; type only
     * decides which count sets each page's maximum.
     */
    private ArrayList<StatisticsPage> generatePages(ArrayList<StatisticsBar> data, int type){
        ArrayList<StatisticsPage> pages = new ArrayList<>();
        String minDate = data.get(0).getDate();
        String maxDate = data.get(data.size() - 1).getDate();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;

        GregorianCalendar minDateCalendar = new GregorianCalendar();
        GregorianCalendar maxDateCalendar = new GregorianCalendar();

        long startDateMillis = 0;

        try {
            startDate = formatter.parse(minDate);
            endDate = formatter.parse(maxDate);

            startDateMillis = startDate.getTime();

            minDateCalendar.setTime(startDate);
            maxDateCalendar.setTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean startFromMonday = minDateCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        // Calendar numbers SUNDAY 1 and MONDAY 2, so this is 0 for Monday up to 5 for Saturday and
        // -1 for Sunday, the days back to the week's Monday once -1 is mapped to 6 below.
        int startIndexWeek = minDateCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;

        boolean startFromYoung = minDateCalendar.get(Calendar.DAY_OF_MONTH) == 1;
        // Days back to the 1st of the month, e.g. 14 for the 15th.
        int startIndexMonth = minDateCalendar.get(Calendar.DAY_OF_MONTH) - 1 ;

        // Stays 0 for a mode other than 1 or 2, and the method then returns an empty list.
        int pageCount = 0;
        if (mode == 1) {
            int nextMonday;
            // Days from the first bar to the next Monday, i.e. the length of the first, possibly
            // partial week; a Monday start gives 7, a full week.
            if (minDateCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                nextMonday = 1;
            else
                nextMonday = 7 - (minDateCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY);

            if (nextMonday < data.size()) {
                // Example: a Wednesday start gives nextMonday 5; with 20 bars, (20 - 5) / 7 + 1 =
                // 3 and the remainder 1 adds a fourth page, covering Wednesday to Sunday, two full
                // weeks and one day.
                pageCount = ((data.size() - nextMonday) / 7) + 1;
                if ((data.size() - nextMonday) % 7 > 0) {
                    pageCount++;
                }
            } else {
                pageCount = 1;
            }
        } else if (mode == 2) {
            // Counts months from the first bar's month to the last bar's inclusive, e.g. MONTH 10
            // to MONTH 1 of the next year gives (1 - 1) * 12 + 1 + (12 - 10) = 3, plus 1 below, so
            // 4 pages.
            int deltaYear = maxDateCalendar.get(Calendar.YEAR) - minDateCalendar.get(Calendar.YEAR);
            if (deltaYear == 0) {
                pageCount = maxDateCalendar.get(Calendar.MONTH) - minDateCalendar.get(Calendar.MONTH);
            } else {
                pageCount = (deltaYear - 1) * 12 + maxDateCalendar.get(Calendar.MONTH) + (12 - minDateCalendar.get(Calendar.MONTH));
            }
            pageCount++;
        }

        int index = 0;

        int pageIndexStart = 0;

        int monthCurrent = minDateCalendar.get(Calendar.MONTH);
        int yearCurrent = minDateCalendar.get(Calendar.YEAR);
        // Moves the start back to the Monday of the first week, e.g. 2 days for a Wednesday, so
        // every weekly page runs Monday to Sunday.
        if (mode == 1 && !startFromMonday) {
            if (startIndexWeek == -1) {
                startIndexWeek = 6;
            }
            startDateMillis -= 86400000L * startIndexWeek;
        } else {
            startIndexWeek = 0;
        }

        // Monthly pages likewise start on the 1st. In the else branch startIndexMonth takes the
        // weekly offset, which is 0 in monthly mode, so after this block it always holds the
        // number of padding days before the first bar, which the loop subtracts to map a day slot
        // to a bar.
        if (mode == 2 && !startFromYoung) {
            startDateMillis -= 86400000L * startIndexMonth;
        } else {
            startIndexMonth = startIndexWeek;
        }

        for (int p = 0; p < pageCount; p++) {
            StatisticsPage page = new StatisticsPage();
            page.setMode(mode);
            ArrayList<StatisticsBar> d = new ArrayList<>();
            // The title is built from the page's first day.
            page.setTitle(generatePageTitle(startDateMillis + 3600000));
            int pageIndexEnd = index;
            int maxValue = 0;
            int pageViews = 0;
            int pageShows = 0;
            // index counts day slots across the whole range, not per page; the bound is this
            // page's start plus 7 or the length of monthCurrent, which the body refreshes from
            // each day it adds, so from the page's second day on the bound uses the page's own
            // month.
            for (; index < pageIndexStart + getDaysInMonthCount(monthCurrent, yearCurrent) ; index++) {
                pageIndexEnd++;
                // E.g. with 2 padding days, slots 0 and 1 get zero bars and slot 2 takes the first
                // bar.
                int dataIndex = index - startIndexMonth;
                StatisticsBar statisticsBar;
                if (dataIndex < data.size() && dataIndex >= 0) {
                    statisticsBar = data.get(dataIndex);
                } else {
                    // Days outside the data get a fresh bar with the counted value set to 0; real
                    // bars are the caller's objects, changed in place below by setupDates and
                    // setIsMonday, and shared by the views and shows lists.
                    statisticsBar = new StatisticsBar();
                    if (type == 2) {
                        statisticsBar.setViews(0);
                    } else {
                        statisticsBar.setShows(0);
                    }
                }
                if (type == 2) {
                    if (statisticsBar.getViews() > maxValue)
                        maxValue = statisticsBar.getViews();
                } else {
                    if (statisticsBar.getShows() > maxValue)
                        maxValue = statisticsBar.getShows();
                }
                // The totals add both counts for every day whatever type is, while maxValue
                // follows only the chosen type.
                pageViews += statisticsBar.getViews();
                pageShows += statisticsBar.getShows();

                statisticsBar.setupDates(startDateMillis);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startDateMillis);

                monthCurrent = calendar.get(Calendar.MONTH);
                yearCurrent = calendar.get(Calendar.YEAR);

                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    statisticsBar.setIsMonday();
                }

                startDateMillis += 1000 * 60 * 60 * 24;
                d.add(statisticsBar);
            }
            page.setStatisticsData(d);
            // The raw maximum is rounded up to five whole steps, e.g. 37 becomes 40.
            page.setMaxValue(getChartMaxValue(maxValue));
            page.setAllViews(pageViews);
            page.setAllShows(pageShows);
            pages.add(page);
            // pageIndexEnd grew by one per day from index, so the next page begins at the slot
            // after this page's last day.
            index = pageIndexEnd;
            pageIndexStart = index;
        }


        return pages;
    }

    /**
     * Builds "d MMMM – d MMMM" in the default locale from the page's first day: weekly pages end 6
     * days later, monthly pages on the last day of that month, e.g. 1 to 30 for a 30-day month.
     */
    private String generatePageTitle(long millis) {
        DateFormat formatter = new SimpleDateFormat("d MMMM");
        String date1 = formatter.format(new Date(millis)) + " – ";
        String date2 = "";

        if (mode != 2) {
            date2 = formatter.format(new Date(millis + (getBarCountByMode(1) - 1) * 86400000L));
        } else {
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(millis);

            int month = current.get(Calendar.MONTH);
            int year = current.get(Calendar.YEAR);
            date2 = formatter.format(new Date(millis + (getDaysInMonthCount(month, year) - 1) * 86400000L));
        }

        return date1 + date2;
    }

    /**
     * Slots per page: 7 outside monthly mode, else the month's real length, with month zero-based
     * as in Calendar, e.g. 29 for month 1 of a leap year.
     */
    private int getDaysInMonthCount(int month, int year){
        if (mode != 2)
            return 7;
        else{
            Calendar c = Calendar.getInstance();
            c.set(year, month, 1);
            return c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    private View.OnClickListener prevPageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            // The change is reported before the bounds check, so it is reported even on the first
            // page, where the pager does not move.
            AnalyticsManager.StatisticScreen.changeDate(mode == 1, false);
            int currentPage = statisticsDataViewPager.getCurrentItem();
            if (currentPage > 0) {
                statisticsDataViewPager.setCurrentItem(currentPage - 1);
            }
        }
    };

    private View.OnClickListener nextPageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsManager.StatisticScreen.changeDate(mode == 1, true);
            int currentPage = statisticsDataViewPager.getCurrentItem();
            // On the last page the pager stays where it is.
            if (currentPage < data.size() - 1) {
                statisticsDataViewPager.setCurrentItem(currentPage + 1);
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and the setCurrentItem calls from update and the arrow listeners all arrive here
        // when the page changes.
        onPageSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Re-applies the labels and the listener call for the page now shown, without moving the
     * pager.
     */
    public void onPageSelected(){
        onPageSelect(statisticsDataViewPager.getCurrentItem());
    }

    /**
     * Records the page, then labels the axis with 1 to 5 times a step taken from the page's
     * maximum; since that maximum already is five steps, the top label equals it, e.g. 40 gives
     * step 8 and labels 8, 16, 24, 32, 40. The arrows are made non-clickable on the first and last
     * page.
     */
    private void onPageSelect(int position) {
        this.pageSelected = position;


        chartPageTitleTextView.setText(data.get(position).getTitle());
        int firstStepValue = getStepByMaxValue(data.get(position).getMaxValue());
        step1ValueTextView.setText(String.valueOf(firstStepValue));
        int secondStepValue = firstStepValue + firstStepValue;
        step2ValueTextView.setText(String.valueOf(secondStepValue));
        int thirdStepValue = secondStepValue + firstStepValue;
        step3ValueTextView.setText(String.valueOf(thirdStepValue));
        int forthStepValue = thirdStepValue + firstStepValue;
        step4ValueTextView.setText(String.valueOf(forthStepValue));

        maxValueTextView.setText(String.valueOf(forthStepValue + firstStepValue));

        adapter.unselectAll();
        if (this.onPageSelectListener != null){
            this.onPageSelectListener.onPageSelect(data.get(position));
        }

        this.chartPrevPageView.setClickable(position > 0);
        this.chartNextPageView.setClickable(position < adapter.getCount() - 1);

    }

    /**
     * Receives each page just shown, whether it came from a swipe, an arrow, update or
     * onPageSelected().
     */
    public interface OnPageSelectListener {
        void onPageSelect(StatisticsPage page);
    }


    /**
     * получение величины шага в листинге статистики
     *
     * @param dataValueMax максимальное значение
     * @return величины шага
     */
    private int getStepByMaxValue(int dataValueMax) {
        // Maxima of 10 and below use step 2, so the chart tops out at 10; above 10 the step is a
        // multiple of 10 to the power of the digit count minus 2, just large enough for five steps
        // to reach the maximum, e.g. 1234 has 4 digits, unit 100, ceil(1234 / 500) = 3, step 300,
        // top 1500.
        int stepValue = 2;
        if (dataValueMax > 10) {
            int digitCount = String.valueOf(dataValueMax).length();
            int digit = (int) Math.pow(10, digitCount - 2);
            stepValue = digit * (int) Math.ceil(dataValueMax / (float) (digit * 5));
        }
        return stepValue;
    }

    private int getChartMaxValue(int dataValueMax) {
        // Five steps, matching the five axis labels set in onPageSelect.
        return getStepByMaxValue(dataValueMax) * 5;
    }

    private int getBarCountByMode(int modeStub) {
        // Only called with 1 in this class, which yields 7.
        return modeStub != 2 ? 7 : 31;
    }
}
