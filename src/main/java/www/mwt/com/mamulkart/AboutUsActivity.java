/*
 * Shows the About screen: onCreate inflates the layout, then wires the header so its back image
 * closes the screen and its title reads About Us.
 */
package www.mwt.com.mamulkart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.newbiriyanicentre.app.R;

/**
 * About screen: the detail header and a short text about the app.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // setupHeader must run after setContentView, because before the layout is set findViewById
        // finds no views and the listener call would fail.
        setupHeader();
    }

    private void setupHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv = findViewById(R.id.tvTitle);
        tv.setText("About Us");
    }
}
