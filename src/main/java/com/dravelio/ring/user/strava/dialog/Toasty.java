/*
 * Static helpers for short on-screen messages: plain toasts built with the application context,
 * and toasts that use the custom icon-and-text layout. The custom variants inflate
 * view_toast_custom, fill in its icon and text, and give that view to the toast. The private
 * constructor means only the static methods are used.
 */
package com.dravelio.ring.user.strava.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.tomfitpro.ring.R;

/**
 * 通用的Toast方法，自定义提示内容
 */
public class Toasty {
    /**
     * 显示短时提示
     *
     * @param context 上下文
     * @param msgId   提示文字的字符串资源ID
     */
    public static void showShort(Context context, @StringRes int msgId) {
        Toast.makeText(context.getApplicationContext(), msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Private, so the class is not instantiated.
     */
    private Toasty() {
    }

    /**
     * 显示自定义Toast
     *
     * @param context 上下文
     * @param msgId   提示文字的字符串资源ID
     * @param imgId   提示图标的Drawable
     */
    public static void show(Context context, int msgId, Drawable imgId) {
        // Inflated with no parent and with the caller's context rather than the application
        // context.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
        ((ImageView) layout.findViewById(R.id.toast_icon)).setImageDrawable(imgId);
        ((TextView) layout.findViewById(R.id.toast_text)).setText(msgId);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 显示自定义Toast
     */
    public static void showStravaToast(Context context, Drawable drawable, int resid) {
        // 初始化 view
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast_custom, null);
        ImageView icon = view.findViewById(R.id.toast_icon);
        // A null drawable hides the icon with INVISIBLE, which keeps its space so the text does
        // not shift.
        if (drawable != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(drawable);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(resid);
        // 初始化toast
        Toast toast = Toast.makeText(context, resid, Toast.LENGTH_SHORT);
        //设置位置
        toast.setGravity(Gravity.BOTTOM, toast.getXOffset(), toast.getYOffset());
        // makeText supplies the duration and message, setView swaps in the custom view, and the
        // gravity above moves the toast to the bottom while keeping the default offsets.
        toast.setView(view); // 加载自定义 view
        toast.show();
    }

    /**
     * Uses the application context, so the toast does not hold on to the caller's context.
     */
    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG)
                .show();
    }

}
