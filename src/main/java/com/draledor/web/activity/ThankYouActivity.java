package com.draledor.web.activity;

import android.os.Bundle;

import app.base.BaseActivity;

import com.webseries.review.ullu.web.series.R;

/**
 * The goodbye screen that the home screen's back leads to.
 */
public class ThankYouActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
    }
}
