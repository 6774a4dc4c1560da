// Stand-in for the YCStatusBar library (cn.ycbjie.ycstatusbarlib), which no registry serves:
// light status bar mode (dark icons).
package cn.ycbjie.ycstatusbarlib.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
