/*
 * Shows a text document read from the app's assets, taking the title and the asset file name from
 * the launching intent's extras. It uses a white status bar in light mode, and its one action is
 * the back arrow, which closes the screen.
 */
package com.dradera.sleep.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.dradera.sleep.R;
import com.dradera.sleep.utils.AssetsUtil;

public class ProtocolActivity extends BaseActivity {

    ImageView ivBackView;
    TextView tvBarText;
    TextView tv_protocol;

    private String title = "";
    private String fileName = "";

    @Override
    protected void initView() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);
        // The extras are read in initView, so they must be present when the screen is first
        // created. The file name chooses which asset text fills tv_protocol.
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("fileName");
        ivBackView.setImageResource(R.drawable.icon_jiantou_left);
        tvBarText.setTextColor(getResources().getColor(R.color.black));
        tvBarText.setText(title);
        tv_protocol.setText(AssetsUtil.getTxtFromAssets(this, fileName));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_view:
                finish();
                break;

        }
    }



}
