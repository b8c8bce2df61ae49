/*
 * Configures StatService analytics: reports the app channel as "exiu" and turns its debug output
 * off.
 */
package com.ixradex.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class StatisticUtil {

    public static void init(Context context) {
        //设置渠道
        StatService.setAppChannel(context, "exiu", true);

        //关闭Debug
        StatService.setDebugOn(false);
    }
}
