/*
 * Screen that only inflates the company detail layout; it has no logic or state of its own.
 */
package lanroro.renrenbus.user.com.activity.PreferentialCar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lanroro.renrenbus.user.com.R;

public class Company_detailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
    }



}
