/*
 * Splash screen that starts crash reporting, shows its layout and, after splashDelay milliseconds,
 * opens SocialActivity and finishes itself.
 */
package com.live.sociallite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class LoginActivity extends AppCompatActivity {

    private  static  int splashDelay=3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_login);



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoginActivity.this,SocialActivity.class));
                // Finishing removes the splash from the back stack, so Back in SocialActivity does
                // not return here.
                finish();
            }
        },splashDelay);



    }
}
