package com.live.sociallite;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The token read through FirebaseInstanceId is logged in full under MyFirebaseIIDService and then
 * passed to sendRegistrationToServer.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService{

    //*Service will get started whenever there is update of token_id
    @Override
    public void onTokenRefresh() {

        //*Get updated Token
        String token= FirebaseInstanceId.getInstance().getToken();

        Log.d("MyFirebaseIIDService", "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token){

    }

}
