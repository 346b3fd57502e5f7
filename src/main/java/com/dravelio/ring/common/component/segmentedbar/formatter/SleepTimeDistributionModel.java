/*
 * Holds a night's stretches as a list that has a getter but no setter. It stays null unless filled
 * field by field from outside, so callers must check it before use.
 */
package com.dravelio.ring.common.component.segmentedbar.formatter;

import java.util.List;

/**
 * A night's sleep stages as stored in SleepEntity.detail (JSON): one DetailBean per stretch, in
 * time order.
 */
public class SleepTimeDistributionModel {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One stretch: its start and end as "HH:mm", its stage (a SleepState value) and its length in
     * minutes.
     */
    public static class DetailBean {
        /**
         * Start and end are kept as text; nothing here parses them or checks them against total.
         */
        private String start;
        private String end;
        /**
         * Matched against SleepState.getValue, which is the enum's ordinal.
         */
        private int type;
        private int total;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
