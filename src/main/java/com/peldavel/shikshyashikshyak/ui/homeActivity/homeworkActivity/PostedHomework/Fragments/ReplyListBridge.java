/*
 * Holds a ReplyClickListener; ReplyListFragment wraps itself in one on each onCreateView.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

public class ReplyListBridge {
    ReplyClickListener listener;
    public ReplyListBridge(ReplyClickListener listener){
        this.listener=listener;
    }
}
