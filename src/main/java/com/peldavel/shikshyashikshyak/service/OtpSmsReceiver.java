/*
 * Each broadcast must pass three checks, on the action, the extras and the status, and is dropped
 * silently if any of them fails. A success with message text calls onOtpReceived and a timeout
 * calls onTimeout. Any other status code calls neither.
 */
package com.peldavel.shikshyashikshyak.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Registered at runtime for SmsRetriever.SMS_RETRIEVED_ACTION. Hands the retrieved SMS text, or a
 * timeout, to the listener.
 */
public class OtpSmsReceiver extends BroadcastReceiver {

    /**
     * Set once by the constructor; each receiver reports to this one listener only.
     */
    private OtpSmsListener listener;

    public OtpSmsReceiver(OtpSmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                // A success that carries no message text reaches neither callback, so the listener
                // gets no notice in that case.
                if (message != null) {
                    listener.onOtpReceived(message);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                listener.onTimeout();
                break;
        }
    }
}
