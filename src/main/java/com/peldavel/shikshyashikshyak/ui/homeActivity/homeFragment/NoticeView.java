/*
 * Contract a notice screen implements to receive a slider payload and the notice response.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment;

import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;

public interface NoticeView {

    void showSlider(EventSlider sliders);

    void showNotices(NoticeResponse data);
}
