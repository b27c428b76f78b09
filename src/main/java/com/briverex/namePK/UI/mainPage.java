/*
 * Shows two name fields and a start button. Each click reads both fields at that moment and starts
 * fightPage with them as the "myname" and "enemyname" string extras.
 */
package com.briverex.namePK.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briverex.namePK.R;

//输入两个名字，点开始进入战斗
public class mainPage extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		final EditText mynameET=(EditText)this.findViewById(R.id.inupt_myname);
		final EditText enemynameET=(EditText)this.findViewById(R.id.input_enemyname);
		Button start=(Button)this.findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Text is taken at click time, so an empty field passes an empty string rather
				// than null.
				Intent intent=new Intent(mainPage.this,fightPage.class);
				intent.putExtra("myname", mynameET.getText().toString());
				intent.putExtra("enemyname", enemynameET.getText().toString());
				startActivity(intent);
			}
		});
	}
}
