package com.peldavel.shikshyashikshyak.service;

/**
 * Receives the outcome of one SMS retriever wait: the full SMS text, or a timeout when no message
 * arrived in time.
 */
public interface OtpSmsListener {
    void onOtpReceived(String message);

    void onTimeout();
}
