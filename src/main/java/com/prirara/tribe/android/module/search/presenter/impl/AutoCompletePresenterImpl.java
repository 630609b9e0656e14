package com.prirara.tribe.android.module.search.presenter.impl;

import android.text.TextUtils;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.search.presenter.IAutoCompletePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores the keywords as a single comma-joined string under "search_keywords". A "%" or "," inside
 * a keyword is written as "%25" or "%2C", so the keyword stays one entry.
 */
public class AutoCompletePresenterImpl extends BasePresenter implements IAutoCompletePresenter {

    private static final String KEYWORD_SPILT_SIGNAL = ",";

    @Override
    public List<String> getKeywords() {
        return convertToList(MagicTribeApplication.getSharedPreference().getString("search_keywords"));
    }

    @Override
    public void saveKeywords(List<String> keywords) {
        MagicTribeApplication.getSharedPreference().put("search_keywords", convertToString(keywords));
    }

    /**
     * ["a", "b"] becomes "a,b". An empty list returns "" early, because deleteCharAt would fail on
     * an empty builder.
     */
    private String convertToString(List<String> keywords) {
        if (keywords.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        //拼接每一个元素
        for (String keyword : keywords) {
            stringBuilder.append(keyword.replace("%", "%25").replace(KEYWORD_SPILT_SIGNAL, "%2C")).append(KEYWORD_SPILT_SIGNAL);
        }
        //删除最后一个逗号
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        return stringBuilder.toString();
    }

    /**
     * "a,b" gives ["a", "b"], "a%2Cb" gives ["a,b"], and null or "" gives an empty list. The list
     * from Arrays.asList has a fixed size.
     */
    private List<String> convertToList(String keywords) {
        List<String> list = !TextUtils.isEmpty(keywords) ? Arrays.asList(keywords.split(KEYWORD_SPILT_SIGNAL)) : new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list.set(i, list.get(i).replace("%2C", KEYWORD_SPILT_SIGNAL).replace("%25", "%"));
        }
        return list;
    }
}
