/*
 * Shows a resource download alert in its own GameUi: init picks the message text and buttons from
 * an alert code and adds a text box and up to two buttons as child views. draw paints a background
 * image before the children. doEvent handles button clicks: the left button ends the current
 * activity, and the right button sets the CheckResource.goOnDownLoad flag and closes the alert.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.resource.ResourceUtil;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.view.CheckResource;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class ResourceAlert extends GameUi{
    private UI_TextBox textBox;
    /**
     * Ids are local to this GameUi: 0 for the text, 1 and 2 for the buttons.
     */
    private final byte TEXTBOX=0;
    private final byte LEFTBUTTON=TEXTBOX+1;
    private final byte RIGHTBUTTON=LEFTBUTTON+1;
    private GLClip backBitmap;

    public ResourceAlert(AbstractView view, int x, int y, int w, int h, int id, int layer) {
        super(view, x, y, w, h, id, layer, null);
        // Loaded once here; draw skips it when the load gives null.
        backBitmap=GUtils.createImage("dg/alert_bg.n");
    }

    /**
     * Codes 0 to 6 all set an exit label for left, and only code 4 also sets right; code 7 and
     * unknown codes leave both null and the text "", so only an empty text box is added. Each call
     * adds new views, so it is meant to be called once.
     */
    public void init(int alertType){
        String left=null;
        String right=null;
        String text="";
        switch (alertType) {
        case 0:
            left="退出";
            text="好像没有在您的机器检测到SD卡诶，这样是无法下载资源的@_@";
            break;
        case 1:
            left="退出";
            text="资源比较大，有"+ResourceUtil.MIN_MEMORY+"MB呢，建议您启用wifi或者3G网络进行下载^^";
            break;
        case 2:
            left="退出";
            text="网络状况不是太好，再试试看吧:(";
            break;
        case 3:
            left="退出";
            text="存储卡空间不足"+ResourceUtil.MIN_MEMORY+"MB噢，请删除一些资源后再试~";
            break;
        case 4:
            left="退出";
            right="继续下载";
            text="您在使用GPRS网络呢，需要下载"+ResourceUtil.MIN_MEMORY+"M资源，强烈建议启用wifi或者3G网络下载哟~";
            break;
        case 5:
            left="退出";
            text="手机存储卡空间不足500MB，请删除一些资源后再试吧~";
            break;
        case 6:
            left="退出";
            text="哎呀，解压缩出了点儿问题，请英雄重新启动游戏。如果还有问题，请联系诛神传奇客服010-55550100，妙手回春~";
            break;
        case 7:
        default:
           break;
        }
        textBox = new UI_TextBox(this);
        // Inset 40 and 50, width w - 76 and height h - 160, leaving room for the buttons at h -
        // 86; for w = 400 and h = 300 that is 324 by 140 before getDip.
        textBox.setItemProperty(Utils.getDip(40), Utils.getDip(50), Utils.getDip(w - 76), Utils.getDip(h - 60-100), TEXTBOX, pointer_layer, true, true);
        textBox.setSelfProperty(null, -1, new String[]{text}, new int[]{-1});
        textBox.setBackImg((GLClip)null);
        textBox.echoEnd=true;
        addNewView(textBox);
        // With two buttons, LEFTBUTTON goes on the right at w - 146 with the first image pair, and
        // RIGHTBUTTON goes at 50; a single button is centred at (w - 96) / 2. The button y of h -
        // 86 is not passed through getDip.
        if(left!=null&&right!=null){
            UI_Button button=new UI_Button(this);
            button.setItemProperty(Utils.getDip(w-96-50),h-86,Utils.getDip(96),Utils.getDip(44), LEFTBUTTON, pointer_layer, false, true);
            button.setSelfProperty("", 0xff00ff00);
            button.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
            button.echoEnd=true;
            addNewView(button);
            UI_Button button2=new UI_Button(this);
            button2.setItemProperty(Utils.getDip(50),h-86,Utils.getDip(96),Utils.getDip(44), RIGHTBUTTON, pointer_layer, false, true);
            button2.setSelfProperty("", 0xff00ff00);
            button2.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");
            button2.echoEnd=true;
            addNewView(button2);
        }else if(left!=null&&right==null){
            UI_Button button=new UI_Button(this);
            button.setItemProperty(Utils.getDip((w-96)/2),h-86,Utils.getDip(96),Utils.getDip(44), LEFTBUTTON, pointer_layer, false, true);
            button.setSelfProperty("", 0xff00ff00);
            button.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
            button.echoEnd=true;
            addNewView(button);
        }else if(right!=null&&left==null){
            UI_Button button=new UI_Button(this);
            button.setItemProperty(Utils.getDip((w-96)/2),h-86,Utils.getDip(96),Utils.getDip(44), RIGHTBUTTON, pointer_layer, false, true);
            button.setSelfProperty("", 0xff00ff00);
            button.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");
            button.echoEnd=true;
            addNewView(button);
        }

    }

    @Override
    public void draw(GL10 gl){
        if(backBitmap!=null){
            GUtils.drawBitmap(backBitmap, screen_x,screen_y, gl);
        }
        super.draw(gl);
    }

    @Override
    public void update(){
        super.update();
    }

    @Override
    public void release(){

    }

    @Override
    public void doEvent(int type, int id, int action) {
        // only react to button clicks (event type 13) with action 0
        if(type!=13||action!=0)return;
        // Every alert with a left button labels it as exit, and pressing it finishes the current
        // activity.
        if(id==LEFTBUTTON){
            Start.getCurActivity().finish();
        }
        // The static flag is set before closeSelf, so it is already true when the alert closes.
        if(id==RIGHTBUTTON){
            CheckResource.goOnDownLoad=true;
            closeSelf();
        }

    }
}
