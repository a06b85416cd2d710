/*
 * Feedback screen with a back icon and a submit button. Submit only shows a thank-you toast and
 * closes the screen; nothing the user typed is read or sent. Views are fetched through a lazily
 * created id-to-view cache, and swipe-back is turned on for this screen.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ViewIds;
import fenronor.qiwoej.old.ad.BaseActivity;

public final class FeedbackActivity extends BaseActivity {
   /**
    * Created on the first findCachedView call and kept for the life of the activity.
    */
   private HashMap<Integer, View> viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_feedback;
   }

   @Override
   protected void initViews() {
      ((ImageView)this.findCachedView(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            FeedbackActivity.this.finish();
         }
      });
      ((TextView)this.findCachedView(ViewIds.submit)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵建议~", Toast.LENGTH_LONG).show();
            FeedbackActivity.this.finish();
         }
      });
   }

   @Override
   protected boolean isSwipeBackEnabled() {
      return true;
   }

   /**
    * The first call for an id does a findViewById and stores the result; later calls return the
    * stored view. A null result is stored too, but get then returns null again, so that id is
    * looked up afresh on every call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View viewById = this.viewCache.get(id);
      if (viewById == null) {
         viewById = this.findViewById(id);
         this.viewCache.put(id, viewById);
      }

      return viewById;
   }
}
