/*
 * Lets the player view and set the game clock as days, hours and minutes. getInstance builds one
 * shared form on first use. updateFields splits Clock.instance.elapsedMillis into the three fields
 * and shows the form. On the OK command, commandAction turns the fields back into milliseconds;
 * either command then returns to the game canvas.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// 设定游戏时间的表单
public final class TimeSettingForm extends Form implements CommandListener {
	/**
	 * Index 0 is each field's maximum size, 1 its constraints, 2 and 4 the command types, 3 the
	 * command priority and parse default, 5 the hours per day, and nonzero 6 enables full-screen.
	 */
	private static int[] config = {3, 2, 4, 0, 7, 24, 1};

	private TextField daysField, hoursField, minutesField;

	private Command okCommand;

	private static TimeSettingForm instance;

	public TimeSettingForm() {
		super(StringDecoder.decode("2BB6CE0E104141101C1C030210191173ABD5074751585D105855AAF6D18FB2101D054E0145585D101C1C0302"));
		// 添加天、时、分文本框
		append(daysField = new TextField(StringDecoder.decode("2612ADC749144440"), "", config[0], config[1]));	    	
		append(hoursField = new TextField(StringDecoder.decode("2F1C8FDCAD144440"), "", config[0], config[1]));
		append(minutesField = new TextField(StringDecoder.decode("381DADDD44144440"), "", config[0], config[1]));
		// 命令
 		addCommand(okCommand = new Command(StringDecoder.decode("24B3DE12"), config[2], config[3]));
		// No reference is kept, so this command skips the time update and only returns to the
		// canvas.
		addCommand(new Command(StringDecoder.decode("3C1D01A49140"), config[4], config[3]));
		setCommandListener(this);
	}

	// 页面初始化显示时间 天、时、分
	public final void updateFields() {
		// Example: 90061000 ms gives 1501 minutes, so minutes 1; 25 hours, so hours 1; days 1.
		long totalMinutes = Clock.instance.elapsedMillis / 60000;
		minutesField.setString(String.valueOf(totalMinutes % 60));
		long totalHours = totalMinutes / 60;
		hoursField.setString(String.valueOf(totalHours % config[5]));
		long totalDays = totalHours / config[5];
		daysField.setString(String.valueOf(totalDays));
		Display.getDisplay(GameMidlet.instance).setCurrent(this);
	}

	public static TimeSettingForm getInstance() {
		if (instance == null) {
			instance = new TimeSettingForm();
		}
		return instance;
	}

	// 页面返回
	
	public final void commandAction(Command c, Displayable s) {
		// 确定时使用当前的天、时、分
		if (c == okCommand) {
			int days = config[3], hours = config[3], minutes = config[3];
			try {
				// Fields parse in order, so if hours fails, days keeps its parsed value while
				// hours and minutes stay 0.
				days = Integer.parseInt(daysField.getString());
				hours = Integer.parseInt(hoursField.getString());
				minutes = Integer.parseInt(minutesField.getString());
			} catch (Exception e) {
				// 格式转换错误时保留默认值 0
			}

			// 合计毫秒 = ((天*24+小时)*60+分钟)*60s*1000ms
			Clock.instance.elapsedMillis = ((days*config[5] + hours) * 60L + minutes) * 60L * 1000L;
		}

		// Switch back to the game canvas in full-screen mode.
		Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
		GameCanvas.getInstance().setFullScreenMode(config[6] != 0);
	}
}
