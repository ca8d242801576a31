/*
 * Shows the grid of social sites by building a GridAdapter for this activity, attaching it to the
 * FitGridView and then calling update.
 */
package com.live.sociallite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import co.ceryle.fitgridview.FitGridView;

public class SocialActivity extends AppCompatActivity {

    FitGridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        gridView=findViewById(R.id.gridView);
        GridAdapter adapter=new GridAdapter(this);
        gridView.setFitGridAdapter(adapter);
        gridView.update();


    }
}
