/*
 * A RecyclerView grid decoration that splits a horizontal gap evenly across columns and puts a top
 * gap above every row but the first.
 */
package fenronor.qiwoej.old.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int horizontalSpacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.horizontalSpacing = horizontalSpacing; // item之间的水平间隔
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item column
        // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so each
        // inner gap totals 30 and outer edges get none.
        outRect.left = horizontalSpacing * column / spanCount;
        outRect.right = horizontalSpacing - ((column + 1) * horizontalSpacing / spanCount);
        // The first spanCount positions form the first row and get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }
}
