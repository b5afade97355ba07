/*
 * A dialog-themed picker that returns the chosen feed layout to the activity that started it.
 * Checking a radio button puts the list, grid or card constant from feedEntry in a viewCode extra,
 * sets RESULT_OK and finishes at once, so one tap both picks and closes.
 */
package com.telsaro.feedtemp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.telsaro.feedtemp.FeedData.FeedContract.feedEntry;

public class FeedLayoutSelectActivity extends AppCompatActivity {

    RadioGroup layoutRadioGroup;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog theme from MainActivity has to be set before setContentView to style the
        // inflated layout.
        setTheme(MainActivity.dialogThem);
        setContentView(R.layout.activity_feed_select);
        layoutRadioGroup = findViewById(R.id.radioGroup);
        editor = getSharedPreferences("feedTempsetting", MODE_PRIVATE).edit();

        layoutRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                Intent output;

                // Any other checked id falls to default, which leaves the activity open with no
                // result set.
                switch (checkedId) {
                    case R.id.radio_list:
                     output = new Intent();
                    output.putExtra("viewCode", feedEntry.LIST_VIEW_AS_LIST);
                        setResult(RESULT_OK, output);
                    finish();
                        break;
                    case R.id.radio_grid:
                        output = new Intent();
                        output.putExtra("viewCode", feedEntry.LIST_VIEW_AS_GRID);
                        setResult(RESULT_OK, output);
                        finish();
                        break;
                    case R.id.radio_card:
                        output = new Intent();
                        output.putExtra("viewCode", feedEntry.LIST_VIEW_AS_CARD);
                        setResult(RESULT_OK, output);
                        finish();
                        break;
                    default:
                        break;
                }


            }
        });

    }

    /**
     * Starts MainActivity as a new activity instead of returning a result.
     */
    public void apllyChange() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


}
