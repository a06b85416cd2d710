/*
 * Settings screen with no setup work in initView; three clickable rows open either the privacy
 * screen in one of two modes or the feedback screen. Unlike HomeFrament, taps here navigate at
 * once, without going through showAd.
 */
package fenronor.qiwoej.old.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.activty.FeedbackActivity;
import fenronor.qiwoej.old.activty.PrivacyActivity;
import fenronor.qiwoej.old.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.layoutPrivacy, R.id.policy, R.id.feedback})
    public void viewClick(View v) {
        // layoutPrivacy passes 0 and policy passes 1 to the same PrivacyActivity.start, so the int
        // argument alone tells the two rows apart.
        switch (v.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;

            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;

            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

        }
    }
}
