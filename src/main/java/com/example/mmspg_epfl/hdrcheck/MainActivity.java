/*
 * Shows which HDR formats the default display reports, each time the button is pressed. The click
 * handler reads the display's supported HDR type codes and sets one boolean field for each
 * recognised format. It then paints three text views green or red from those fields and shows a
 * toast only for HDR10+. The fields belong to the activity, so their values carry over between
 * clicks.
 */
package com.example.mmspg_epfl.hdrcheck;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Each flag is set to true by the click handler when its type code appears; nothing in this
     * class sets them back to false.
     */
    boolean hdr10;
    boolean hdrdolby;
    boolean hdrhlg;
    boolean hdr10plus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button b = findViewById(R.id.button);

        // Detection runs on each click rather than at creation, so the result reflects the display
        // at the moment of pressing.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView t1 = findViewById(R.id.hdr10);
                TextView t2 = findViewById(R.id.hdrhlg);
                TextView t3 = findViewById(R.id.hdrdolby);

                Display.HdrCapabilities hdrCapabilities = getWindowManager().getDefaultDisplay().getHdrCapabilities();
                // Each entry is an integer type code; codes that match none of the four tests
                // below are skipped.
                int HDRTypes[] = hdrCapabilities.getSupportedHdrTypes();
                String message = "";
                // 1 = Dolby Vision, 2 = HDR10, 3 = HLG, 4 = HDR10+
                for(int i=0; i<HDRTypes.length; i++ ) {
                    if(HDRTypes[i] == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                        message += "Display supports HDR10 /n";
                        hdr10 = true;
                    }
                    if(HDRTypes[i] == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        message += "Display supports HDR Dolby Vision /n";
                        hdrdolby = true;
                    }
                    if(HDRTypes[i] == Display.HdrCapabilities.HDR_TYPE_HLG) {
                        message += "Display supports HDR HLG /n";
                        hdrhlg = true;
                    }
                    if(HDRTypes[i] == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
                        message += "Display supports HDR10 PLUS /n";
                        hdr10plus = true;
                    }
                }

                // With an empty array on a first click, no flag is set, so all three views turn
                // red.
                if(hdr10) {
                    t1.setBackgroundColor(Color.GREEN);
                    t1.setText("HDR10 supported");
                }
                else {
                    t1.setBackgroundColor(Color.RED);
                    t1.setText("HDR10 not supported");
                }
                if(hdrhlg) {
                    t2.setBackgroundColor(Color.GREEN);
                    t2.setText("HDR HLG supported");
                }
                else {
                    t2.setBackgroundColor(Color.RED);
                    t2.setText("HDR HLG not supported");
                }
                if(hdrdolby) {
                    t3.setBackgroundColor(Color.GREEN);
                    t3.setText("HDR Dolby supported");
                }
                else {
                    t3.setBackgroundColor(Color.RED);
                    t3.setText("HDR Dolby not supported");
                }
                // HDR10+ has no text view of its own; when it is unsupported nothing is shown.
                if(hdr10plus)
                    Toast.makeText(getApplicationContext(),"HDR10+ Supported",Toast.LENGTH_LONG).show();
            }
        });

    }
}
