/*
 * Shows four volleyball position tiles and closes as soon as one is tapped, giving the choice back
 * to the caller.
 */
package com.bravedex.gameon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;

/**
 * Volleyball (game 101) position picker, the twin of FootBallActivity: returns
 * "bollyballPosition" = "name,id" with RESULT_OK.
 */
public class VolleyBallActivtiy extends BaseSkeletonActivity implements View.OnClickListener {

    private LinearLayout setterLayout, liberoLayout, outsideHitterLayout, middleBlockerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volley_ball);

        initView();
        initData();
    }

    private void initData() {
        setterLayout.setOnClickListener(this);
        liberoLayout.setOnClickListener(this);
        outsideHitterLayout.setOnClickListener(this);
        middleBlockerLayout.setOnClickListener(this);
    }

    private void initView() {
        setterLayout = (LinearLayout) findViewById(R.id.setterLayout);
        liberoLayout = (LinearLayout) findViewById(R.id.liberoLayout);
        outsideHitterLayout = (LinearLayout) findViewById(R.id.outsideHitterLayout);
        middleBlockerLayout = (LinearLayout) findViewById(R.id.middleBlockerLayout);
    }

    @Override
    public void onClick(View view) {
        // Each tile maps to a fixed name and id pair, with ids running from 121 for Setter to 124
        // for Middle blocker.
        switch (view.getId()) {
            case R.id.setterLayout:
                choose("Setter", 121);
                break;
            case R.id.liberoLayout:
                choose("Libero", 122);
                break;
            case R.id.outsideHitterLayout:
                choose("Outside hitter", 123);
                break;
            case R.id.middleBlockerLayout:
                choose("Middle blocker", 124);
                break;
            default:
                break;
        }
    }

    private void choose(String positionName, int positionId) {
        // The launching intent is reused as the result, so any extras the caller sent come back
        // along with the position. Tapping Libero, for example, adds "Libero,122", which the
        // caller must split at the comma.
        Intent intent = getIntent();
        intent.putExtra("bollyballPosition", positionName + "," + positionId);
        setResult(RESULT_OK, intent);
        // Finishing right after setResult sends the result back with no further step.
        finish();
    }
}
