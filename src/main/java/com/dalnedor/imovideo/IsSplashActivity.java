/*
 * Shows a splash layout for 2000 ms, then opens IsMainActivity and finishes, so back does not
 * return here.
 */
package com.dalnedor.imovideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class IsSplashActivity extends Activity {

	private static int SPLASH_TIME_OUT = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_activity_splash);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the launch if the user left during the delay.
				if (isFinishing())
					return;

				startActivity(new Intent(IsSplashActivity.this, IsMainActivity.class));

				// close this activity
				finish();

			}
		}, SPLASH_TIME_OUT);
	}

}
