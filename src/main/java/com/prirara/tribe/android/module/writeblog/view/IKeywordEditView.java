package com.prirara.tribe.android.module.writeblog.view;

import com.prirara.tribe.android.module.base.view.IView;

/**
 * View contract for editing a blog's keywords; the screen's own clicks call these methods.
 */
public interface IKeywordEditView extends IView {
    void deleteKeyword(String keyword);
    void addKeyword(String keyword);
    void submit();
}
