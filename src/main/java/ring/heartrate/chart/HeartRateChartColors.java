/*
 * Static helpers that turn a day's timed heart-rate counts, or a workout's minutes per zone, into
 * colours and axis stops for a multi-colour chart. Both follow one scheme: the five zones are
 * taken in a fixed order, and zones with a count of 0 or less are dropped. Each kept zone adds one
 * colour, and the axis array holds a running total that starts at 0. For the same input, the axis
 * array is one longer than the colour array. When the max heart rate or day_hours is 0 or less,
 * fixed grey colours and a 0 to 50 axis are returned instead.
 */
package ring.heartrate.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.tomfitpro.ring.R;

import util.ChartValueUtils;

// 心率图的颜色获取类 (静态)
public abstract class HeartRateChartColors {

    // 渐变颜色，直接从资源文件中获取
    public static int[] getGradientColors(Context context) {
        // Returns two colours, matching the two stops from getGradientStops.
        return new int[]{
            ContextCompat.getColor(context, R.color.function_heart_assist_6_0),
            ContextCompat.getColor(context, R.color.function_heart_assist_6_1)
        };
    }

    // 梯度颜色的渐变位置
    public static float[] getGradientStops() {
        // Stops 0 and 1 spread the gradient over its full length.
        return new float[]{0f, 1f};
    }

    // 获取定时心率的颜色数组  , 根据心率在不同区间的时长计算
    public static int[] getTimingColors(Context context, TimingHeartRateEntity timingHeartRateEntity, int maxHeartRate) {
        // 如果最大心率小于等于0
        if (maxHeartRate <=0 ) {
            // 初始化颜色数组,默认值为assist_assist_3_d0
            int[] timingColors = new int[5];
            // The fallback gives five equal grey colours without reading any entity field, so the
            // entity may be null on this path.
            timingColors[0] = timingColors[1] = timingColors[2] = timingColors[3] = timingColors[4] =
                    ContextCompat.getColor(context, R.color.assist_assist_3_d0);
            return timingColors;
        }

        // 根据心率区间对应的R值，创建颜色数组
        int[] colorIds = {
                ContextCompat.getColor(context, R.color.function_heart_assist_1),   // 热身心率区间颜色
                ContextCompat.getColor(context, R.color.function_heart_assist_2),   // 燃脂心率区间颜色
                ContextCompat.getColor(context, R.color.function_heart_assist_3),   // 有氧心率区间颜色
                ContextCompat.getColor(context, R.color.function_heart_assist_4),   // 无氧心率区间颜色
                ContextCompat.getColor(context, R.color.function_heart_assist_5)  // 极限心率区间颜色
        };

        boolean isInterval[] = new boolean[5];  // 判断心率区间状态的数组，true表示心率在该区间内
        // The order of this array fixes the order of colours in the result: light, weight,
        // aerobic, anaerobic, then max count.
        int counts[] = {   // 每个区间的计数
                timingHeartRateEntity.getLightCount(),
                timingHeartRateEntity.getWeightCount(),
                timingHeartRateEntity.getAerobicCount(),
                timingHeartRateEntity.getAnaerobicCount(),
                timingHeartRateEntity.getMaxCount()
        };

        // 统计有数据的区间数量
        int currentInterval = 0;
        for (int i = 0; i < 5; i++) {
            if (counts[i] > 0) {
                currentInterval++; // 记录心率所在的区间数
                isInterval[i] = true;  // 标记该区间心率活跃
            }
        }

        // 创建颜色数组
        int[] timingColors = new int[currentInterval];

        // 根据心率状态和当前区间填充颜色数组
        int index = 0;
        // Packs the kept zones into a dense array. For example, counts {0, 5, 3, 0, 2} keep zones
        // 2, 3 and 5, giving colours {assist_2, assist_3, assist_5}. If every count is 0, the
        // result is an empty array.
        for (int i = 0; i < 5; i++) {
            if (isInterval[i]) {
                timingColors[index++] = colorIds[i];   // 将活跃区间的颜色添加到数组中
            }
        }
        return timingColors;
    }

    // 获取运动记录心率的颜色数组
    public static int[] getWorkoutColors(Context context, WorkOutRecordsEntity workOutRecordsEntity, int day_hours) {
        // 如果没有心率时长 ,则给予默认灰色图
        if (day_hours <= 0) {
            // 初始化颜色数组,默认值为assist_assist_3_d0
            int[] timingColors = new int[5];
            // Same grey fallback as getTimingColors; the entity is not read before this return.
            timingColors[0] = timingColors[1] = timingColors[2] = timingColors[3] = timingColors[4] =
                    ContextCompat.getColor(context, R.color.assist_assist_3_d0);
            return timingColors;
        }

        // 热身，燃脂，有氧，无氧，极限心率区间颜色数组
        int[] colorsR = {
                ContextCompat.getColor(context, R.color.function_heart_assist_1),
                ContextCompat.getColor(context, R.color.function_heart_assist_2),
                ContextCompat.getColor(context, R.color.function_heart_assist_3),
                ContextCompat.getColor(context, R.color.function_heart_assist_4),
                ContextCompat.getColor(context, R.color.function_heart_assist_5)
        };

        int counts[] = new int[5];
        boolean isInterval[] = new boolean[5];

        // 任一区间时长不为null时，读取各区间时长（分钟）
        if (workOutRecordsEntity.getLightMinutes() != null || workOutRecordsEntity.getWeightMinutes() != null
                || workOutRecordsEntity.getAerobicMinutes() != null || workOutRecordsEntity.getAnaerobicMinutes() != null
                || workOutRecordsEntity.getMaxMinutes() != null){

            // Each null minute field counts as 0, so a workout with only some zones recorded still
            // gets colours for those zones. With all five null, the counts stay 0 and the result
            // is empty.
            counts[0] = workOutRecordsEntity.getLightMinutes() == null ? 0 : workOutRecordsEntity.getLightMinutes();
            counts[1] = workOutRecordsEntity.getWeightMinutes() == null ? 0 : workOutRecordsEntity.getWeightMinutes();
            counts[2] = workOutRecordsEntity.getAerobicMinutes() == null ? 0 : workOutRecordsEntity.getAerobicMinutes();
            counts[3] = workOutRecordsEntity.getAnaerobicMinutes() == null ? 0 : workOutRecordsEntity.getAnaerobicMinutes();
            counts[4] = workOutRecordsEntity.getMaxMinutes() == null ? 0 : workOutRecordsEntity.getMaxMinutes();
        }


        // 计算各区间的数量，得出心率运动所覆盖数量
        int color_count = 0;
        for (int i = 0; i < 5; i++) {
            if (counts[i] > 0) {
                color_count++; // 记录心率所在的区间数
                isInterval[i] = true;  // 标记该区间心率活跃
            }
        }

        // 根据心率覆盖的区间的数量，又重新创建的颜色数组
        int[] workoutColors = new int[color_count];

        // 按顺序填充有数据区间的颜色
        int index = 0;
        // Fills colours in zone order, as getTimingColors does.
        for (int i = 0; i < 5; i++) {
            if (isInterval[i]) {
                workoutColors[index++] = colorsR[i];
            }
        }

        return workoutColors;
    }

    // 获取定时心率的坐标数组值
    public static float[] getTimingAxisValues(TimingHeartRateEntity timingHeartRateEntity, int maxHeartRate) {
        // 如果最大心率小于等于0,则返回默认坐标 0~50
        if (maxHeartRate <=0 ) {
            // Six stops for the fallback, one more than the five grey colours from
            // getTimingColors.
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }

        boolean isInterval[] = new boolean[5];   //数组存储心率是否活跃的状态

        int counts[] = {
            timingHeartRateEntity.getLightCount(),    // 获取热身心率时间长度
            timingHeartRateEntity.getWeightCount(),   // 获取燃脂心率时间长度
            timingHeartRateEntity.getAerobicCount(),  // 获取有氧心率时间长度
            timingHeartRateEntity.getAnaerobicCount(), // 获取无氧心率时间长度
            timingHeartRateEntity.getMaxCount()      // 获取极限心率时间长度
        };

        // 遍历 counts 数组，统计大于0的区间数量，并将对应的 isInterval 元素设置为true。
        int currentInterval = 0;  //记录心率总共有多少区间
        for (int i = 0; i < 5; i++) {
            if (counts[i] > 0) {
                currentInterval++;
                isInterval[i] = true;
            }
        }

        // 数组大小是 currentInterval（心率区间的数量）加1，第一个元素为起始点 0。
        float[] axis_values = new float[currentInterval + 1];
        // axis_values[0] keeps its default 0. j starts at 1 and advances only for kept zones,
        // ending at currentInterval + 1.
        int j = 1;
        int y_max = 0;  // 累计时长
        for (int i = 0; i < 5; i++) {
            if (isInterval[i]) {
                // Running total of the counts. For example, counts {0, 5, 3, 0, 2} give {0, 5, 8,
                // 10}, so the last stop is the sum of all counts.
                y_max += counts[i];
                axis_values[j++] = y_max;
            }
        }
        return axis_values;
    }

    // 运动记录心率坐标值 , 根据运动记录中每个区间心率持续长度(分钟为单位)
    public static float[] getWorkoutAxisValues(WorkOutRecordsEntity workOutRecordsEntity, int day_hours) {
        // 如果没有心率时长 ,则给予默认0-50
        if (day_hours <= 0) {
            // Same fallback axis as getTimingAxisValues when day_hours is 0 or less.
            return new float[]{0f, 10f, 20f, 30f, 40f, 50f};
        }

        boolean isInterval[] = new boolean[5];
        int counts[] = new int[5];

        // 任一区间时长不为null时，读取各区间时长（分钟）
        if (workOutRecordsEntity.getLightMinutes() != null || workOutRecordsEntity.getWeightMinutes() != null
                || workOutRecordsEntity.getAerobicMinutes() != null || workOutRecordsEntity.getAnaerobicMinutes() != null
                || workOutRecordsEntity.getMaxMinutes() != null){

            // Null minutes count as 0, matching getWorkoutColors, so the colour and axis arrays
            // keep lengths n and n + 1.
            counts[0] = workOutRecordsEntity.getLightMinutes() == null ? 0 : workOutRecordsEntity.getLightMinutes();
            counts[1] = workOutRecordsEntity.getWeightMinutes() == null ? 0 : workOutRecordsEntity.getWeightMinutes();
            counts[2] = workOutRecordsEntity.getAerobicMinutes() == null ? 0 : workOutRecordsEntity.getAerobicMinutes();
            counts[3] = workOutRecordsEntity.getAnaerobicMinutes() == null ? 0 : workOutRecordsEntity.getAnaerobicMinutes();
            counts[4] = workOutRecordsEntity.getMaxMinutes() == null ? 0 : workOutRecordsEntity.getMaxMinutes();
        }

        // 计算不为0数值的区间数量，同时对isInterval数组中心率区间标记
        int color_count = 0;
        for (int i = 0; i < 5; i++) {
            if (counts[i] > 0) {
                color_count++; // 记录心率所在的区间数
                isInterval[i] = true;  // 标记该区间心率活跃
            }
        }

        // 创建坐标数组，第一个元素为 0
        float[] axis_values = new float[color_count + 1];

        int j = 1;
        int x_sum = 0;
        for (int i = 0; i < 5; i++) {
            if (isInterval[i]) {
                // For example, light 10, aerobic 20 and max 5 minutes, with the rest 0 or null,
                // give {0, 10, 30, 35}.
                x_sum += counts[i];
                axis_values[j++] = x_sum;     // 存储不同区间心率之和 0 ， A， A + B ，A + B + C ........
            }
        }
        return axis_values;
    }


    /**
     * Returns a new array with 0 put in front of ChartValueUtils.getAxisValues, one element longer
     * than that array. For {30, 60} the result is {0, 30, 60}, and the source array is only read.
     */
    public static float[] getAxisValuesWithZero() {
        float[] axisValues = ChartValueUtils.getAxisValues();
        float[] valuesWithZero = new float[axisValues.length + 1];
        valuesWithZero[0] = 0;  // 开始添加 0 值
        System.arraycopy(axisValues, 0, valuesWithZero, 1, axisValues.length); // 其余依次复制原坐标值
        return valuesWithZero;
    }

}
