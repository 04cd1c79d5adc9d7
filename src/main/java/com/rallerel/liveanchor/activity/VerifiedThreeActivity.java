/*
 * Handles the confirmation step of real-name verification: the submit button only works while the
 * agreement checkbox is checked. On tap it starts FaceVerifyModel.getSign with the name and ID
 * number passed in as intent extras.
 */
package com.rallerel.liveanchor.activity;

import android.os.Bundle;

import com.rallerel.liveanchor.databinding.ActivityVerifiedStepThreeBinding;
import com.rallerel.liveanchor.model.FaceVerifyModel;

/**
 * 实名认证第三步：确认提交
 */
public class VerifiedThreeActivity extends BaseActivity<ActivityVerifiedStepThreeBinding> {

    public final static String EXTRA_USER_NAME = "extra_user_name";
    public final static String EXTRA_USER_ID_CARD = "extra_user_id_card";

    private FaceVerifyModel faceModel;
    private String name;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is set before faceModel exists, but it can only run on a tap after
        // onCreate, when faceModel, name and id have been assigned.
        binding.btnStepThree.setOnClickListener(view -> {
            faceModel.getSign(mActivity, name, id);
        });

        faceModel = new FaceVerifyModel();
        faceModel.init();

        // Either extra may be absent, in which case null goes to getSign.
        name = getIntent().getStringExtra(EXTRA_USER_NAME);
        id = getIntent().getStringExtra(EXTRA_USER_ID_CARD);

        // Only the checkbox changes the button state; its state before the first toggle comes from
        // the layout.
        binding.checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.btnStepThree.setAlpha(1f);
                binding.btnStepThree.setEnabled(true);
            } else {
                binding.btnStepThree.setAlpha(0.3f);
                binding.btnStepThree.setEnabled(false);
            }
        });

        binding.viewTitle.setVerifiedTitleView(this);
    }
}
