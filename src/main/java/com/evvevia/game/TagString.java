/*
 * Parses text marked with tags of the form <#|c=hex|a=id@p1@p2|$>text</#> into coloured, clickable
 * pieces laid out on wrapped lines. The constructor splits the input into paragraphs; for each
 * one, init cuts it into plain and tagged segments, and initHighColor wraps the joined text to the
 * width and emits one drawable piece per segment per line. Pieces sit in the parallel vectors
 * StringV and xyV, and actionA groups piece indices by action. getPos turns action pieces into hit
 * rectangles, and paint draws a line range and underlines action pieces.
 */
package com.evvevia.game;

import com.evvevia.zhushen.Data;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;

import java.lang.reflect.Array;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class TagString{
	static final byte imageNum=25;
	final String START1="<#";
	final String START2="$>";
	final String END="</#>";
	final String CUTC="|c=";
	final String CUTA="|a=";
	final String CUT="|";
	final byte ENDSIZE=4;
	final byte START1SIZE=2;
	final byte START2SIZE=2;
    String scr="";
    String[] cutString=null;
    /**
     * Row i is {cut index, colour}; one row is added together with every cut, so row i holds the
     * colour of cutString[i].
     */
    int[][] colorString=null;
    /**
     * Rows are {cut index, action id} for cuts whose tag carried |a=; the cut index counts within
     * the current paragraph only.
     */
    short[][] actionString=null;
    /**
     * These gather the actionString rows and the @ parameters of every paragraph, in tag order.
     */
    public Vector actionStor=new Vector();
    public Vector actionParam=new Vector();
    /**
     * Row i is the inclusive {start, end} character range of cutString[i] within scr; it stays
     * null for an untagged paragraph, which sends initHighColor down its plain path.
     */
    short[][] colorStringIndex=null;
    private short width=0;
    private int totalLine=0;
    private int prghNum=0;
    private int prghHei=10;
    /**
     * index is the scan position, lastIndex the end of the last consumed tag, startIndex the
     * position of the current "<#".
     */
    int index=0;
    int lastIndex=0;
    int startIndex=0;
    Vector cut=new Vector();
    Vector color=new Vector();
    Vector action=new Vector();
    
    /**
     * Entry k of xyV is {x, y, colour, absolute line number} for the text at entry k of StringV;
     * both are only appended together.
     */
    Vector StringV=new Vector();
    public Vector xyV=new Vector();
    /**
     * Each element is a Vector of Integer indices into xyV for one action cut; it is copied into
     * actionA.
     */
    Vector actionV=new Vector();
    
    int colorStringL=0;
	private final int perHeiAdd=8;//文本的行间距
	
	public TagString(String s,int defultColor,short width){
		this.width=width;
		this.defultColor=defultColor;
		analyzeTagString(s);
		GameWorld.tagStartIndex=0;
	}
	/**
	 * Resets the per-paragraph scan so init starts from position 0 with empty arrays.
	 */
	private void initReady(){
		scr="";
	    cutString=null;
	    colorString=null;
	    actionString=null;
	    colorStringIndex=null;
	    index=0;
	    lastIndex=0;
	    startIndex=0;
	}
	
	public int heiDis=Defaults.sfh+perHeiAdd;		//行高
	private void analyzeTagString(String s){
		// Paragraphs are separated by the literal four-character text "/r/n".
		String[] prghA=FontUtils.split(FontUtils.refreashChatString(s),"/r/n");
		int prghALen=0;
		if(prghA!=null)
			prghALen=prghA.length;
		prghNum=0;
		for(byte i=0;i<prghALen;i++){
			// initHighColor reads totalLine and prghNum before they advance, so a paragraph
			// following three earlier lines is placed at y = (3 + line) * heiDis + 1 * prghHei.
			initReady();
			init(prghA[i]);
			initHighColor();
			int temLine=FontUtils.refreashChat(FontUtils.splitStringOneScreen(scr, width)).length;
			totalLine+=temLine;
			prghNum++;
		}
		// Built after all paragraphs, because isAction and getPos read actionA.
		actionA=new Vector[actionV.size()];
		for(int i=0;i<actionA.length;i++){
			actionA[i]=(Vector)actionV.elementAt(i);
		}
		actionV.removeAllElements();
		cutString=null;
	    colorString=null;
	    actionString=null;
	    colorStringIndex=null;
	    getPos();
		prghYahey=prghNum*prghHei;
	}
	public int prghYahey;
	public int getTotalLine(){
		return totalLine;
	}
	private void split(String souse){
		// If no "</#>" follows, one is appended, so an unclosed tag runs to the end of the
		// paragraph.
		int endIndex=souse.indexOf(END,index);
		if(endIndex<0){//如果没有结束标志那么假设为最后
			souse=souse+END;
			endIndex=souse.indexOf(END,index);
		}
		if(endIndex>0){
			int stringStartIndex=souse.indexOf(START2,index);
			if(stringStartIndex>0){
				// The attribute text between "<#" and "$>" holds the |c= and |a= settings.
				String tempString=souse.substring(startIndex+START2SIZE, stringStartIndex);
				int[] temp=getAction(tempString);
				if(temp!=null){
					if(temp[0]!=-1)
						setColor(temp[0]);
					else setColor(defultColor);
					if(temp[1]!=-1){
						// The action is keyed by cut.size(), the index the cut added below will
						// get.
						short[] actionS={(short)cut.size(),(short)temp[1]};
						action.addElement(actionS);
					}
				}else{
//					设置默认颜色
					setColor(defultColor);
				}
				cut.addElement(souse.substring(stringStartIndex+START2SIZE, endIndex));
			}
			index=endIndex+ENDSIZE;
			lastIndex=index;
		}
	}
	private void setColor(int colorC){
		// Pairs the colour with cut.size(), so it must be called just before the matching cut is
		// added.
		int[] colorS={cut.size(),colorC};
		color.addElement(colorS);
	}
	public void init(String souse){
		if(souse.indexOf(START1)!=-1){
			while(index!=-1){
				startIndex=souse.indexOf(START1,index);
				if(startIndex!=-1){
					// Plain text before the tag becomes its own default-coloured cut; for
					// "ab<#|c=ff|$>cd</#>" the cuts are "ab" at range {0,1} and "cd" at {2,3}.
					if(startIndex>lastIndex){
//						增加默认颜色
						setColor(defultColor);
						cut.addElement(souse.substring(lastIndex,startIndex));
						split(souse);
					}else split(souse);
				}else	{
					// startIndex is -1 here, which ends the loop.
					index=startIndex;
				}
			}
			// Text after the last "</#>" becomes a final default-coloured cut.
			if(lastIndex<souse.length()){
				setColor(defultColor);
				cut.addElement(souse.substring(lastIndex,souse.length()));
			}
			
			cutString=new String[cut.size()];
			int[] dims=new int[2];
			dims[0]=cut.size();
			dims[1]=2;
			colorStringIndex=(short[][])Array.newInstance(short.class,dims);
			for(int i=0;i<cut.size();i++){
				cutString[i]=(String)cut.elementAt(i);
				scr=scr+cutString[i];
				// Ranges are inclusive: cuts "ab" and "cde" give {0,1} and {2,4}.
				colorStringIndex[i][0]=(short)(scr.length()-cutString[i].length());
				colorStringIndex[i][1]=(short)(scr.length()-1);
			}
			
			colorString=new int[color.size()][];
			for(int i=0;i<color.size();i++){
				colorString[i]=(int[])color.elementAt(i);
			}
			actionString=new short[action.size()][];
			for(int i=0;i<action.size();i++){
				actionString[i]=(short[])action.elementAt(i);
				actionStor.addElement(actionString[i]);
			}
			cut.removeAllElements();
			color.removeAllElements();
			action.removeAllElements();
		}else{
			scr=souse;
		}
	}
	/**
	 * Returns the actionString row whose cut index equals index, or -1 when that cut has no
	 * action.
	 */
	private int testAction(int index){
		int returnIndex=-1;
		for(int i=0;i<actionString.length;i++){
			if(index==actionString[i][0]){
				returnIndex=i;
				break;
			}
		}
		return returnIndex;
	}
	/**return int[] 0=color,1=action
	 */
	private int[] getAction(String s){
		int[] returnShort=new int[2];
		int indexC=s.indexOf(CUTC);
		int indexA=s.indexOf(CUTA);
		if(indexC==-1&&indexA==-1) returnShort=null;
		else{
			if(indexC==-1){
				returnShort[0]=-1;
			}else{
				int index=s.indexOf(CUT,indexC+CUTC.length());
				if(index!=-1){
					returnShort[0]=Integer.parseInt(s.substring(indexC+CUTC.length(),index),16);
				}else{
					returnShort[0]=-1;
				}
			}
			if(indexA==-1){
				returnShort[1]=-1;
			}else{
				// CUTC is used here since it has the same length as CUTA.
				int index=s.indexOf(CUT,indexA+CUTC.length());
				if(index!=-1){
					String[] temp=FontUtils.split(s.substring(indexA+CUTC.length(),index),"@");
					// A null split gives action id 0 with null parameters.
					if(temp==null){
						returnShort[1]=0;
						actionParam.addElement(null);
					}else{
						if(temp.length>1){
							String[] tempPara=new String[]{temp[1],temp.length>2?temp[2]:null};
							actionParam.addElement(tempPara);
						}
						else actionParam.addElement(null);
						returnShort[1]=Integer.parseInt(temp[0]);
					}
				}else{
					returnShort[1]=-1;
				}
			}
		}
		return returnShort;
	}

	int defultColor;
	/**
	 * Turns the current paragraph into pieces with positions, using the running totalLine and
	 * prghNum as vertical offsets.
	 */
	public void initHighColor(){
		if(colorStringIndex==null){
			String[] cutFinalString=null;
			cutFinalString=FontUtils.refreashChat(FontUtils.splitStringOneScreen(scr,width));
			for(byte i=0;i<cutFinalString.length;i++){
				StringV.addElement(cutFinalString[i]);
				int[] xy;
				xy=new int[4];
				xy[0]=0;
					xy[1]=((totalLine+i)*heiDis+prghNum*prghHei);
				xy[2]=defultColor;
				xy[3]=totalLine+i;
				xyV.addElement(xy);
			}
		}else{
			int length=colorStringIndex.length;

			int[] dims=new int[2];
			// cutNum row n is the inclusive character range of wrapped line n in scr; lines "abcd"
			// and "ef" give {0,3} and {4,5}.
			String[] temp=FontUtils.splitStringOneScreen(scr,width);
			int tempLen=temp.length;
			dims[0]=tempLen;
			dims[1]=2;
			short cutNum[][]=(short[][])Array.newInstance(short.class,dims);
			for(int i=0;i<tempLen;i++){
				if (i==0) {
					cutNum[i][0]=0;
					cutNum[i][1]=(short)(temp[i].length()-1);
				} else {
					cutNum[i][0]=(short)(cutNum[i-1][1]+1);
					cutNum[i][1]=(short)(cutNum[i][0]+temp[i].length()-1);
				}
			}
			for(int i=0;i<length;i++){
				int actionIndex=testAction(i);
				Vector actionTemp=null;
				if(actionIndex!=-1){
					actionTemp=new Vector();
				}
				if(colorStringIndex[i][0]!=-1){
					// getlineNum maps a character offset to its wrapped line, from which startX is
					// the column within that line.
					short startY=FontUtils.getlineNum(cutNum,colorStringIndex[i][0]);
					short startX=(short)(colorStringIndex[i][0]-cutNum[startY][0]);
					short endY=FontUtils.getlineNum(cutNum,colorStringIndex[i][1]);
					short s=(short)(colorStringIndex[i][1]-cutNum[endY][0]);
					// A cut spanning lines is split into a first partial line, full middle lines
					// and a last partial line, each its own piece.
					if(startY!=endY){
						int h=endY-startY;
						String[] tempS=new String[h+1];
						for(int j=0;j<=h;j++){
							if(j==0){
								tempS[j]=scr.substring(colorStringIndex[i][0], cutNum[startY][1]+1);
								int[] xy;
								xy=new int[4];
								if(startX==0){
									xy[0]=0;
									xy[1]=(totalLine+startY)*heiDis+prghNum*prghHei;
									xy[2]=colorString[i][1];
								}else{
									// A cut starting mid-line is shifted right by the width of the
									// text before it on that line.
									xy[0]=Start.getXO(Defaults.stringWidth(scr.substring(cutNum[startY][0],colorStringIndex[i][0])));
									xy[1]=(totalLine+startY)*heiDis+prghNum*prghHei;
									xy[2]=colorString[i][1];
								}
								xy[3]=totalLine+startY;
								if(actionIndex!=-1){
									// Records the piece's index in xyV before it is added, so the
									// action lists exact pieces.
									actionTemp.addElement(new Integer(xyV.size()));
								}
								xyV.addElement(xy);
							}else if(j==h){
								tempS[j]=scr.substring(cutNum[endY][0], colorStringIndex[i][1]+1);
								int[] xy;
								xy=new int[4];
								xy[0]=0;
								xy[1]=(totalLine+endY)*heiDis+prghNum*prghHei;
								xy[2]=colorString[i][1];
								xy[3]=totalLine+endY;
								if(actionIndex!=-1){
									actionTemp.addElement(new Integer(xyV.size()));
								}
								xyV.addElement(xy);
							}else{
								tempS[j]=scr.substring(cutNum[startY+j][0], cutNum[startY+j][1]+1);
								int[] xy;
								xy=new int[4];
								xy[0]=0;
								xy[1]=(startY+j+totalLine)*heiDis+prghNum*prghHei;
								xy[2]=colorString[i][1];
								xy[3]=startY+j+totalLine;
								if(actionIndex!=-1){
									actionTemp.addElement(new Integer(xyV.size()));
								}
								xyV.addElement(xy);
							}
						}
						tempS=FontUtils.refreashChat(tempS);
						for(byte j=0;j<tempS.length;j++){
							StringV.addElement(tempS[j]);
						}
					}else{
						// A cut on one line is drawn whole as one piece.
						StringV.addElement(cutString[i]);
						int[] xy;
						xy=new int[4];
						if(startX==0){
							xy[0]=0;
							xy[1]=(totalLine+startY)*heiDis+prghNum*prghHei;
							xy[2]=colorString[i][1];
						}else{
							xy[0]=Start.getXO(Defaults.stringWidth(scr.substring(cutNum[startY][0],colorStringIndex[i][0])));
							xy[1]=(totalLine+startY)*heiDis+prghNum*prghHei;
							xy[2]=colorString[i][1];
						}
						xy[3]=totalLine+startY;
						if(actionIndex!=-1){
							actionTemp.addElement(new Integer(xyV.size()));
						}
						xyV.addElement(xy);
					}
				}
				if(actionIndex!=-1){
					actionV.addElement(actionTemp);
				}
			}
		}
	}
	
	/**
	 * Draws only pieces whose absolute line lies in [start, end], shifting them up by start *
	 * heiDis so line start appears at y.
	 */
	public void paint	(GL10 gl,int x,int y,int  start,int  end,boolean drawline){
		y-=4;
		for(int k=0;k<StringV.size();k++){
			int[] xycl=(int[])xyV.elementAt(k);
			if(xycl[3]>end||xycl[3]<start) continue;
			// A negative colour falls back to the default; others get a full 0xff alpha added.
			if(xycl[2]<0){
				GUtils.setColor(defultColor);
			}
			else GUtils.setColor(0xff000000 | xycl[2]);
			UIUtils.drawStringWithImage(gl, (String)StringV.elementAt(k), xycl[0]+x, xycl[1]+y-heiDis*(start),null,null);
			boolean isDrawLine=isAction(k);
			if(isDrawLine&&drawline){
				// Action pieces are underlined 3 pixels below the text size, across the piece's
				// own width.
				int addY = 3;
				GUtils.setColor(0xff000000 | Data.color[0]);
				GUtils.drawLine(xycl[0]+x, xycl[1]+Defaults.TEXT_SIZE+y-heiDis*(start)+addY, xycl[0]+x+Start.getXO(Defaults.stringWidth((String)StringV.elementAt(k))), xycl[1]+Defaults.TEXT_SIZE+y-heiDis*(start)+addY,gl);
			}
		}
	}
	public Vector pointerVec=new Vector();
	/**
	 * Each action piece yields {left, top, right, bottom, 0}, with top one line height above the
	 * text baseline, in unscrolled text coordinates.
	 */
	private void getPos(){
		for(int i=0;i<StringV.size();i++){
			int[] xycl=(int[])xyV.elementAt(i);
			if(xycl[3]>getTotalLine()||xycl[3]<0) continue;
			boolean isDrawLine=isAction(i);
			if(isDrawLine){
				int[] temp=new int[5];
				temp[0]=xycl[0];//x
				temp[1]=xycl[1]+Defaults.TEXT_SIZE-(heiDis);
				temp[2]=xycl[0]+Start.getXO(Defaults.stringWidth((String)StringV.elementAt(i)));
				temp[3]=xycl[1]+Defaults.TEXT_SIZE;
				temp[4]=0;
				pointerVec.addElement(temp);
			}
		}
		Log.i("==========has=","  p="+pointerVec.hashCode());
	}
	public Vector[] actionA;
	/**
	 * With a focus id only that action's pieces count; with -1 any action piece does.
	 */
	private boolean isDrawActionLineOfOneCut(int curCutId,int focuseId){
		boolean isDrawLine=false;
		if(focuseId!=-1){
			if(haveCutInAction(curCutId,focuseId))
				isDrawLine=true;
		}else{
			isDrawLine=isAction(curCutId);
		}
		return isDrawLine;
		
	}
	
	/**
	 * cutIndex here is a piece index into xyV, not a cut index.
	 */
	private boolean isAction(int cutIndex){
		boolean ok=false;
		int size=actionA.length;
		for(int i=0;i<size;i++){
			if(haveCutInAction(cutIndex, i)){
				ok=true;
				break;
			}
		}
		return ok;
	}
	/**cutIndex : action*/
	
	private boolean haveCutInAction(int cutIndex,int actionIndex){
		boolean ok;
		if(actionA!=null&&actionA.length>0){
			if(cutIndex>=((Integer)actionA[actionIndex].elementAt(0)).intValue()&&cutIndex<=((Integer)actionA[actionIndex].lastElement()).intValue())
				ok=true;
			else ok=false;
			}
		else ok=false;
		return ok;
	}
}
