/*
 * Gives the tabs a fixed tap path of showAd(), then onAdClosed(), then handlePendingClick(), all
 * run synchronously on the calling thread. A subclass stores its pending action before it calls
 * showAd() and runs it in handlePendingClick().
 */
package fenronor.qiwoej.old.ad;

import fenronor.qiwoej.old.base.BaseFragment;

/**
 * Base for the tabs: a tap calls showAd(), and the tapped action runs once the ad is closed.
 * AdManager is left disabled, so no ad shows and the action runs at once.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void initViews() {
        // Passes the base class's initViews hook on to initView, which subclasses override
        // instead.
        initView();
    }

    protected void initView() {
    }

    protected void showAd() {
        // No ad is requested here, so the close step and the pending action run before showAd
        // returns.
        onAdClosed();
    }

    protected void onAdClosed() {
        handlePendingClick();
    }

    protected void handlePendingClick() {
    }
}
