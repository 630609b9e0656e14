/*
 * Declares the presenter operations that load and store the search keyword history.
 */
package com.prirara.tribe.android.module.search.presenter;

import com.prirara.tribe.android.module.base.presenter.IPresenter;

import java.util.List;

public interface IAutoCompletePresenter extends IPresenter {

    List<String> getKeywords();
    void saveKeywords(List<String> keywords);

}
