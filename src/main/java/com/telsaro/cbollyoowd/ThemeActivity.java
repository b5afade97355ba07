/*
 * Lets the user pick one of four colour themes from a radio group, stores the chosen style
 * resource id in private preferences under currenTheme, then finishes with RESULT_OK.
 */
package com.telsaro.cbollyoowd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.telsaro.feedtemp.MainActivity;

public class ThemeActivity extends AppCompatActivity {

    RadioGroup themeRadioGroup;

    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated views take the dialog theme held in
        // MainActivity.dialogThem.
        setTheme(MainActivity.dialogThem);

        setContentView(R.layout.activity_theme);

        themeRadioGroup = findViewById(R.id.radioGroup);

        editor = getSharedPreferences("feedTempsetting", MODE_PRIVATE).edit();

        themeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the style resource id itself, e.g. R.style.AppTheme_Red for the red
                // button; apply() writes the change to disk in the background.
                switch (checkedId){
                    case R.id.radio_blue :
                        editor.putInt("currenTheme", R.style.AppTheme_Blue);
                        editor.apply();
                        break;
                    case R.id.radio_red :
                        editor.putInt("currenTheme", R.style.AppTheme_Red);
                        editor.apply();
                        break;
                    case R.id.radio_orang :
                        editor.putInt("currenTheme", R.style.AppTheme_Orange);
                        editor.apply();
                        break;
                    case R.id.radio_green :
                        editor.putInt("currenTheme", R.style.AppTheme_Green);
                        editor.apply();
                        break;
                }
                // Runs for any checked id, so an id outside the four cases still closes the screen
                // without saving a theme.
                setResult(RESULT_OK,null);
                finish();



            }
        });


    }



    public void apllyChange(){
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);

    }
}
