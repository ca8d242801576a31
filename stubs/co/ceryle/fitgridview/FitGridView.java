/*
 * Replacement for FitGridView (co.ceryle.fitgridview), which no registry here serves: a grid that
 * takes its columns and rows from its layout (android:columnCount, android:rowCount) and fills
 * every place with one of its adapter's cells, each an equal share of the grid.
 */
package co.ceryle.fitgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class FitGridView extends GridLayout {

    private FitGridAdapter adapter;

    public FitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitGridAdapter(FitGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Lays the adapter's cells out again, one for each of the rows times columns places.
     */
    public void update() {
        removeAllViews();
        int columns = getColumnCount();
        int cells = getRowCount() * columns;
        for (int position = 0; position < cells; position++) {
            LayoutParams params = new LayoutParams(spec(position / columns, 1f), spec(position % columns, 1f));
            params.width = 0;
            params.height = 0;
            addView(adapter.getView(position, this), params);
        }
    }
}
