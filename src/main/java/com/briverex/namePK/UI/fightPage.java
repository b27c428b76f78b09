/*
 * Plays a name-against-name fight on screen. onCreate builds two fighters from the names passed in
 * the intent and fills in their stat bars. onStart then starts one background thread that paces
 * the turns with sleeps and calls the shared fight instance to strike and defend. Each resulting
 * line goes to the handler, which runs on the main thread, appends it to the log, refreshes both
 * hp bars and scrolls down. The volatile isRunning flag is set by onStart and onResume and cleared
 * by onPause and onStop, so the thread can hold between turns; a TYPE_OVER message makes endFight
 * name the loser.
 */
package com.briverex.namePK.UI;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briverex.namePK.R;
import com.briverex.namePK.logic.fight;
import com.briverex.namePK.util.checkString;
import com.briverex.namePK.util.property;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class fightPage extends Activity {
	public static Context context=null;
	property p1,p2;
	String myname,enemyname;
	private ScrollView scrollView;	
	/**
	 * Base pause in milliseconds. A strike and its defence line are half of it (1000 ms) apart,
	 * and turns are a whole one (2000 ms) apart, so a round with both sides attacking takes about
	 * 6 seconds.
	 */
	private int sleepTime=2*1000;	
	private Thread background=null;
	
	/**
	 * Message kinds for the handler. SHUN means p1 is the attacker and NI means p2 is; setContent
	 * passes this on to checkContent as shunxu.
	 */
	public  static final int TYPE_INIT=0;
	public  static final int TYPE_BEGIN=1;
	public  static final int TYPE_FIGHTSHUN=2;
	public  static final int TYPE_FIGHTNI=3;
	public  static final int TYPE_OVER=4;
	volatile boolean isRunning=false;
	/**
	   * 使滚动条移动到最底部
	   */
	private void moveScrollViewToBottom(){
		// Posted rather than run at once, so the scroll happens after the current message returns
		// and the newly appended line has been taken in by the TextView.
		scrollView.post(new Runnable() {
	        public void run() {
	            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	        }
	    });
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there;
	 * the background thread only sends messages and never touches views. TYPE_INIT is accepted but
	 * does nothing.
	 */
	Handler handler= new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case TYPE_INIT:
				break;
			case TYPE_BEGIN:				
				beginFight();
				break;
			case TYPE_FIGHTNI:
				setContent((String)msg.obj,false);
				break;
			case TYPE_FIGHTSHUN:
				setContent((String)msg.obj,true);
				break;
			case TYPE_OVER:
				endFight();
				break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏并全屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before init runs, because init looks up every view with
		// findViewById.
		this.setContentView(R.layout.fight);
		Bundle extras=this.getIntent().getExtras();		
		myname=extras.getString("myname");
		enemyname=extras.getString("enemyname");
		Log.d("namepk", "myname="+myname);
		Log.d("namepk", "enemyname="+enemyname);
		
		// Exposed statically for code that needs a Context outside this activity; the application's,
		// so the static field keeps no finished screen alive.
		context=this.getApplicationContext();
		
		// init builds p1 and p2 here, which is before onStart starts the thread that reads them.
		init();
		
		// 应用广告

				// 初始化接口
				AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);

				LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);
				// 创建广告条
				AdView adView = new AdView(this);
				// 将广告条加入到布局中
				adViewLayout.addView(adView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	@Override
	protected void onStart(){
		super.onStart();
		Log.d("namepk", "onStart onStart");
		// The fight is begun once; on a later start onResume lets the held fight go on.
		if(background!=null) return;
	
		// The thread waits one pause, shows the fighting title, then waits again before the first
		// blow.
		background=new Thread(new Runnable(){
			public void run(){
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				Message msg = new Message();
				msg.what=TYPE_BEGIN;
				handler.sendMessage(msg);
				
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// The fighter with the lower rp gives up the first strike. With p1.rp 40 and p2.rp
				// 60, p2 attacks and p1 defends once before the loop; on equal rp, p1 opens.
				if(p1.rp<p2.rp){
					Message msg1 = new Message();
					String r=fight.getInstance().fightOnce(p2, p1);
					msg1.what=TYPE_FIGHTNI;
					msg1.obj=r;
					handler.sendMessage(msg1);

					try {
						Thread.sleep(sleepTime/2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg2 = new Message();
					r=fight.getInstance().getDefandContent(p2, p1);
					msg2.what=TYPE_FIGHTNI;
					msg2.obj=r;
					handler.sendMessage(msg2);
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
					
				// isRunning is cleared by onPause and onStop, which hold the fight at the start of
				// its next turn until the screen is back. A fighter at 0 hp or the screen's end ends it.
				while(p1.hp>0&&p2.hp>0&&!isDestroyed()){
					try{
						// While held, the thread wakes every 1000 ms to check the flag again, so a
						// resume takes effect within that time.
						if(!isRunning){Thread.sleep(sleepTime/2);continue;}
						Message mainmsg = new Message();
						String mainres=fight.getInstance().fightOnce(p1, p2);
						mainmsg.what=TYPE_FIGHTSHUN;
						mainmsg.obj=mainres;
						handler.sendMessage(mainmsg);
						
						Thread.sleep(sleepTime/2);
						
						Message mainres1_msg = new Message();
						
						mainres1_msg.what=TYPE_FIGHTSHUN;
						mainres=fight.getInstance().getDefandContent(p1, p2);
						mainres1_msg.obj=mainres;
						handler.sendMessage(mainres1_msg);
						
						Thread.sleep(sleepTime);
						if(p2.hp>0){//因为要替血掉0或者小于0的情况，所以加这个条件
							Message enemymsg = new Message();
							String enemyres=fight.getInstance().fightOnce(p2, p1);							
							enemymsg.what=TYPE_FIGHTNI;
							enemymsg.obj=enemyres;
							handler.sendMessage(enemymsg);
							
							Thread.sleep(sleepTime/2);
							Message enemyres1_msg = new Message();
							enemyres1_msg.what=TYPE_FIGHTNI;
							enemyres=fight.getInstance().getDefandContent(p2, p1);
							enemyres1_msg.obj=enemyres;
							handler.sendMessage(enemyres1_msg);
							
							Thread.sleep(sleepTime);
						}else{
							// TYPE_OVER for p2's defeat is sent here. The loop then stops on its
							// hp test, and the check after the loop sends a second one only if p1
							// is also at 0 or less.
							isRunning=false;
							Message end_msg = new Message();
							end_msg.what=TYPE_OVER;
							handler.sendMessage(end_msg);							
						}
					}
					catch(InterruptedException e){
						// An interrupt drops the rest of the current turn and goes back to the
						// loop test.
						continue;
					}
				}				
				// Reports a loss by p1, which the loop body never does itself. If the loop ended
				// only because the activity was destroyed, both hp values are above 0 and nothing
				// is sent.
				if(p1.hp<=0){
					Message end_msg = new Message();
					end_msg.what=TYPE_OVER;
					handler.sendMessage(end_msg);
				}
			}
		});
		// Set before start so the thread does not hold its first turn.
		isRunning=true;
		background.start();
	}
	/**
	 * Leaving the screen holds the thread. Coming back through onStart starts no second thread
	 * because background is kept, and onResume sets the flag again.
	 */
	protected void onStop(){
		super.onStop();		
		isRunning=false;		
	}
 	/**
 	 * Bars use 500 as the hp maximum and 90 for the four stats. ProgressBar clamps values outside
 	 * 0..max, so hp at or below 0 shows as an empty bar.
 	 */
 	private void init(){
		// 设置布局颜色
		LinearLayout llayout = (LinearLayout) this.findViewById(R.id.layout);
		llayout.setBackgroundColor(Color.parseColor("#8ebde7"));
		
		TextView mynameTV=(TextView)this.findViewById(R.id.name01);
		mynameTV.setText(myname);
		TextView enemynameTV=(TextView)this.findViewById(R.id.name02);
		enemynameTV.setText(enemyname);
		
		p1=new property(myname);
		p2=new property(enemyname);
		ProgressBar progressXL01=(ProgressBar)this.findViewById(R.id.progressXL01);
		progressXL01.setMax(500);
		progressXL01.setProgress(p1.hp);
		ProgressBar progressLL01=(ProgressBar)this.findViewById(R.id.progressLL01);
		progressLL01.setMax(90);
		progressLL01.setProgress(p1.power);
		ProgressBar progressMJ01=(ProgressBar)this.findViewById(R.id.progressMJ01);
		progressMJ01.setMax(90);
		progressMJ01.setProgress(p1.agility);
		ProgressBar progressRP01=(ProgressBar)this.findViewById(R.id.progressRP01);
		progressRP01.setMax(90);
		progressRP01.setProgress(p1.rp);
		ProgressBar progressZL01=(ProgressBar)this.findViewById(R.id.progressZL01);
		progressZL01.setMax(90);
		progressZL01.setProgress(p1.wisdom);
		
		ProgressBar progressXL02=(ProgressBar)this.findViewById(R.id.progressXL02);
		progressXL02.setMax(500);
		progressXL02.setProgress(p2.hp);
		ProgressBar progressLL02=(ProgressBar)this.findViewById(R.id.progressLL02);
		progressLL02.setMax(90);
		progressLL02.setProgress(p2.power);
		ProgressBar progressMJ02=(ProgressBar)this.findViewById(R.id.progressMJ02);
		progressMJ02.setMax(90);
		progressMJ02.setProgress(p2.agility);
		ProgressBar progressRP02=(ProgressBar)this.findViewById(R.id.progressRP02);
		progressRP02.setMax(90);
		progressRP02.setProgress(p2.rp);
		ProgressBar progressZL02=(ProgressBar)this.findViewById(R.id.progressZL02);
		progressZL02.setMax(90);
		progressZL02.setProgress(p2.wisdom);
		
		scrollView=(ScrollView)findViewById(R.id.scrollview);		
		setMenpaiContent();
	}
 	


	
 	/**
 	 * Opens the log with one line per fighter: the bracketed name followed by its menpaiName.
 	 */
 	private void setMenpaiContent(){
		TextView contentTV=(TextView)this.findViewById(R.id.content);
		SpannableString  colorString=checkString.setTextColor("["+p1.name+"]"+p1.menpaiName+"\n");
		contentTV.append(colorString);
		colorString=checkString.setTextColor("["+p2.name+"]"+p2.menpaiName+"\n");
		contentTV.append(colorString);		
	}
	/**
	 * Fills in a template line from the fight: $N becomes the attacker's bracketed name, $n the
	 * defender's and $w the attacker's weapon. With shunxu true and names A and B, "$N hits $n
	 * with $w" becomes "[A] hits [B] with " followed by p1.weapon; false swaps the two roles.
	 */
	public String checkContent(String content,boolean shunxu){
		String Result="";
		if(shunxu){
			Result=checkString.replace(content, "$N", "["+p1.name+"]");
			Result=checkString.replace(Result, "$n", "["+p2.name+"]");
			Result=checkString.replace(Result, "$w", p1.weapon);
		} 
		else {
			Result=checkString.replace(content, "$N", "["+p2.name+"]");
			Result=checkString.replace(Result, "$n", "["+p1.name+"]");
			Result=checkString.replace(Result, "$w", p2.weapon);
		}
		return Result;
	}
	private void setContent(String content,boolean shunxu){
		TextView contentTV=(TextView)this.findViewById(R.id.content);
		SpannableString  colorString=checkString.setTextColor(checkContent(content,shunxu)+"\n");
		contentTV.append(colorString);
		
		// Only the hp bars are refreshed, since the other stats are drawn once in init.
		ProgressBar progressXL01=(ProgressBar)this.findViewById(R.id.progressXL01);
		progressXL01.setProgress(p1.hp);
		
		ProgressBar progressXL02=(ProgressBar)this.findViewById(R.id.progressXL02);
		progressXL02.setProgress(p2.hp);

		moveScrollViewToBottom();
	}
	private void setResult(String result){
		TextView resultTV=(TextView)this.findViewById(R.id.result);
		resultTV.setText(result);		
	}
 	
 	/**
 	 * Follows the same turn order as the background thread, including the rp rule, but in one call
 	 * on the caller's thread, with no pauses and no hold. It loops until either hp is 0 or less.
 	 */
 	public void pk(){

 		String content="";
 		
 		if(p1.rp<p2.rp){
 			content=fight.getInstance().fightOnce(p2, p1);
 			setContent(content,false);
 			content=fight.getInstance().getDefandContent(p2, p1);
 			setContent(content,false);
 		}
 			
		while(p1.hp>0&&p2.hp>0){
			content=fight.getInstance().fightOnce(p1, p2);
 			setContent(content,true);
 			content=fight.getInstance().getDefandContent(p1, p2);
 			setContent(content,true);
 			if(p2.hp<=0) break;

 			content=fight.getInstance().fightOnce(p2, p1);
 			setContent(content,false);
 			content=fight.getInstance().getDefandContent(p2, p1);
 			setContent(content,false);
		}
 		
 	}
 	
 	
 	
	/**
	 * Decides the loser from p1.hp alone: at 0 or less p1 lost, otherwise p2 is taken as the
	 * loser. The result line names the loser first, then the winner.
	 */
	private void endFight(){
		TextView title=(TextView)this.findViewById(R.id.title);
		title.setText("战斗结束 ");
		if(p1.hp<=0)	{
			Log.d("namepk",p1.name+" is defead");
			setResult(p1.name+" 被 "+p2.name+" 打败了!");
		}
		else{
			Log.d("namepk",p2.name+" is defead");
			setResult(p2.name+" 被 "+p1.name+" 打败了!");
		}				
	}
	private void beginFight(){
		TextView title=(TextView)this.findViewById(R.id.title);
		title.setText("战斗中... ");
	}
    @Override     
    public void onResume() {     
        super.onResume();      
        // Only a living thread is let go on; once the fight has finished, returning to the screen
        // changes nothing.
        if (background != null && background.isAlive()) {     
            isRunning=true;     
        }             
    }     
    @Override     
    public void onPause() {     
        super.onPause();     
        // Holds the fight once its current turn is done, so no turn is cut short.
        if (background != null && background.isAlive()) {     
            isRunning=false;            
        }             
    }
}
