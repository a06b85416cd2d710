/*
 * Assigns AboutActivity's top bar and version label from the given root view; a missing or wrongly
 * typed view makes the lookup fail, and unbind clears nothing.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenronor.qiwoej.old.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
