package com.dev.mozart_best_10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: one button for each track page. Like the pages, it finishes once a page is opened,
 * so screens don't pile up.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
        Class<?>[] pages = {One1.class, Two2.class, Three3.class, Four4.class, Five5.class, Six6.class, Seven7.class};
        for (int i = 0; i < buttons.length; i++) {
            final Class<?> page = pages[i];
            Button button = (Button) findViewById(buttons[i]);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), page);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
