package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * Stand-in for the ring maker SDK's night of sleep (see CRPBleClient): minutes of each stage and
 * the stages in order, each from its start to its end minute of the day.
 */
public class CRPSleepInfo {
    public static class Detail {
        private final int type;
        private final int start;
        private final int end;
        private final int total;

        public Detail(int type, int start, int end) {
            this.type = type;
            this.start = start;
            this.end = end;
            this.total = (end - start + 1440) % 1440;
        }

        public int getType() {
            return type;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getTotal() {
            return total;
        }
    }

    private final int deepTime;
    private final int lightTime;
    private final int awakeTime;
    private final int remTime;
    private final List<Detail> details;

    public CRPSleepInfo(int deepTime, int lightTime, int awakeTime, int remTime, List<Detail> details) {
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.awakeTime = awakeTime;
        this.remTime = remTime;
        this.details = details;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public int getRemTime() {
        return remTime;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
