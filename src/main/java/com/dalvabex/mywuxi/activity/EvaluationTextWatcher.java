/*
 * Keeps CitySceneEvalution's text within 1000 characters and updates the counter label as text
 * changes.
 */
package com.dalvabex.mywuxi.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EvaluationTextWatcher implements TextWatcher {
    final CitySceneEvalution activity;

    EvaluationTextWatcher(CitySceneEvalution activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int len = s.length();
        if (len <= 1000) {
            // For example, 37 characters shows "37/1000".
            activity.showNum_tv.setText(len + "/1000");
        } else {
            // Pasting to 1005 characters keeps the first 1000 and puts the cursor at the end.
            // Resetting the text fires onTextChanged again at 1000, which updates the counter.
            activity.showTip("内容不能超过1000个字符");
            activity.info_et.setText(s.subSequence(0, 1000));
            activity.info_et.setSelection(1000);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
