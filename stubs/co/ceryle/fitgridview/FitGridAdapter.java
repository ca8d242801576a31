/*
 * Replacement for FitGridAdapter (co.ceryle.fitgridview): inflates the item layout for each cell
 * of a FitGridView and hands it to onBindView.
 */
package co.ceryle.fitgridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FitGridAdapter {

    private final Context context;
    private final int itemLayout;

    public FitGridAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public abstract void onBindView(int position, View view);

    View getView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        onBindView(position, view);
        return view;
    }
}
