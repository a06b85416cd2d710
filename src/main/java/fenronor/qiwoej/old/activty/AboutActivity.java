/*
 * About screen with a titled top bar, a back button that closes the activity, and a version label.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The back button reuses the topbar_right_btn id even though it is added on the left.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        // The version text is a literal string and is not read from the package information.
        version.setText("V1.1");
    }
}
