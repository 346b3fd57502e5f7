/*
 * Carries what the view model computed to the calendar screen: a map from each day's start in
 * millis to a DayEntry, the first day with data, and the minimum number of months to show. The
 * screen reads all three in showMonths and dayAdapter, and nothing here checks them.
 */
package com.dravelio.ring.health.calendar;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data type's history for the calendar: its first day, the months to show at least, and an entry
 * for each day with data under the day's start in millis.
 */
public class CalendarHistoryData {
    /**
     * Starts empty, so getEntries only returns null if setEntries is given null.
     */
    private Map<Long, DayEntry> entries = new HashMap<>();
    private Date date;
    private int pageCount;

    public Map<Long, DayEntry> getEntries() {
        return entries;
    }

    public void setEntries(Map<Long, DayEntry> entries) {
        this.entries = entries;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** A day's values under its day of month: a 1 per record, or the activity's goal completions. */
    public static class DayEntry {
        /**
         * Keyed by day of month. Since add files each date under its own day's start, an entry
         * only ever holds one key. It stays null until setValues, which add calls right after
         * creating the entry.
         */
        private Map<Integer, List<Float>> values;

        public Map<Integer, List<Float>> getValues() {
            return values;
        }

        public void setValues(Map<Integer, List<Float>> values) {
            this.values = values;
        }
    }
}
