/*
 * Lets the user choose one football position and returns it to the caller. Each of four layouts is
 * a click target. A tap writes "footballPosition" into the launching intent as the position name,
 * a comma and a fixed id, sets RESULT_OK with that intent and finishes. ChooseGameActivity reads
 * this extra in onActivityResult.
 */
package com.bravedex.gameon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;

public class FootBallActivity extends BaseSkeletonActivity implements View.OnClickListener {

    private LinearLayout strikerLayout,centreMidfieldLayout,defenderLayout,goalKeeperLayout;
    /**
     * The label of the last position tapped; it is only meaningful within a single click.
     */
    private String positionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_ball);

       initView();
       initData();
    }

    private void initData() {
        strikerLayout.setOnClickListener(this);
        centreMidfieldLayout.setOnClickListener(this);
        defenderLayout.setOnClickListener(this);
        goalKeeperLayout.setOnClickListener(this);
    }

    private void initView() {
        strikerLayout=(LinearLayout)findViewById(R.id.strikerLayout);
        centreMidfieldLayout=(LinearLayout)findViewById(R.id.centreMidfieldLayout);
        defenderLayout=(LinearLayout)findViewById(R.id.defenderLayout);
        goalKeeperLayout=(LinearLayout)findViewById(R.id.goalKeeperLayout);
    }

    /**
     * Every handled branch repeats the same pattern with its own name and id, so adding a position
     * means adding a layout, a listener in initData and a case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.strikerLayout:
                positionName="Striker";//117
                // The activity's own launch intent is reused as the result, so any extras it was
                // started with are returned with it.
                Intent intent = getIntent();
                // Sends, for example, "Striker,117"; the caller receives the name and the id
                // joined by a comma.
                intent.putExtra("footballPosition",positionName+","+"117");
                setResult(RESULT_OK,intent);
                finish();

                break;

            case R.id.centreMidfieldLayout:
                // 118
               positionName="Center midfield";
               Intent intent1 = getIntent();
               intent1.putExtra("footballPosition",positionName+","+"118");
               setResult(RESULT_OK,intent1);
                finish();
                break;

            case R.id.defenderLayout:
           positionName = "Defender"; // 119
                Intent intent2 = getIntent();
                intent2.putExtra("footballPosition",positionName+","+"119");
                setResult(RESULT_OK,intent2);
                finish();
                break;
            case R.id.goalKeeperLayout:
           positionName = "Goalkeeper";//120
                Intent intent3 = getIntent();
                intent3.putExtra("footballPosition",positionName+","+"120");
                setResult(RESULT_OK,intent3);
                finish();
                break;

            // Clicks from any other view return no result and leave the screen open.
            default:
                break;

        }
    }
}
