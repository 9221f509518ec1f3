package com.evvevia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evvevia.functionUI.GameErrorAlert;
import com.evvevia.functionUI.UI_MainMenu;
import com.evvevia.host.MenuTest;
import com.evvevia.login.AuthenticateForm;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Start;

import org.junit.Before;
import org.junit.Test;

/**
 * Login-screen jobs of the official build (MenuTest boots it): account login, quick login,
 * register, switch accounts, change password, official website. Each test starts on
 * the login form.
 */
public class T4gameTest extends MenuTest {

	@Before
	public void loginScreen() {
		ViewManager views = ViewManager.getInstance();
		MainMenu menu = views.mainMenu;
		if (views.getCurrentView() != menu || menu.uiVec.size() != 1 || !(menu.getUiById(0) instanceof UI_MainMenu)) {
			// Back to a new login screen, as the OK of a login error alert does.
			views.mainMenu = null;
			views.getCurrentView().sendHandlerMessage(ViewEvents.BACK_MAINMENU);
			command("frames 40");
		}
	}

	private static EditText edit(int id) {
		return (EditText) UIFrame.getInstance().getUIById(id);
	}

	private static void login(String name, String password) {
		edit(0).setText(name);
		edit(1).setText(password);
		command("tap 510 372");
		command("frames 30");
	}

	private static IoBuffer state(int state) {
		IoBuffer p = new IoBuffer();
		p.putByte((byte) state);
		return p;
	}

	private static GameUi t4game(int id) {
		return ViewManager.getInstance().mainMenu.AttctManager.t4game.getUiById(id);
	}

	@Test
	public void accountLoginListsServersAndRemembersAccount() {
		login("GJD9", "pw1234");
		IoBuffer p = sent(42).get(0);
		// The official build writes no SDK type first.
		assertEquals(Defaults.NetConnectTypeWap, p.getByte());
		p.getInt();
		p.getString();
		assertEquals("GJD9", p.getString());
		assertEquals("pw1234", p.getString());
		assertEquals("本机", ViewManager.getInstance().mainMenu.serverList[0][1]);
		assertEquals("GJD9", Start.getCurActivity().getSharedPreferences("secret", 0).getString("at", null));
	}

	@Test
	public void loginReplyAlerts() {
		login("ta2", "right1");
		loginScreen();
		login("ta2", "wrong1");
		assertTrue(t4game(GameErrorAlert.ALERT_ID) instanceof GameErrorAlert);
		// A forced update over it: its OK opens the browser at the update address and quits.
		IoBuffer r = state(3);
		r.putString("请更新");
		r.putString("http://update.example/");
		reply(-42, r);
		command("tap 477 313");
		command("frames 5");
		assertEquals("http://update.example/", shadowOf(Start.getCurActivity()).getNextStartedActivity().getDataString());
		assertTrue(Start.getCurActivity().isFinishing());
	}

	@Test
	public void quickLoginJoinsLastServer() {
		edit(0).setText("quick01");
		edit(1).setText("pw0101");
		command("tap 660 242");
		waitState(16);
		IoBuffer p = sent(44).get(0);
		p.getByte();
		p.getInt();
		p.getString();
		assertEquals("quick01", p.getString());
		// On the game server the reply named, the join carries the account id it gave.
		command("frames 5");
		IoBuffer join = sent(6).get(0);
		join.getInt();
		join.getString();
		assertEquals(Defaults.userInfo[2], String.valueOf(join.getInt()));
	}

	@Test
	public void switchAccountFillsLoginForm() {
		MainMenu menu = ViewManager.getInstance().mainMenu;
		// Saved through the DB's letter table, which must give D, J and G back.
		menu.insertDB(new String[] { "DJG7", "pw7777" });
		command("tap 290 372");
		command("frames 5");
		// Its row is the last in the list.
		command("tap 324 " + (177 + 35 * (menu.getDB(null).size() - 1)));
		command("frames 5");
		assertEquals("DJG7", edit(0).getText().toString());
		assertEquals("pw7777", edit(1).getText().toString());
	}

	@Test
	public void registerSendsFormAndListsServers() {
		command("tap 157 446");
		command("frames 10");
		assertEquals(1, sent(34).size());
		reply(-34, state(0));
		assertEquals(1, sent(13).size());
		IoBuffer quick = state(1);
		quick.putString("new0101");
		quick.putString("pw0101");
		reply(-13, quick);
		edit(21).setText("new0101");
		edit(22).setText("pw0101");
		edit(23).setText("pw0101");
		t4game(9).doEvent(13, AuthenticateForm.Command.OK, 0);
		IoBuffer p = sent(43).get(0);
		p.getByte();
		p.getInt();
		p.getBoolean();
		assertEquals(0, p.getByte()); // first registration
		p.getString();
		assertEquals("new0101", p.getString());
		assertEquals("pw0101", p.getString());
		// Registered: the server list follows.
		IoBuffer r = state(1);
		r.putBoolean(false);
		r.putInt(10101);
		r.putInt(1);
		r.putInt(1);
		r.putString("新服");
		r.putString("127.0.0.1:1");
		r.putByte((byte) 0);
		r.putByte((byte) 0);
		r.putString("");
		reply(-43, r);
		command("frames 5");
		assertEquals("新服", ViewManager.getInstance().mainMenu.serverList[0][1]);
		assertEquals("new0101", Start.getCurActivity().getSharedPreferences("secret", 0).getString("at", null));
	}

	@Test
	public void changePasswordSendsAndShowsReply() {
		command("tap 319 446");
		command("frames 10");
		edit(21).setText("tauser8");
		edit(22).setText("old888");
		edit(23).setText("new888");
		edit(24).setText("new888");
		t4game(9).doEvent(13, AuthenticateForm.Command.OK, 0);
		IoBuffer p = sent(14).get(0);
		assertEquals(false, p.getBoolean());
		assertEquals("tauser8", p.getString());
		assertEquals("old888", p.getString());
		assertEquals("new888", p.getString());
		IoBuffer r = state(1);
		r.putString("密码修改成功");
		reply(-14, r);
		assertTrue(t4game(GameErrorAlert.ALERT_ID) instanceof GameErrorAlert);
	}

	@Test
	public void officialSiteOpensBrowser() {
		command("tap 643 446");
		command("frames 5");
		Intent i = shadowOf(Start.getCurActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(Defaults.wapGotoUrl, i.getDataString());
		assertEquals("com.android.browser", i.getComponent().getPackageName());
	}
}
