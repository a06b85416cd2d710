/*
 * Assigns the splash_container FrameLayout to LauncherActivity.mSplashContainer, failing if the
 * view is missing or has another type. unbind does nothing.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenronor.qiwoej.old.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
