/*
 * Lets the user pick one of six apps to place into one of four numbered slots kept in the private
 * "pharidpic" preferences. Each slot key, button1 to button4, holds a one-character app code, and
 * the "button" key names the slot the current pick fills. Every click handler first scans all four
 * slots for its own code and, if it finds it, shows a centred custom toast and stays open.
 * Otherwise it writes its code into the selected slot, commits, and closes the activity. If
 * "button" is absent, slot 1 is filled.
 */
package com.dornera.universaltoolbox.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornera.universaltoolbox.R;

public class Apps_Picker extends Activity
{
	public ImageView contactsButton;
	public ImageView playStoreButton;
	public ImageView calculatorButton;
	public ImageView clockButton;
	public ImageView mapButton;
	public ImageView cameraButton;
	/**
	 * Holds the four slot codes and the "button" slot selector; the handlers read it directly and
	 * write to it only through prefsEditor.
	 */
	public SharedPreferences prefs;
	/**
	 * One editor is created in onCreate and shared by all six handlers; each write is followed by
	 * commit(), which stores it synchronously before finish() runs.
	 */
	public Editor prefsEditor;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_apps);
		
		// MODE_PRIVATE limits the file to this app; the editor is taken right after, so prefs must
		// be assigned before any handler can fire.
		prefs = getSharedPreferences("pharidpic", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// These ids must exist in pick_apps, otherwise findViewById returns null and the
		// setOnClickListener calls below throw.
		contactsButton = findViewById(R.id.addcontacts);
		cameraButton = findViewById(R.id.addcamera);
		playStoreButton = findViewById(R.id.addplaystore);
		calculatorButton = findViewById(R.id.addcalculator);
		clockButton = findViewById(R.id.addclock);
		mapButton = findViewById(R.id.addmap);
		
		// Contacts uses app code "4". The codes are: play store 1, calculator 2, clock 3, contacts
		// 4, map 5, camera 6; the handlers differ only in that code.
		contactsButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	// Unset slots default to "l", a letter rather than a digit, so it matches none of
		    	// the codes 1 to 6 and an empty slot never counts as taken. Example: button2 = "4"
		    	// makes this true and the pick is refused.
		    	if(prefs.getString("button1", "l").equals("4") || prefs.getString("button2", "l").equals("4") || 
		    			prefs.getString("button3", "l").equals("4") || prefs.getString("button4", "l").equals("4"))
		    	{
		    		// The layout is inflated with a null parent, so row_toast's root layout params
		    		// are not applied; the toast shows this view centred vertically, moved 70
		    		// pixels down, for the long duration.
		    		LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	// The "button" key selects the target slot and defaults to "1" when absent.
			    	// Example: "button" = "3" writes "4" into button3. A value outside 1 to 4
			    	// writes nothing, yet the activity still finishes below.
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "4");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "4");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "4");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "4");
			    		prefsEditor.commit();
			    	}
			    	// Finishing only in this branch keeps the picker open after a refused
			    	// duplicate, so another app can be chosen.
			    	Apps_Picker.this.finish();
		    	}
		      }
		});
		
		// Play store uses code "1", with the same duplicate scan and slot write as the contacts
		// handler.
		playStoreButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	// True when any of the four slots already holds "1"; slots still at the "l"
		    	// default never match.
		    	if(prefs.getString("button1", "l").equals("1") || prefs.getString("button2", "l").equals("1") || 
		    			prefs.getString("button3", "l").equals("1") || prefs.getString("button4", "l").equals("1"))
		    	{
		    		 LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "1");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "1");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "1");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "1");
			    		prefsEditor.commit();
			    	}
			    	Apps_Picker.this.finish();
		    	}
		      }
		});
		
		// Calculator uses code "2".
		calculatorButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	if(prefs.getString("button1", "l").equals("2") || prefs.getString("button2", "l").equals("2") || 
		    			prefs.getString("button3", "l").equals("2") || prefs.getString("button4", "l").equals("2"))
		    	{
		    		 LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	// Example: "button" = "1" with no slot holding "2" stores button1 = "2" and
			    	// closes.
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "2");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "2");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "2");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "2");
			    		prefsEditor.commit();
			    	}
			    	Apps_Picker.this.finish();
		    	}
		    }
		});
		
		// Clock uses code "3".
		clockButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	if(prefs.getString("button1", "l").equals("3") || prefs.getString("button2", "l").equals("3") || 
		    			prefs.getString("button3", "l").equals("3") || prefs.getString("button4", "l").equals("3"))
		    	{
		    		LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	// The branch is chosen by reading "button" again for each test; nothing here
			    	// changes it, so at most one slot is written.
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "3");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "3");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "3");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "3");
			    		prefsEditor.commit();
			    	}
			    	Apps_Picker.this.finish();
		    	}
		    }
		});
		
		
		// Map uses code "5".
		mapButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	if(prefs.getString("button1", "l").equals("5") || prefs.getString("button2", "l").equals("5") || 
		    			prefs.getString("button3", "l").equals("5") || prefs.getString("button4", "l").equals("5"))
		    	{
		    		// Same toast as the other handlers; only the slot scan above decides whether
		    		// it appears.
		    		LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "5");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "5");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "5");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "5");
			    		prefsEditor.commit();
			    	}
			    	Apps_Picker.this.finish();
		    	}
		    }
		});
		
		
		// Camera uses code "6".
		cameraButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	// Because this check runs before any write, picks made on this screen never put
		    	// code "6" into two slots.
		    	if(prefs.getString("button1", "l").equals("6") || prefs.getString("button2", "l").equals("6") || 
		    			prefs.getString("button3", "l").equals("6") || prefs.getString("button4", "l").equals("6"))
		    	{
		    		LayoutInflater inflater = getLayoutInflater();
					 View layout = inflater.inflate(R.layout.row_toast,
					   null);
					 
					 TextView text = layout.findViewById(R.id.textView1);
					 text.setText("This App Is Already Added");
					 Toast toast = new Toast(Apps_Picker.this);
					 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 70);
					 toast.setDuration(Toast.LENGTH_LONG);
					 toast.setView(layout);
					 
					 toast.show();
		    	}
		    	else
		    	{
			    	// A slot already holding another app's code is overwritten here; only the
			    	// app's own code blocks the write.
			    	if(prefs.getString("button", "1").equals("1"))
			    	{
			    		prefsEditor.putString("button1", "6");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("2"))
			    	{
			    		prefsEditor.putString("button2", "6");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("3"))
			    	{
			    		prefsEditor.putString("button3", "6");
			    		prefsEditor.commit();
			    	}
			    	else if(prefs.getString("button", "1").equals("4"))
			    	{
			    		prefsEditor.putString("button4", "6");
			    		prefsEditor.commit();
			    	}
			    	// Reached after a successful commit, or when "button" named no valid slot.
			    	Apps_Picker.this.finish();
		    	}
		    }
		});
	}
}
