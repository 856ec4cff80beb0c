/*
 * Click callback passing the clicked view with its QuestionItemEntity.
 */
package com.belrozo.videobox;

import android.view.View;

import com.belrozo.videobox.entity.QuestionItemEntity;

public interface ItemClickListener {
    void onItemClick(View view, QuestionItemEntity questionItemEntity);
}
