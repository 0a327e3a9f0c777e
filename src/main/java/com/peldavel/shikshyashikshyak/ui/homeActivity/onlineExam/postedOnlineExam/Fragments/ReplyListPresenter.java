/*
 * Holds the ReplyListener it is built with and does nothing else.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

public class ReplyListPresenter {
    ReplyListener listener;

    public ReplyListPresenter(ReplyListener listener) {
        this.listener = listener;
    }
}
