/*
 * Callbacks a school selection screen implements so a presenter can switch it between loading,
 * list, empty, error and detail states.
 */
package com.peldavel.shikshyashikshyak.ui.schoolSelection;

import com.peldavel.shikshyashikshyak.model.SchoolInfo;

import java.util.List;

public interface SchoolSelectionView {
    void showError();

    void showLoading();

    void showSchools(List<SchoolInfo> schoolInfo);

    void showSchoolDetail(SchoolInfo schoolInfo);

    void showEmpty();
}
