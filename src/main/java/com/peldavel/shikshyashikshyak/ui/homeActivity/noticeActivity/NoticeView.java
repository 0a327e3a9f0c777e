/*
 * Callbacks through which NoticePresenter and the notice list report loading outcomes and taps to
 * the screen.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity;

import com.peldavel.shikshyashikshyak.model.noticeModels.Notice;
import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;

public interface NoticeView {

    void onNoticeClick(Notice notice);

    void onNoticesLoaded(NoticeResponse response);

    void onConnectionException();

    void onError();

}
