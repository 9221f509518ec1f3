package com.evvevia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evvevia.functionUI.Login_CreatRole;
import com.evvevia.functionUI.Login_RoleList;
import com.evvevia.host.MenuTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.render.MiniPlayer;
import com.evvevia.stub.server.ServerStandIn;
import com.evvevia.view.UIFrame;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Start;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The game server's role screens, reached by account login on the official login screen (MenuTest
 * boots it): a random name (553) and deleting a role (22), then quitting with the Back key.
 * The tests run in order, each going on from where the one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RoleLoginTest extends MenuTest {

	private static EditText edit(int id) {
		return (EditText) UIFrame.getInstance().getUIById(id);
	}

	private static GameScreen screen() {
		return ViewManager.getInstance().gameScreen;
	}

	@Before
	public void roleScreen() {
		if (screen() == null) {
			// Account login, the first server, no role yet: the create-role screen.
			edit(0).setText("role01");
			edit(1).setText("pw0101");
			command("tap 510 372");
			command("frames 30");
			command("tap 265 140");
			command("wait-state -10");
			command("frames 40");
		}
	}

	@Test
	public void a_randomNameFillsName() {
		assertTrue(screen().getUiById(1) instanceof Login_CreatRole);
		command("tap 530 445");
		command("frames 10");
		assertEquals(1, sent(553).size());
		String name = screen().gameWorld.rolelogin.randomName;
		assertTrue(name.length() > 0);
		assertEquals(name, edit(20).getText().toString());
	}

	private static void putRole(IoBuffer p, int id, String name) {
		p.putInt(id);
		p.putString("新手村");
		p.putString(name);
		p.putByte((byte) 0);
		p.putByte((byte) 0);
		p.putByte((byte) 0);
		p.putShort((short) 1);
		p.putBoolean(false);
		p.putShort((short) 20000);
		p.putShort((short) 1);
		p.putShort((short) 3000);
		p.putBoolean(false);
		p.putInt(0);
	}

	@Test
	public void b_deleteRole() {
		RoleLogin roles = screen().gameWorld.rolelogin;
		// A create refused (the name is taken), then the server's role list: the list shows.
		List<String> names = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ServerStandIn.class, "running"), "roleNames");
		names.add("taken1");
		edit(20).setText("taken1");
		command("tap 660 440");
		command("frames 10");
		IoBuffer list = new IoBuffer();
		list.putByte((byte) 1);
		list.putInt(2);
		putRole(list, 7, "甲");
		putRole(list, 8, "乙");
		reply(20, list);
		assertTrue(screen().getUiById(0) instanceof Login_RoleList);
		// Delete the first: the typed word goes with its id.
		command("tap 400 449");
		command("frames 5");
		edit(19).setText("delete");
		command("tap 277 322");
		command("frames 5");
		IoBuffer p = sent(22).get(0);
		assertEquals(7, p.getInt());
		assertEquals("delete", p.getString());
		// Deleted: the rest move up and the list shows again.
		IoBuffer ok = new IoBuffer();
		ok.putByte((byte) 1);
		reply(22, ok);
		assertEquals("乙", ((MiniPlayer) roles.playerRoleListWindow_list.elementAt(0)).name);
		assertEquals(null, roles.playerRoleListWindow_list.elementAt(1));
		assertTrue(screen().getUiById(0) instanceof Login_RoleList);
	}

	@Test
	public void c_backKeyQuits() {
		// The Back key only asks; the activity goes on until the question is confirmed.
		command("key back");
		assertFalse(Start.getCurActivity().isFinishing());
		command("dialog yes");
		assertEquals(true, sent(217).get(0).getBoolean());
		assertTrue(Start.getCurActivity().isFinishing());
	}
}
